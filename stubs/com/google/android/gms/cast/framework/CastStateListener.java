/*
 * Stand-in for play-services-cast-framework (kept a plain stand-in here; no cast device exists):
 * told when the cast state changes, which never happens here.
 */
package com.google.android.gms.cast.framework;

public interface CastStateListener {

    void onCastStateChanged(int newState);
}
