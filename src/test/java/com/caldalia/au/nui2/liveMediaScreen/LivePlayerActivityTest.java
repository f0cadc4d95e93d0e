/*
 * Opens the home screen, goes to the Live tab and clicks the first channel. It then builds
 * LivePlayerActivity from the captured intent and checks that the ExoPlayer inside is loaded with
 * the stream URL from the entitlement response the intent carries.
 * MediaLandingActivityTest.awaitStarted does the waiting for the player intent.
 */
package com.caldalia.au.nui2.liveMediaScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivityTest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

/** The live player, opened from a channel of the home screen's Live tab. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void liveTabChannelOpensThePlayerOnItsStream() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        TestServer.await(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        // A one-element array lets the lambda store the found fragment, since locals captured by a
        // lambda must be effectively final.
        Fragment[] live = new Fragment[1];
        // Waits until three things hold in order: the fragment tagged "Live Fragment" is attached,
        // its view exists, and its list has laid out at least one row; && stops at the first
        // false, so later steps never see a null.
        TestServer.await(() -> (live[0] = main.getSupportFragmentManager().findFragmentByTag("Live Fragment")) != null
                && live[0].getView() != null && ((RecyclerView) live[0].getView().findViewById(R.id.recyclerView)).getChildCount() > 0);

        RecyclerView channels = live[0].getView().findViewById(R.id.recyclerView);
        assertEquals("City News 24", ((TextView) channels.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
        channels.getChildAt(0).performClick();
        Intent extras = MediaLandingActivityTest.awaitStarted(main, LivePlayerActivity.class);
        // The entitlement answer travels as a Serializable extra; its file URL is what the player
        // must end up playing.
        ResponseForAllowedToWatch allowed = (ResponseForAllowedToWatch) extras.getSerializableExtra("ISALLOWED_POJO");
        assertEquals("c-live-news", extras.getStringExtra("CONTENT_ID"));

        // Building the activity from the captured intent stands in for the system starting it.
        LivePlayerActivity player = Robolectric.buildActivity(LivePlayerActivity.class, extras).setup().get();
        PlayerView playerView = player.findViewById(R.id.playerView);
        // Compared by suffix because the host is the local test server's.
        assertTrue(allowed.getFileURL(), allowed.getFileURL().endsWith("/hls/c-live-news/master.m3u8"));
        // Reading the URI of the player's current media item shows that the allowed URL itself was
        // loaded.
        assertEquals(allowed.getFileURL(), playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
