/*
 * Drives social sign-in end to end under Robolectric. A card tap on the login hub starts
 * SocialLoginActivityReturnResult for a result, and that activity starts the provider's sign-in
 * activity for a result. The test builds that provider activity itself and feeds its result code
 * and intent back by hand. It then waits for the social activity to finish and checks its result
 * code, the stored user and the OAuth token. Finally it hands the same result to the hub. The
 * provider's account comes from a system property set before the hub is built, and each test
 * starts its own TestServer.
 */
package com.caldalia.au.nui2.LoginAndRegistration.SocialLoginRegisterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.R;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.facebook.FacebookActivity;
import com.facebook.internal.SignInSetting;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestServer;

/** Social sign-in from the login hub's cards: a new Google account is registered and signed in; a taken email is refused. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginActivityReturnResultTest {

    /**
     * Both controllers are kept so close() can drive the activities through pause and stop after
     * each test.
     */
    private ActivityController<LoginOrRegistrationActivityNew> hub;
    private ActivityController<SocialLoginActivityReturnResult> social;

    @After
    public void close() {
        // Each test sets one of these two properties, so both are cleared here and neither account
        // record reaches the next test.
        System.clearProperty(Auth.SETTING);
        System.clearProperty(SignInSetting.PROPERTY);
        // social can still be null if a test fails before building it, hence the check.
        if (social != null) social.pause().stop();
        hub.pause().stop();
        // Sticky events live in the process-wide default bus, so they are dropped here to keep one
        // test's events out of the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void newGoogleAccountIsRegisteredAndLoggedIn() {
        TestServer.start();
        // Pipe-separated account record for the Google side; its email is what the stored user
        // must carry afterwards.
        System.setProperty(Auth.SETTING, "g-1903|meera@example.com|Meera Iyer|google-id-token-1903");
        hub = Robolectric.buildActivity(LoginOrRegistrationActivityNew.class).setup();
        hub.get().findViewById(R.id.thirdCard).performClick();

        // Robolectric records startActivityForResult instead of launching, and this intent serves
        // twice: to build the social activity and as the request when its result is handed back to
        // the hub.
        Intent request = shadowOf(hub.get()).getNextStartedActivityForResult().intent;
        assertEquals("GOOGLE", request.getStringExtra("mode"));
        social = Robolectric.buildActivity(SocialLoginActivityReturnResult.class, request).setup();
        Intent signIn = shadowOf(social.get()).getNextStartedActivityForResult().intent;
        SignInHubActivity picker = Robolectric.buildActivity(SignInHubActivity.class, signIn).create().get();
        // The picker is only created, never resumed. Its recorded result code and intent are
        // delivered as onActivityResult would deliver them, with signIn as the matching request.
        shadowOf(social.get()).receiveResult(signIn, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The server calls complete off the main thread, so the test polls until the activity
        // finishes rather than asserting at once.
        TestServer.await(social.get()::isFinishing);
        ShadowActivity result = shadowOf(social.get());
        // A completed sign-in reports ApiUrls.lowThreshold as its result code; the refusal below
        // reports highThreshold.
        assertEquals(ApiUrls.lowThreshold, result.getResultCode());
        assertEquals("meera@example.com", AppUtils.getUserInfo(social.get()).getEmail());
        assertEquals("GOOGLE", AppUtils.getUserInfo(social.get()).getAuthServiceProvider());
        assertTrue(OauthTokenHelper.getToken(social.get()) != null);

        // Returning the social result to the hub with the original request lets the hub react as
        // in the app; this result closes it.
        shadowOf(hub.get()).receiveResult(request, result.getResultCode(), result.getResultIntent());
        assertTrue(hub.get().isFinishing());
    }

    @Test
    public void facebookAccountWithThePhoneUsersEmailIsRefused() {
        // A user registered by phone already owns this email, so a Facebook account reporting the
        // same address must be turned away.
        TestServer.start().store().addUser("Ravi Das", "9000001907", "ravi.das@example.com", "pass-1234");
        // Same record layout as the Google test, under the Facebook property key.
        System.setProperty(SignInSetting.PROPERTY, "fb-1907|ravi.das@example.com|Ravi Das|facebook-token-1907");
        hub = Robolectric.buildActivity(LoginOrRegistrationActivityNew.class).setup();
        hub.get().findViewById(R.id.secondCard).performClick();

        Intent request = shadowOf(hub.get()).getNextStartedActivityForResult().intent;
        assertEquals("FACEBOOK", request.getStringExtra("mode"));
        social = Robolectric.buildActivity(SocialLoginActivityReturnResult.class, request).setup();
        // The whole IntentForResult is kept because its intent both builds the dialog activity and
        // keys the delivered result.
        ShadowActivity.IntentForResult login = shadowOf(social.get()).getNextStartedActivityForResult();
        FacebookActivity dialog = Robolectric.buildActivity(FacebookActivity.class, login.intent).create().get();
        shadowOf(social.get()).receiveResult(login.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        TestServer.await(social.get()::isFinishing);
        // The toast carries the server's message with its error code, and no token is saved for
        // the refused account.
        assertEquals(ApiUrls.highThreshold, shadowOf(social.get()).getResultCode());
        assertEquals("Account already exists with another provider [err1]", ShadowToast.getTextOfLatestToast());
        assertNull(OauthTokenHelper.getToken(social.get()));
        shadowOf(hub.get()).receiveResult(request, shadowOf(social.get()).getResultCode(), shadowOf(social.get()).getResultIntent());
        // After a refused result the hub stays open, so the user can choose another way in.
        assertFalse(hub.get().isFinishing());
    }
}
