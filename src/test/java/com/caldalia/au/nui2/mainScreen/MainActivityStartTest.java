/*
 * Checks the home screen MainActivity builds from backend data. It covers tab and row titles, a
 * remote-config case where the chat button is switched on without a number, and a
 * continue-watching row that resumes the player at the saved position. The texts helper collects
 * all visible text under a view, so waits can look for row titles anywhere in the window.
 */
package com.caldalia.au.nui2.mainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.R;
import com.caldalia.au.nui2.playerScreen.PlayerActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.BackendServer;
import testsupport.TestServer;
import testsupport.Views;

/** The start: MainActivity opens on the home screen, whose tabs and rows come from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void opensOnHomeWithTheBackendsTabsAndRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // texts is called again on every poll, since the rows appear as responses arrive.
        TestServer.await(() -> texts(root).contains("Trending Now") && texts(root).contains("The Monsoon Files"));

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        // Tabs keep the backend's order, and the first is titled "Feel".
        assertEquals("Feel", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void chatButtonTurnedOnWithoutANumberIsHiddenAndHomeStillOpens() {
        // The console turned the chat button on without its number, and an earlier start activated that.
        FirebaseRemoteConfig.setRemoteValuesForTest(Collections.singletonMap(ApiUrls.showWhatsappButtonKey, "true"));
        // Activating applies the value set above, so the activity reads it on startup as if an
        // earlier run had fetched it.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            TestServer.await(() -> texts(root).contains("Trending Now"));

            // With no number configured, the chat button stays hidden while the home rows still
            // load.
            assertEquals(View.GONE, activity.findViewById(R.id.moreIcon).getVisibility());
        } finally {
            // Clearing the test values and resetting in finally keeps the flag from reaching later
            // tests even when an assertion fails.
            FirebaseRemoteConfig.setRemoteValuesForTest(null);
            FirebaseRemoteConfig.resetForTest();
        }
    }

    @Test
    public void continueWatchingItemOpensThePlayerAtTheSavedPosition() {
        BackendServer server = TestServer.start();
        String user = server.store().addUser("Home Viewer", "9000190101", "home@example.com", "pass-1234");
        // Records 1200 of 2700 for the episode; the player later has to report 1_200_000 ms, so
        // the stored position is in seconds.
        server.store().addWatchHistory(user, "c-monsoon-s1e1", 1200, 2700);
        // Signed in on the application before the activity is built, so the home screen loads with
        // this user and shows the Continue Watching row.
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestServer.await(() -> Views.withText(root, "Continue Watching") != null);
        // The row's list is the first RecyclerView under the parent of the "Continue Watching"
        // label.
        RecyclerView row = Views.first((View) Views.withText(root, "Continue Watching").getParent(), RecyclerView.class);
        TestServer.await(() -> row.getChildCount() > 0);

        row.getChildAt(0).performClick();
        // Clicking the item opens a dialog, and its Continue button is what starts the player.
        Views.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue").performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        PlayerView playerView = player.findViewById(R.id.playerView);
        TestServer.await(() -> playerView.getPlayer() != null && playerView.getPlayer().getCurrentMediaItem() != null);
        // ExoPlayer positions are in milliseconds: 1200 saved seconds × 1000 = 1_200_000.
        assertEquals(1_200_000, playerView.getPlayer().getCurrentPosition());
    }

    /**
     * Walks the tree depth-first in child order and adds the text of each TextView. A view that is
     * not VISIBLE is skipped together with its whole subtree, so hidden rows never satisfy a wait.
     * An invisible root gives an empty list.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
