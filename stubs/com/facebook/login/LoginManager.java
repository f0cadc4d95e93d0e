/*
 * Stand-in for the Facebook SDK (not served here): the Facebook login. logInWithReadPermissions
 * reads the caldalia.signin.facebook setting ("id|email|name|token") and starts FacebookActivity
 * for a result with request code 0xface, as the SDK does; the app hands that result to its
 * CallbackManager, which calls the registered callback: onSuccess with the setting's account, or
 * onCancel when the setting holds none.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.SignInSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

public final class LoginManager {

    /** Intent and result extras: the account FacebookActivity answers with. */
    public static final String EXTRA_ID = "com.facebook.standin.ID";
    public static final String EXTRA_NAME = "com.facebook.standin.NAME";
    public static final String EXTRA_TOKEN = "com.facebook.standin.TOKEN";
    public static final String EXTRA_PERMISSIONS = "com.facebook.standin.PERMISSIONS";

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        SignInSetting account = SignInSetting.read();
        if (account != null) {
            intent.putExtra(EXTRA_ID, account.id);
            intent.putExtra(EXTRA_NAME, account.name);
            intent.putExtra(EXTRA_TOKEN, account.token);
            intent.putStringArrayListExtra(EXTRA_PERMISSIONS,
                    new ArrayList<>(permissions == null ? Collections.emptyList() : permissions));
        }
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        // Only the profile is cleared here, while the SDK's logOut also clears the current access
        // token.
        Profile.setCurrentProfile(null);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_TOKEN)) {
                        String id = data.getStringExtra(EXTRA_ID);
                        // This token is never made the current access token, which the SDK does
                        // after a successful login; only the profile is set.
                        AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), id);
                        Profile.setCurrentProfile(new Profile(id, data.getStringExtra(EXTRA_NAME)));
                        ArrayList<String> granted = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
                        callback.onSuccess(new LoginResult(token,
                                new LinkedHashSet<>(granted == null ? Collections.emptyList() : granted),
                                Collections.emptySet()));
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onError(new FacebookException("Login failed"));
                    }
                    return true;
                });
    }
}
