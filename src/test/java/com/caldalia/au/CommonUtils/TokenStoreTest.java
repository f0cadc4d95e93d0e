/*
 * Follows a sign-in through stored state on the application context. At first there is no token
 * and nothing reports a login. A saved Token plus user details make isLoggedIn and hasAuthToken
 * true, and the token reads back with the same values. logout then clears the token, the login
 * state and the user info.
 */
package com.caldalia.au.CommonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.OauthUtils.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {

    @Test
    public void savedTokenSignsInUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(OauthTokenHelper.getToken(context));
        assertFalse(AppUtils.isLoggedIn(context));
        assertFalse(AuthUtils.hasAuthToken(context));

        // Argument order is expiresIn, type, refresh, access, as the getters below confirm.
        OauthTokenHelper.saveToken(context, new Token(3600L, "bearer", "refresh-1", "access-1"));
        // These are the user details that getUserInfo reads back and that must be null after
        // logout.
        AppUtils.savePreference(ApiUrls.userDetailsHeader, "{\"fullName\":\"Asha Viewer\"}", context);

        Token read = OauthTokenHelper.getToken(context);
        assertEquals("access-1", read.getAccessToken());
        assertEquals("refresh-1", read.getRefreshToken());
        assertEquals(Long.valueOf(3600L), read.getExpiresIn());
        assertTrue(AppUtils.isLoggedIn(context));
        assertTrue(AuthUtils.hasAuthToken(context));

        AppUtils.logout(context);
        assertNull(OauthTokenHelper.getToken(context));
        assertFalse(AppUtils.isLoggedIn(context));
        assertNull(AppUtils.getUserInfo(context));
    }
}
