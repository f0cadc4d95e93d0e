/*
 * Opens MainActivity and waits for four home tabs. It selects the third tab and checks that its
 * row headings appear and that FlauntFragment fills the frame layout.
 */
package com.caldalia.au.nui2.homeScreen.newHome.flaunt;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;
import testsupport.Views;

/** The Flaunt home tab shows its canvas's rows from the backend. */
@RunWith(RobolectricTestRunner.class)
public class FlauntFragmentTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void flauntTabShowsItsCanvasRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tabs appear once server data arrives, so index 2 is valid only after the count reaches
        // four.
        TestServer.await(() -> tabs.getTabCount() == 4);

        tabs.getTabAt(2).select();
        View root = activity.getWindow().getDecorView();
        TestServer.await(() -> Views.texts(root).contains("Fresh Drops"));

        assertTrue(Views.texts(root).contains("Hot Right Now"));
        // The selected tab's fragment is the one now in frameLayout.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FlauntFragment);
    }
}
