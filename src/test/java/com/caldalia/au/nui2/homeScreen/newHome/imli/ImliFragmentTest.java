/*
 * Opens MainActivity and selects the second home tab, then waits for its audio rows. It taps the
 * first item of "Stories to Hear" and checks that ImliPlayerActivity starts with that title's
 * slug.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;
import testsupport.Views;

/** The audio tab shows the audio rows and opens a title in the audio player. */
@RunWith(RobolectricTestRunner.class)
public class ImliFragmentTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void audioTabOpensATitleInTheAudioPlayer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Waiting for all four tabs ensures index 1 exists before it is selected.
        TestServer.await(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(1).select();
        View root = activity.getWindow().getDecorView();
        TestServer.await(() -> Views.withText(root, "Stories to Hear") != null);
        assertTrue(Views.texts(root).contains("Top Audio"));
        // The list is the first RecyclerView under the parent of its heading.
        RecyclerView row = Views.first((View) Views.withText(root, "Stories to Hear").getParent(), RecyclerView.class);
        TestServer.await(() -> row.getChildCount() > 0);
        // Launches from loading the home are dropped so the tap's launch is the next one recorded.
        shadowOf(activity).clearNextStartedActivities();

        row.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImliPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("tales-from-the-hills-2021", started.getStringExtra("TITLE_YEAR_SLUG"));
    }
}
