/*
 * Robolectric tests that start the in-process backend before each test and reach a reels screen in
 * one of two ways: through MainActivity's navigateToReelsScreen, or by building ReelsActivity.
 * Each reads the first laid-out reel through its data binding. The like and watch-later taps are
 * checked twice: in the bound views, and in the server's log, where served looks for the POST line
 * of an endpoint with its status and user. firstReel has to run after each navigation, since it
 * flushes fragment transactions and waits for the page to load before any view is touched.
 */
package com.caldalia.au.nui2.reelsScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.VideoPlayerBaseBinding;
import server.BackendServer;
import testsupport.TestServer;

/** Reels: the backend's reels, opened from the main screen at a chosen reel or by ReelsActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReelsFragmentTest {

    /**
     * Set fresh in startServer before every test; served reads its log lines.
     */
    private BackendServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @Test
    public void opensAtTheChosenReelWhereLikeAndWatchLaterReachTheServerAndTheTitleOpens() {
        // addUser returns the user's identifier, which the log lines end with, so served can tell
        // this user's requests apart.
        String user = server.store().addUser("Reel Viewer", "9000180701", "reels@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.navigateToReelsScreen("reel-2");
        VideoPlayerBaseBinding reel = firstReel(activity);
        // The count starts at zero for this new user, and one tap must raise it to 1 in the view
        // right away, before the test waits on the server.
        assertEquals("0", reel.likeCountText.getText().toString());
        reel.likeButton.performClick();
        assertEquals("1", reel.likeCountText.getText().toString());
        reel.watchLaterLayout.performClick();
        // Both POSTs are checked by polling the log; each line must end with the path, status 200
        // and the user's id in parentheses.
        TestServer.await(() -> served("/imli2/watchList/insert/cdisecure -> 200 (" + user + ")")
                && served("/imli2/reel/meta/toggle/like/cdisecure -> 200 (" + user + ")"));

        // The redirect is expected to start the reel's title page with its slug as an extra.
        reel.redirectLayout.performClick();
        Intent title = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("kitchen-kings-2022", title.getStringExtra("TITLE_YEAR_SLUG"));

        // Opening the same reel again loads its state afresh, so the watch-later icon turning to
        // fav_on and a like count of 1 show that both taps were kept.
        activity.navigateToReelsScreen("reel-2");
        VideoPlayerBaseBinding again = firstReel(activity);
        TestServer.await(() -> shadowOf(again.watchLaterIcon.getDrawable()).getCreatedFromResId() == R.drawable.fav_on);
        assertEquals("1", again.likeCountText.getText().toString());
    }

    @Test
    public void reelsActivityShowsTheReelsAndCloses() {
        ReelsActivity activity = Robolectric.buildActivity(ReelsActivity.class).setup().get();
        VideoPlayerBaseBinding reel = firstReel(activity);
        assertEquals("Movie", reel.actionText.getText().toString());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.reelsRecyclerView)).getAdapter().getItemCount());

        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * True when any logged line starts with "POST " and ends with the given text, e.g. "/path ->
     * 200 (id)"; only the start and end are checked.
     */
    private boolean served(String post) {
        return server.logLines().stream().anyMatch(line -> line.startsWith("POST ") && line.endsWith(post));
    }

    /** The binding of the first reel the shown reels screen lays out, once the server's page is in. */
    private static VideoPlayerBaseBinding firstReel(FragmentActivity activity) {
        // Flushes the fragment transaction that navigateToReelsScreen or setup queued, so the list
        // can be found at once.
        activity.getSupportFragmentManager().executePendingTransactions();
        // A one-slot array lets the lambda hand the found list back, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] reels = new RecyclerView[1];
        // Waits until the list exists and has a child whose binding has a non-empty actionText,
        // which marks that reel's data as bound rather than just laid out.
        TestServer.await(() -> (reels[0] = activity.findViewById(R.id.reelsRecyclerView)) != null && reels[0].getChildCount() > 0
                && ((VideoPlayerBaseBinding) DataBindingUtil.getBinding(reels[0].getChildAt(0))).actionText.length() > 0);
        return DataBindingUtil.getBinding(reels[0].getChildAt(0));
    }
}
