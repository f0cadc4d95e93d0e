/*
 * Runs the upcoming stories screen with the extras the home row passes: the tapped content id plus
 * the row's list of ids. The first test waits for a player, checks that the first media item is
 * the tapped title's trailer and is set to play, then presses back and destroys the activity. The
 * second test stops Volley's shared request queue before launch, so the is-allowed reply is held.
 * It closes and destroys the screen, restarts the queue, waits until the reply has been delivered,
 * and checks that no player was attached to the view afterwards.
 */
package com.caldalia.au.nui2.upcomingPreviewScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.volley.RequestQueue;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.VolleySingleton;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import testsupport.TestServer;
import testsupport.Views;

/**
 * Upcoming stories, opened as the home screen's upcoming row opens them (the tapped title and the
 * row's titles): the tapped title's trailer plays first, and back closes the stories.
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingStoryViewActivityTest {

    @Test
    public void tappedTitlePlaysFirstAndBackCloses() {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingStoryViewActivity.class)
                .putExtra("CONTENT_ID", "c-up-orchard")
                .putStringArrayListExtra("CONTENT_IDS", new ArrayList<>(Arrays.asList("c-up-salt", "c-up-orchard")));
        ActivityController<UpcomingStoryViewActivity> stories = Robolectric.buildActivity(UpcomingStoryViewActivity.class, intent).setup();
        // The PlayerView is found by type and held, so the same view can be checked after playback
        // starts.
        PlayerView player = Views.first(stories.get().getWindow().getDecorView(), PlayerView.class);
        TestServer.await(() -> player.getPlayer() != null);

        MediaItem story = player.getPlayer().getCurrentMediaItem();
        // Media id "0" goes with orchard's trailer even though orchard is second in CONTENT_IDS,
        // so the tapped title becomes the first item.
        assertEquals("0", story.mediaId);
        // The URI is also the failure message, so a mismatch shows the actual URI.
        assertTrue(story.playbackProperties.uri.toString(), story.playbackProperties.uri.toString().contains("/c-up-orchard/"));
        assertTrue(player.getPlayer().getPlayWhenReady());

        stories.get().onBackPressed();
        assertTrue(stories.get().isFinishing());
        // Drives the rest of the lifecycle so the activity is destroyed before the test ends.
        stories.pause().stop().destroy();
    }

    @Test
    public void storiesClosedBeforeTheTrailerArrivesBuildNoPlayer() {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingStoryViewActivity.class)
                .putExtra("CONTENT_ID", "c-up-orchard")
                .putStringArrayListExtra("CONTENT_IDS", new ArrayList<>(Arrays.asList("c-up-salt", "c-up-orchard")));
        // A slow network: the trailer's permission reply is held until the stories are closed.
        RequestQueue queue = VolleySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        // Stopping the queue holds back every request on it, including the trailer permission
        // call, until start() below.
        queue.stop();
        ActivityController<UpcomingStoryViewActivity> stories = Robolectric.buildActivity(UpcomingStoryViewActivity.class, intent).setup();
        PlayerView player = Views.first(stories.get().getWindow().getDecorView(), PlayerView.class);
        // Back is pressed while the reply is still held.
        stories.get().onBackPressed();
        stories.pause().stop().destroy();

        // The delivery check is obtained before start(), so the reply the queue then releases is
        // the one awaited.
        BooleanSupplier replied = TestServer.replyDelivered(RuntimeEnvironment.getApplication(), ApiUrls.isAllowedWatchUrl);
        queue.start();
        TestServer.await(replied);
        // The reply came after destroy, and the held PlayerView must still have no player.
        assertNull(player.getPlayer());
    }
}
