/*
 * Checks AppSettingsActivity's three settings. Picking a video quality in its dialog changes the
 * label and the value PlayerUtils returns. The light-mode switch sets AppCompatDelegate's night
 * mode. The notification switch is saved as a string preference. Each check reopens the activity
 * to show the choice outlives the instance, and views are reached through the data binding on the
 * content view's first child.
 */
package com.caldalia.au.nui2.appSettingScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.playerScreen.PlayerUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.AppSettingsBinding;

/** App settings: the video quality the player uses, light or dark, and notifications on or off. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    /**
     * The default night mode is process-wide, so it is captured when the test instance is made and
     * restored after each test.
     */
    private final int nightMode = AppCompatDelegate.getDefaultNightMode();

    @After
    public void restoreNightMode() {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    private static AppSettingsActivity open() {
        return Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
    }

    private static AppSettingsBinding binding(AppSettingsActivity activity) {
        // The layout is inflated through data binding, so its binding is fetched from the root
        // view inside android.R.id.content.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Keeps the view pressed for the length of the click, so code that checks isPressed during the
     * click sees a touch.
     */
    private static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    @Test
    public void chosenVideoQualityIsThePlayersDefault() {
        AppSettingsActivity activity = open();
        binding(activity).videoQualityView.performClick();
        // The option is found by its visible text anywhere in the latest dialog's window.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "High (720p)");

        assertEquals("High", binding(activity).tvVideoQuality.getText().toString());
        // Choosing "High (720p)" makes PlayerUtils return 4, while the label drops the resolution.
        assertEquals(4, PlayerUtils.getSelectedVideoQuality(activity, null));
        // A fresh activity shows the same label, so the choice is stored and not held only in the
        // first instance.
        assertEquals("High", binding(open()).tvVideoQuality.getText().toString());
    }

    @Test
    public void lightModeSwitchSetsTheTheme() {
        AppSettingsActivity activity = open();
        assertFalse(binding(activity).switchLightMode.isChecked());
        tap(binding(activity).switchLightMode);

        assertTrue(AppUtils.isLightTheme(activity));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Toggling on a fresh instance turns light mode off again; the first activity sees it
        // through the shared preferences.
        tap(binding(open()).switchLightMode);
        assertFalse(AppUtils.isLightTheme(activity));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void notificationSwitchIsSavedAndShownAgain() {
        AppSettingsActivity activity = open();
        assertTrue(binding(activity).switchNotification.isChecked());
        tap(binding(activity).switchNotification);

        // Stored as the string "false"; the "true" argument is only the default when nothing is
        // saved.
        assertEquals("false", AppUtils.getPreference(ApiUrls.notificationSwitchKey, "true", activity));
        assertFalse(binding(open()).switchNotification.isChecked());
    }

    /**
     * Depth-first walk of the view tree that clicks every TextView whose text equals the string;
     * it does not stop at the first match.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
