/*
 * Drives the first-launch path. Building the home screen starts onboarding for a result, and that
 * same intent is used both to build the onboarding activity and to send its result back. Three
 * Next presses walk the pages while a language and a theme are picked. The returned choices are
 * then delivered to the home screen, which applies the light theme. Process-wide locale, night
 * mode and the onboarding statics are captured or reset around each test, because these choices
 * outlive any single activity.
 */
package com.caldalia.au.nui2.onBoardingScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import testsupport.TestServer;
import testsupport.Views;

/** The first start walks through onboarding; the home screen then applies the choices, and later starts skip it. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingScreensActivityTest {

    /**
     * Captured when the test instance is created, before any test body runs, so the after-hook can
     * put back the locale and night mode that applying the choices can change.
     */
    private final Locale locale = Locale.getDefault();
    private final int nightMode = AppCompatDelegate.getDefaultNightMode();

    @Before
    public void startServer() {
        TestServer.start();
    }

    @After
    public void restoreProcessWideChoices() {
        Locale.setDefault(locale);
        AppCompatDelegate.setDefaultNightMode(nightMode);
        // These statics on the onboarding activity outlive its instances, so they are set back to
        // "en" and false for the next test.
        OnBoardingScreensActivity.selectedLanguageId = "en";
        OnBoardingScreensActivity.isLightModeSelect = false;
    }

    @Test
    public void firstStartWalksThreePagesAndAppliesTheChoices() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first launch the home screen starts onboarding with startActivityForResult. The
        // shadow records that call instead of running it.
        Intent onboarding = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(OnBoardingScreensActivity.class.getName(), onboarding.getComponent().getClassName());

        OnBoardingScreensActivity activity = Robolectric.buildActivity(OnBoardingScreensActivity.class, onboarding).setup().get();
        View root = activity.getWindow().getDecorView();
        View next = activity.findViewById(R.id.nextButton);
        // Each Next press advances one page: the first shows the language list, the second the
        // theme list, and the third finishes with the result. Options are found by their label
        // text and clicked through the label's parent view.
        next.performClick();
        TestServer.await(() -> Views.withText(root, "हिन्दी") != null);
        ((View) Views.withText(root, "हिन्दी").getParent()).performClick();
        next.performClick();
        TestServer.await(() -> Views.withText(root, "Light Mode") != null);
        ((View) Views.withText(root, "Light Mode").getParent()).performClick();
        next.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The choices come back as an OnBoardingScreensData serialized under the key "USER_NAME".
        OnBoardingScreensData choices = (OnBoardingScreensData) result.getSerializableExtra("USER_NAME");
        assertEquals("hi", choices.getSelectedLanguageId());
        assertTrue(choices.isLightModeSelect());
        // The first-launch flag is stored as the string "false". The second test seeds that same
        // value to skip onboarding.
        assertEquals("false", AppUtils.getPreference("IsFirstTimeLaunch", "", activity));

        // Applying the theme happens when the result reaches the home screen. Afterwards the app
        // reports a light theme, and AppCompat's default night mode is MODE_NIGHT_NO.
        shadowOf(home).receiveResult(onboarding, Activity.RESULT_OK, result);
        assertTrue(AppUtils.isLightTheme(home));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void laterStartsSkipOnboarding() {
        // Seeding the flag before the home screen is built means no activity is started for a
        // result.
        AppUtils.savePreference("IsFirstTimeLaunch", "false", RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }
}
