/*
 * Stand-in for the Facebook SDK (not served here): the signed-in user's public profile, set by a
 * successful login and cleared by logOut.
 */
package com.facebook;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class Profile {

    @Nullable private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Nullable
    public static synchronized Profile getCurrentProfile() {
        return currentProfile;
    }

    public static synchronized void setCurrentProfile(@Nullable Profile profile) {
        currentProfile = profile;
    }

    /** The Graph address of the user's picture, as the SDK builds it; nothing is fetched here. */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture")
                .buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
