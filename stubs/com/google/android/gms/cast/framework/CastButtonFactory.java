/*
 * Stand-in for play-services-cast-framework (kept a plain stand-in here; no cast device exists):
 * would give a media route button its cast route selector; with nothing to select, it leaves the
 * button as it is.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
    }
}
