/*
 * Stand-in for the Facebook SDK (not served here): the setting that plays the Facebook user. The
 * system property caldalia.signin.facebook holds "id|email|name|token"; the login hands that
 * account back, and the Graph /me request answers with it. Unset, the login is cancelled.
 */
package com.facebook.internal;

import android.util.Log;

import androidx.annotation.Nullable;

public final class SignInSetting {

    public static final String PROPERTY = "caldalia.signin.facebook";

    public final String id;
    public final String email;
    public final String name;
    public final String token;

    private SignInSetting(String id, String email, String name, String token) {
        this.id = id;
        this.email = email;
        this.name = name;
        this.token = token;
    }

    /** The account the setting holds now, or null when it holds none. */
    @Nullable
    public static SignInSetting read() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split("\\|", -1);
        if (parts.length != 4) {
            Log.w("FacebookLogin", PROPERTY + " must be id|email|name|token; the login will cancel");
            return null;
        }
        return new SignInSetting(parts[0], parts[1], parts[2], parts[3]);
    }
}
