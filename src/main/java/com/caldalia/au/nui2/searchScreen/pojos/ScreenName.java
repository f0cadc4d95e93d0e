package com.caldalia.au.nui2.searchScreen.pojos;

/**
 * The section a search screen serves; its name() travels as the "SCREEN_NAME" intent extra.
 */
public enum ScreenName {
    ATRANGII,
    ULLU
}
