/*
 * Returns a new, unconfigured PictureInPictureParams builder on every call and leaves all settings
 * to the caller.
 */
package com.caldalia.au.nui2.liveMediaScreen;

import android.app.PictureInPictureParams;

public abstract class PictureInPictureParamsFactory {
    public static PictureInPictureParams.Builder createPictureInPictureParamsBuilder(){
        return new PictureInPictureParams.Builder();
    }
}
