/*
 * Opens the bottom bar's "more" menu in MainActivity and clicks its rows, checking the screen each
 * one starts. Signed out, the account rows are absent and the follow button leads to login. Signed
 * in, the user's name appears, the account screens open, and the delete-account button inside
 * profile settings starts its screen. openMenu, menu, row and assertOpens hold the shared steps;
 * assertOpens clears earlier intents before each click so only that click's intent is checked.
 */
package com.caldalia.au.nui2.moreScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.caldalia.au.R;
import com.caldalia.au.nui2.LegalScreen.LegalDetailsViewActivity;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.appSettingScreen.AppSettingsActivity;
import com.caldalia.au.nui2.deleteAccountScreen.DeleteAccountActivity;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.profileSettings.ProfileSettingsActivity;
import com.caldalia.au.nui2.speedTestScreen.ui.SpeedTestActivity;
import com.caldalia.au.nui2.supportScreen.SupportScreenNewActivity;
import com.caldalia.au.nui2.ullu.UlluActivity;
import com.caldalia.au.nui2.watchHistory.WatchHistoryActivity;
import com.caldalia.au.nui2.watchLaterList.WatchLaterListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.FormBaseBinding2;
import testsupport.TestServer;
import testsupport.Views;

/** The side menu behind the bottom bar's "more": its rows open their screens; account rows only for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class NewMoreFragmentTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void signedOutMenuOffersLoginAndThePublicScreens() {
        // The menu is built before the home screen sets the remote-config defaults; Firebase keeps
        // those an earlier start set.
        Robolectric.buildActivity(MainActivity.class).setup();
        // openMenu builds a second MainActivity; the one built above only ran the startup that
        // sets the remote-config defaults.
        MainActivity activity = openMenu();
        View menu = menu(activity);

        // Signed out, the account rows are missing from the tree altogether, not only hidden.
        assertNull(Views.withText(menu, activity.getString(R.string.watch_later)));
        assertNull(Views.withText(menu, activity.getString(R.string.log_out_key)));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.followButton).getVisibility());
        // The follow button is the signed-out way to login.
        assertOpens(activity, menu.findViewById(R.id.followButton), LoginOrRegistrationActivityNew.class);
        assertOpens(activity, row(menu, activity.getString(R.string.settings_key)), AppSettingsActivity.class);
        assertOpens(activity, row(menu, activity.getString(R.string.help_support_title)), SupportScreenNewActivity.class);
        assertOpens(activity, row(menu, activity.getString(R.string.speed_test_title)), SpeedTestActivity.class);
        // One legal activity serves several documents; the legalType extra picks the refund
        // policy.
        Intent legal = assertOpens(activity, row(menu, activity.getString(R.string.refund_policy_title)), LegalDetailsViewActivity.class);
        assertEquals("REFUND_POLICY", legal.getStringExtra("legalType"));
        // The partner module's row, first in its section, is on in the app's remote-config defaults.
        assertOpens(activity, ((ViewGroup) menu.findViewById(R.id.sectionFour)).getChildAt(0), UlluActivity.class);
    }

    @Test
    public void signedInMenuShowsTheUserAndOpensTheAccountScreens() {
        // Signs in a user the backend store already holds, by its id.
        TestServer.signIn(RuntimeEnvironment.getApplication(), "u-asha");
        MainActivity activity = openMenu();
        View menu = menu(activity);
        // The user's name fills the menu header asynchronously.
        TestServer.await(() -> Views.withText(menu, "Asha Viewer") != null);

        // Signed in, the follow button is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.followButton).getVisibility());
        assertOpens(activity, row(menu, activity.getString(R.string.watch_later)), WatchLaterListActivity.class);
        assertOpens(activity, row(menu, activity.getString(R.string.watch_history_title)), WatchHistoryActivity.class);
        Intent profile = assertOpens(activity, row(menu, activity.getString(R.string.profile_settings_title)), ProfileSettingsActivity.class);
        assertEquals(View.VISIBLE, row(menu, activity.getString(R.string.log_out_key)).getVisibility());

        // Profile settings' delete-account button is on in the app's remote-config defaults.
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class, profile).setup().get();
        // The settings layout uses data binding; its binding is recovered from the content view's
        // first child to reach leftLayout.
        FormBaseBinding2 form = DataBindingUtil.getBinding(((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, form.leftLayout.getVisibility());
        assertOpens(settings, form.leftLayout, DeleteAccountActivity.class);
    }

    /**
     * Selecting the "more" item puts NewMoreFragment into fragmentContainer, which menu relies on.
     */
    private static MainActivity openMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.more);
        return activity;
    }

    private static View menu(MainActivity activity) {
        // The cast fails if another fragment occupies the container.
        return ((NewMoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).getView();
    }

    /**
     * The clickable row is the parent of the label that shows the title.
     */
    private static View row(View menu, String title) {
        TextView label = Views.withText(menu, title);
        return (View) label.getParent();
    }

    /**
     * Expects the click to start its screen right away; if nothing was started,
     * getNextStartedActivity gives null and the test fails there. The intent is returned for
     * further checks of its extras.
     */
    private static Intent assertOpens(Activity activity, View clicked, Class<?> screen) {
        shadowOf(activity).clearNextStartedActivities();
        clicked.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
