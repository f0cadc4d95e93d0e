package com.caldalia.au.nui2.mediaLandingScreen.pojos;

/**
 * Main kind of a title. Callers compare its {@code name()} with the "mediaMainType" string of a
 * media response or a stored download.
 */
public enum MediaMainType {
    AUDIO,
    VIDEO
}
