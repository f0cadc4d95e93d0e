/*
 * Stand-in for play-services-auth (not served here): the Activity that the Google sign-in intent
 * starts. It shows nothing: it answers at once with RESULT_OK and the account that the intent
 * carries (put there from the caldalia.signin.google setting when the sign-in started), or with
 * RESULT_CANCELED when there is none, as when the user backs out of the account picker.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    /** Intent and result extras: the account's id, e-mail, display name and ID token. */
    public static final String EXTRA_ID = "com.google.android.gms.auth.standin.ID";
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.standin.EMAIL";
    public static final String EXTRA_NAME = "com.google.android.gms.auth.standin.NAME";
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.standin.ID_TOKEN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        if (request != null && request.hasExtra(EXTRA_ID)) {
            Intent answer = new Intent();
            answer.putExtra(EXTRA_ID, request.getStringExtra(EXTRA_ID));
            answer.putExtra(EXTRA_EMAIL, request.getStringExtra(EXTRA_EMAIL));
            answer.putExtra(EXTRA_NAME, request.getStringExtra(EXTRA_NAME));
            answer.putExtra(EXTRA_ID_TOKEN, request.getStringExtra(EXTRA_ID_TOKEN));
            setResult(RESULT_OK, answer);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
