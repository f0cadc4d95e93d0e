/*
 * Declares a static, no-argument cleanup hook with an empty body.
 */
package com.caldalia.au.nui2.liveMediaScreen;

public abstract class LiveMediaCleanupUtils {

    public static void cleanup() {
    }
}
