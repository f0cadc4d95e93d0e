/*
 * Stand-in for play-services-auth (not served here): the Google account a sign-in hands back.
 * Here it comes from the caldalia.signin.google setting (see Auth).
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;

    public GoogleSignInAccount(String id, String email, String displayName, String idToken) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The first word of the display name. */
    @Nullable
    public String getGivenName() {
        if (displayName == null || displayName.trim().isEmpty()) {
            return null;
        }
        return displayName.trim().split("\\s+")[0];
    }

    /** The setting carries no photo. */
    @Nullable
    public Uri getPhotoUrl() {
        return null;
    }

    public String getIdToken() {
        return idToken;
    }
}
