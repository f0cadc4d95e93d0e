/*
 * Stand-in for the Facebook SDK (not served here): the Activity a Facebook login starts. It shows
 * nothing: it answers at once with RESULT_OK and the account the intent carries (put there from
 * the caldalia.signin.facebook setting when the login started), or with RESULT_CANCELED when
 * there is none, as when the user closes the login dialog.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.login.LoginManager;

public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        if (request != null && request.hasExtra(LoginManager.EXTRA_TOKEN)) {
            setResult(RESULT_OK, new Intent().putExtras(request));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
