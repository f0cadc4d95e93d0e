/*
 * Tab type names, compared case-insensitively against each tab's getType().
 */
package com.caldalia.au.nui2.homeScreen.newHome;

public enum HomeType {
    H_ATRANGII,
    H_IMLI,
    H_FLAUNT,
    H_LIVE_SHOWS,
    H_ULLU,
    H_U99
}
