/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's debug log.
 */
package com.sabpaisa.gateway.android.sdk.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SabPaisaSdk";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag == null ? TAG : tag, String.valueOf(message));
    }

    /** Logs only when enabled. */
    public static void log(String message, boolean enabled) {
        if (enabled) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
