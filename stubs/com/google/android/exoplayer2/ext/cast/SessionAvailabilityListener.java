/*
 * Stand-in for ExoPlayer's Cast extension (not served here): told when a cast session starts or
 * ends. No cast device exists here, so neither ever happens.
 */
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
