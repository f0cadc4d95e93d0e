/*
 * Declares a static, no-argument reset hook with an empty body.
 */
package com.caldalia.au.nui2.liveMediaScreen;

public abstract class LiveMediaResetUtils {

    public static void reset() {
    }
}
