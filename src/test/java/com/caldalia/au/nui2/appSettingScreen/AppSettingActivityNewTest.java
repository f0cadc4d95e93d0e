/*
 * Opens AppSettingActivityNew for a signed-in user. It checks that two rows start
 * OrderHistoryActivity and WatchHistoryActivity and that two others reveal the name and password
 * fields. The watch-history row depends on a Remote Config flag, so the test injects and activates
 * that value before the activity is built. The @After method resets Remote Config.
 */
package com.caldalia.au.nui2.appSettingScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.orderHistory.OrderHistoryActivity;
import com.caldalia.au.nui2.watchHistory.WatchHistoryActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import server.BackendServer;
import testsupport.TestServer;

/** The older settings screen of a signed-in user. Nothing in the app opens it, so the test does. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingActivityNewTest {

    @After
    public void remoteDefaults() {
        // Clears both the injected values and the shared instance, so the flag set here cannot
        // reach another test.
        FirebaseRemoteConfig.setRemoteValuesForTest(null);
        FirebaseRemoteConfig.resetForTest();
    }

    /**
     * Visibility is asserted first because performClick fires even on a hidden view. Idling the
     * main looper then runs whatever the click posted.
     */
    private static void tap(AppSettingActivityNew activity, int row) {
        View view = activity.findViewById(row);
        assertTrue(view.isShown());
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rowsOpenOrdersAndHistoryAndShowTheNameAndPasswordFields() {
        BackendServer server = TestServer.start();
        String user = server.store().addUser("Kiran Das", "9000001951", "kiran.das@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        // Saved user details; the name field is later expected to show this fullName.
        AppUtils.savePreference(ApiUrls.userDetailsHeader, "{\"id\":\"" + user + "\",\"fullName\":\"Kiran Das\","
                + "\"contact\":\"9000001951\",\"authServiceProvider\":\"FIRESTIX\"}", RuntimeEnvironment.getApplication());
        // The console turned the watch-history row on, and an earlier start fetched and activated that.
        FirebaseRemoteConfig.setRemoteValuesForTest(Collections.singletonMap(ApiUrls.activeWatchHistoryFlowKey, "true"));
        // Activated before the activity exists, so the watch-history row is already enabled when
        // the screen sets itself up.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        AppSettingActivityNew activity = Robolectric.buildActivity(AppSettingActivityNew.class).setup().get();

        tap(activity, R.id.rl_past_order_btn);
        // getNextStartedActivity pops the recorded intent, so the following check sees only the
        // watch-history launch.
        assertEquals(OrderHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.rl_watch_history);
        assertEquals(WatchHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // This row and the password row expand in place rather than starting a screen.
        tap(activity, R.id.rl_acount_details);
        assertTrue(activity.findViewById(R.id.et_full_name_app_s).isShown());
        assertEquals("Kiran Das", activity.etFullNameAppS.getText().toString());
        tap(activity, R.id.rl_chnage_password_app);
        assertTrue(activity.findViewById(R.id.et_current_password).isShown());
        assertTrue(activity.findViewById(R.id.btn_change_password).isShown());
    }
}
