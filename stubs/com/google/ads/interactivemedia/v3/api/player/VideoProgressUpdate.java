/*
 * Stand-in for the IMA SDK (not served here): an ad's playback position. No ad is played here, so
 * none is ever made.
 */
package com.google.ads.interactivemedia.v3.api.player;

public final class VideoProgressUpdate {

    private VideoProgressUpdate() {
    }
}
