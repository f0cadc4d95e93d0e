/*
 * Declares nine shared constants with no fields or methods.
 */
package com.caldalia.au.CommonUtils;

public enum CommonEnums {

    MORESCREEN, POSTERSCREEN, DOWNLOAD_SUBS, CONTINUE_WATCHING_SUBS, AL_READY_SUBS, SKIP_FINISHED,JUMP_TO_GOLD, JUMP_TO_SILVER,JUMP_AND_ONLY_SHOW_GOLD
}
