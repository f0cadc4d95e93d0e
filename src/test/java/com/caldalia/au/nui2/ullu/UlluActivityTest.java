/*
 * Robolectric tests of the partner hub against the in-process backend. The first test sets and
 * activates a remote config value, opens the More tab on the main screen, taps the row with the
 * hub's label, and rebuilds the hub from the captured intent. The second test builds the hub
 * directly. Both find a home row by its title through row, then follow a poster to the partner
 * title page, or the row's subtitle to the whole category and on to a title. remoteDefaults runs
 * after each test and clears the test values, so the next test sees only the app's defaults.
 */
package com.caldalia.au.nui2.ullu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;
import com.caldalia.au.nui2.ullu.ulluViewMoreByCategory.UlluViewMoreByCategoryActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import server.BackendServer;
import testsupport.TestServer;
import testsupport.Views;

/**
 * The partner hub, from the More menu's "Ullu" row, which shows while remote config has it on
 * (SHOW_ULLU_IN_SMENU_ANDROID; on in the app's defaults): its home rows come from the partner
 * home screen, a poster opens the partner title page, and a row's More opens its whole category.
 */
@RunWith(RobolectricTestRunner.class)
public class UlluActivityTest {

    /** The list of the home row with this title. */
    static RecyclerView row(View view, String title) {
        // When a TextView carries the title, the list is looked for among its siblings, so the
        // title and list must share a parent.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(title)) {
            ViewGroup row = (ViewGroup) view.getParent();
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof RecyclerView) {
                    return (RecyclerView) row.getChildAt(i);
                }
            }
        }
        // Otherwise the children are searched depth first, and the first hit is returned; for a
        // view that is not a ViewGroup the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = row(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        // Null when no title matches anywhere, which the waits rely on while the home rows are
        // loading.
        return null;
    }

    @After
    public void remoteDefaults() {
        // The injected values are cleared before the instance is reset, so the next test starts
        // from the defaults.
        FirebaseRemoteConfig.setRemoteValuesForTest(null);
        FirebaseRemoteConfig.resetForTest();
    }

    @Test
    public void moreMenuOpensTheHubWhoseRowsOpenPartnerTitles() {
        BackendServer server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication(), server.store().addUser("Partner Fan", "9300000001", "fan@example.com", "pass-1234"));
        // The console turned the row on, and an earlier start fetched and activated that.
        FirebaseRemoteConfig.setRemoteValuesForTest(Collections.singletonMap("SHOW_ULLU_IN_SMENU_ANDROID", "true"));
        // Activation makes the injected value the active one before MainActivity is built.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = start.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.more);
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        ((View) Views.withText(menu, "Ullu").getParent()).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(UlluActivity.class.getName(), opened.getComponent().getClassName());
        // The main screen is taken through its teardown before the hub is built from the captured
        // intent.
        start.pause().stop().destroy();

        UlluActivity hub = Robolectric.buildActivity(UlluActivity.class, opened).setup().get();
        View root = hub.getWindow().getDecorView();
        // The row must exist, its adapter must hold exactly two titles, and at least one poster
        // must be laid out before getChildAt(0) is tapped.
        TestServer.await(() -> row(root, "Popular on Partner") != null && row(root, "Popular on Partner").getAdapter().getItemCount() == 2
                && row(root, "Popular on Partner").getChildCount() > 0);
        assertTrue(Views.texts(root).contains("Partner Films"));

        row(root, "Popular on Partner").getChildAt(0).performClick();
        Intent title = shadowOf(hub).getNextStartedActivity();
        assertEquals(UlluMediaLandingActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("harbor-lights-2022", title.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void rowMoreOpensTheWholeCategoryWhosePostersOpenPartnerTitles() {
        TestServer.start();
        UlluActivity hub = Robolectric.buildActivity(UlluActivity.class).setup().get();
        View root = hub.getWindow().getDecorView();
        TestServer.await(() -> row(root, "Popular on Partner") != null);
        // The list's parent is the row, whose subtitleText serves as the row's More.
        ViewGroup header = (ViewGroup) row(root, "Popular on Partner").getParent();
        header.findViewById(R.id.subtitleText).performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(UlluViewMoreByCategoryActivity.class.getName(), opened.getComponent().getClassName());

        UlluViewMoreByCategoryActivity category = Robolectric.buildActivity(UlluViewMoreByCategoryActivity.class, opened).setup().get();
        RecyclerView grid = category.findViewById(R.id.recyclerView);
        // Both posters must be laid out, since the second one's image is tapped.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        grid.getChildAt(1).findViewById(R.id.posterImage).performClick();
        Intent title = shadowOf(category).getNextStartedActivity();
        assertEquals(UlluMediaLandingActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("desert-song-2021", title.getStringExtra("TITLE_YEAR_SLUG"));
    }
}
