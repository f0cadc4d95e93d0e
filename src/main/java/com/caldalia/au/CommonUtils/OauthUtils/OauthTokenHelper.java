package com.caldalia.au.CommonUtils.OauthUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.google.gson.Gson;

/**
 * Keeps the signed-in user's OAuth token in the app's preferences, under ApiUrls.tokenKey.
 */
public abstract class OauthTokenHelper {

    static final String PREFS = "oauth_token";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveToken(Context context, Token token) {
        prefs(context).edit().putString(ApiUrls.tokenKey, new Gson().toJson(token)).apply();
    }

    /** The saved token, or null when nobody is signed in. */
    public static Token getToken(Context context) {
        String json = prefs(context).getString(ApiUrls.tokenKey, null);
        return json == null ? null : new Gson().fromJson(json, Token.class);
    }

    public static void clearToken(Context context) {
        prefs(context).edit().remove(ApiUrls.tokenKey).apply();
    }
}
