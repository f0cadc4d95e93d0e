/*
 * Stand-in for the Facebook SDK (not served here): the Graph /me request. No network is used: it
 * answers from the account in the caldalia.signin.facebook setting when the token is that
 * account's (id, name and email), and otherwise with an error and no object. The answer is
 * delivered on the main thread, as the SDK delivers it.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.internal.SignInSetting;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        GraphResponse response = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    private GraphResponse answer() {
        SignInSetting account = SignInSetting.read();
        if (accessToken == null || account == null || !account.token.equals(accessToken.getToken())) {
            return new GraphResponse(null, "Invalid OAuth access token");
        }
        try {
            JSONObject me = new JSONObject();
            me.put("id", account.id);
            me.put("name", account.name);
            me.put("email", account.email);
            return new GraphResponse(me, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
    }
}
