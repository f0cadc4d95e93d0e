/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's two typefaces for selected
 * and plain labels (its own font files are not here, so the system font is used).
 */
package com.sabpaisa.gateway.android.sdk.utils;

import android.content.Context;
import android.graphics.Typeface;

public final class FontHelper {
    private FontHelper() {
    }

    public static Typeface getSemiBoldCustomFont(Context context) {
        return Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    }

    public static Typeface getMediumCustomFont(Context context) {
        return Typeface.DEFAULT;
    }
}
