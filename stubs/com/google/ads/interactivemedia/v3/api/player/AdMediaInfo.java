/*
 * Stand-in for the IMA SDK (not served here): the media of one ad. No ad is played here, so none
 * is ever made.
 */
package com.google.ads.interactivemedia.v3.api.player;

public final class AdMediaInfo {

    private AdMediaInfo() {
    }
}
