/*
 * Stand-in for play-services-cast-framework (kept a plain stand-in here; no cast device exists):
 * the cast state value the app compares against.
 */
package com.google.android.gms.cast.framework;

public final class CastState {

    public static final int NO_DEVICES_AVAILABLE = 1;

    private CastState() {
    }
}
