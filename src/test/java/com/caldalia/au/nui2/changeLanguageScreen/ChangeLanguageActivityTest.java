/*
 * Follows a language change through three screens. The settings row starts ChangeLanguageActivity,
 * where selecting an option and pressing the button saves "hi" through LocaleUtils and applies it
 * to the resources. The screen then finishes after starting MainActivity. That restart intent
 * builds MainActivity, whose bottom bar must show the Hindi home label. The default Locale is
 * process-wide, so it is captured and restored around each test.
 */
package com.caldalia.au.nui2.changeLanguageScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.appSettingScreen.AppSettingsActivity;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.databinding.AppSettingsBinding;
import app.databinding.CardItemBinding3;
import testsupport.TestServer;

/** Language change from the settings: the app restarts on MainActivity, whose bottom bar reads in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void hindiIsSavedAndTheAppRestarts() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        AppSettingsBinding settingsBinding = DataBindingUtil.getBinding(((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
        settingsBinding.changeLanguageView.performClick();
        // The intent the settings row started is reused, so the language screen gets the same
        // extras as in the app.
        Intent open = shadowOf(settings).getNextStartedActivity();

        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class, open).setup().get();
        CardItemBinding3 binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Two language options are listed; the second is the one that saves "hi".
        assertEquals(2, binding.layout.getChildCount());
        binding.layout.getChildAt(1).performClick();
        binding.button.performClick();

        assertEquals("hi", LocaleUtils.getLanguage(activity));
        assertEquals("hi", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The backend is first needed when MainActivity loads, so it is started just before it is
        // built.
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigation);
        // The home item's title must come from the Hindi resources after the restart.
        assertEquals("होम", bar.getMenu().findItem(R.id.home).getTitle().toString());
    }
}
