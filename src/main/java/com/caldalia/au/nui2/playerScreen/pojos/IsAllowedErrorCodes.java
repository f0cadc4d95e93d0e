/*
 * Lists nine constant outcome names, SUCCESS plus eight failure kinds, with no fields or methods
 * of their own.
 */
package com.caldalia.au.nui2.playerScreen.pojos;

public enum IsAllowedErrorCodes {

    SUCCESS,
    NOT_LOGGEDIN,
    GEO_BLOCKED,
    SUBSCRIPTION_MISSING,
    SUBSCRIPTION_PACK_INVALID,
    GENERIC,
    INCOMPLETE,
    NOT_RENTED,
    INVALID_SUBSCRIPTION_REGION
}
