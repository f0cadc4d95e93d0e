/*
 * Supplies analytics session IDs: one method makes a fresh random UUID string, and the other reads
 * the current ID back from the application object.
 */
package com.caldalia.au.CommonUtils.CleverTapUtils;

import android.content.Context;

import com.caldalia.au.application.Application;

import java.util.UUID;

public class ClevertapCommonUtils {
    public static String generateSessionForAnalytics() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    public static String getCurrentAnalyticsSessionID(Context context) {
        // The application context must be the app's own Application subclass, or this cast throws
        // ClassCastException.
        return ((Application) context.getApplicationContext()).getSessionId();
    }
}
