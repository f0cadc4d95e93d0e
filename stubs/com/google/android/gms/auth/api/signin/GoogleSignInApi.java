/*
 * Stand-in for play-services-auth (not served here): the old Google sign-in API (Auth.GoogleSignInApi):
 * an intent to start for a result, and the result read back from that Activity's answer.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {

    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(@Nullable Intent data);

    void signOut(GoogleApiClient client);
}
