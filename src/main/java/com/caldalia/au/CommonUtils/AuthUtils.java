/*
 * Reports whether a stored OAuth token exists for the given context by checking it against null.
 */
package com.caldalia.au.CommonUtils;

import android.content.Context;

import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;

abstract  public class AuthUtils {

    static public  boolean hasAuthToken(Context context) {
        return OauthTokenHelper.getToken(context) != null;
    }
}
