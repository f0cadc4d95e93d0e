/*
 * Exercises the coming soon tab inside the main screen and the preview it opens; the @Before
 * starts a backend for each test. The first test switches the bottom navigation to coming soon and
 * waits for the fragment and its rows. It taps a title and accepts the warning, then builds the
 * preview from the recorded intent and waits for its player. The second test holds Volley's queue,
 * destroys the preview before its permission reply, and checks that the late reply attaches no
 * player.
 */
package com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.upcomingPreviewScreen.UpcomingPreviewActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import testsupport.TestServer;
import testsupport.Views;

/** Coming soon lists the upcoming titles by category; a tap, once the warning is accepted, plays the preview. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingFragmentNewTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void upcomingTitleOpensItsPreview() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.comingSoon);
        // The fragment may not be in the holder right after the selection, so its view is read
        // only once the holder contains it.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof UpcomingFragmentNew);
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder).getView();
        RecyclerView list = screen.findViewById(R.id.list);
        TestServer.await(() -> Views.withText(list, "Salt & Stone") != null);
        // Counts adapter items, not laid-out children, so rows off screen also count.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(Views.texts(list).contains("Coming This Month"));
        // Discards intents started while the main screen loaded, so getNextStartedActivity below
        // returns the one from the tap.
        shadowOf(activity).clearNextStartedActivities();

        ((View) Views.withText(list, "Salt & Stone").getParent()).performClick();
        // The warning must be dismissed with Continue before any preview intent is expected.
        Dialog warning = ShadowDialog.getLatestDialog();
        Views.button(warning.getWindow().getDecorView(), "Continue").performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpcomingPreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c-up-salt", intent.getStringExtra("CONTENT_ID"));
        // Robolectric only records the intent, so the test builds the preview from it.
        UpcomingPreviewActivity preview = Robolectric.buildActivity(UpcomingPreviewActivity.class, intent).setup().get();
        PlayerView player = Views.first(preview.getWindow().getDecorView(), PlayerView.class);
        TestServer.await(() -> player.getPlayer() != null);
        // The trailer URI contains the tapped content id, so the preview plays that title.
        assertTrue(player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString().contains("/c-up-salt/"));
    }

    @Test
    public void previewClosedBeforeItsReplyBuildsNoPlayer() {
        // A slow network: the preview's permission reply is held until the preview is closed.
        RequestQueue queue = VolleySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        // Held queue: the is-allowed request cannot complete until start() below.
        queue.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingPreviewActivity.class).putExtra("CONTENT_ID", "c-up-salt");
        ActivityController<UpcomingPreviewActivity> preview = Robolectric.buildActivity(UpcomingPreviewActivity.class, intent).setup();
        PlayerView player = Views.first(preview.get().getWindow().getDecorView(), PlayerView.class);
        // The preview is destroyed while its reply is still held.
        preview.pause().stop().destroy();

        // Obtained before the queue restarts, so the awaited delivery is the released reply.
        BooleanSupplier replied = TestServer.replyDelivered(RuntimeEnvironment.getApplication(), ApiUrls.isAllowedWatchUrl);
        queue.start();
        TestServer.await(replied);
        assertNull(player.getPlayer());
    }
}
