/*
 * Stand-in for play-services-auth (not served here): the entry point of the old Google sign-in
 * API. Google sign-in hands back an account only when the system property
 * caldalia.signin.google holds one as "id|email|name|token" (read when getSignInIntent is
 * called); otherwise the sign-in ends cancelled (status 12501). The answer travels the way the
 * real one does: the app starts the intent for a result, SignInHubActivity answers, and
 * getSignInResultFromIntent reads that answer.
 */
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class Auth {

    /** The setting that holds the account a Google sign-in hands back: "id|email|name|token". */
    public static final String SETTING = "caldalia.signin.google";

    private static final int SIGN_IN_CANCELLED = 12501;

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            Intent intent = new Intent(client.getContext(), SignInHubActivity.class);
            String setting = System.getProperty(SETTING);
            if (setting != null && !setting.trim().isEmpty()) {
                String[] parts = setting.split("\\|", -1);
                if (parts.length == 4) {
                    intent.putExtra(SignInHubActivity.EXTRA_ID, parts[0]);
                    intent.putExtra(SignInHubActivity.EXTRA_EMAIL, parts[1]);
                    intent.putExtra(SignInHubActivity.EXTRA_NAME, parts[2]);
                    intent.putExtra(SignInHubActivity.EXTRA_ID_TOKEN, parts[3]);
                } else {
                    Log.w("GoogleSignIn", SETTING + " must be id|email|name|token; the sign-in will cancel");
                }
            }
            return intent;
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(@Nullable Intent data) {
            if (data == null || !data.hasExtra(SignInHubActivity.EXTRA_ID)) {
                return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "Sign in cancelled"));
            }
            GoogleSignInAccount account = new GoogleSignInAccount(
                    data.getStringExtra(SignInHubActivity.EXTRA_ID),
                    data.getStringExtra(SignInHubActivity.EXTRA_EMAIL),
                    data.getStringExtra(SignInHubActivity.EXTRA_NAME),
                    data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN));
            return new GoogleSignInResult(account, new Status(CommonStatusCodes.SUCCESS));
        }

        @Override
        public void signOut(GoogleApiClient client) {
        }
    };

    private Auth() {
    }
}
