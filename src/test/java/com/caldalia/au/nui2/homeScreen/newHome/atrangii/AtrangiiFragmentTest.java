/*
 * Starts MainActivity against a TestServer and waits for the "Top Picks" row to load. It then taps
 * the row's first poster and checks that MediaLandingActivity starts with that title's slug.
 */
package com.caldalia.au.nui2.homeScreen.newHome.atrangii;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;
import testsupport.Views;

/** The video canvas: a poster of a home row opens that title's page. */
@RunWith(RobolectricTestRunner.class)
public class AtrangiiFragmentTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void posterTapOpensTheTitlePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestServer.await(() -> Views.withText(root, "Top Picks") != null);
        // The row's list is the first RecyclerView under the parent of its heading.
        RecyclerView row = Views.first((View) Views.withText(root, "Top Picks").getParent(), RecyclerView.class);
        TestServer.await(() -> row.getChildCount() > 0);
        // Launches recorded while the home loaded are dropped, so the next started activity is the
        // one the tap caused.
        shadowOf(activity).clearNextStartedActivities();

        row.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), started.getComponent().getClassName());
        // The first poster of this row carries this slug in the server data.
        assertEquals("paper-kites-2023", started.getStringExtra("TITLE_YEAR_SLUG"));
    }
}
