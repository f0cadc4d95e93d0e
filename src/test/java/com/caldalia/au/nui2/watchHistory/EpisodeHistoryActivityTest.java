/*
 * Reuses WatchHistoryActivityTest's seeding, a viewer with one film and two episodes of one
 * series, and its helpers. The test opens the series row and builds the episode screen from the
 * recorded intent. It deletes both episodes one at a time and checks that emptying the list
 * finishes the screen and starts the history screen. A reopened history then shows one row.
 */
package com.caldalia.au.nui2.watchHistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

/** A series' watched episodes, opened from its watch-history row; removed one by one on the backend. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeHistoryActivityTest {

    @Before
    public void signInAViewerWithHistory() {
        WatchHistoryActivityTest.signInAViewerWithHistory(TestServer.start());
    }

    @Test
    public void removesEpisodesAndReturnsToTheHistoryWhenNoneAreLeft() {
        WatchHistoryActivity history = WatchHistoryActivityTest.openWithRows(2);
        WatchHistoryActivityTest.rowTitled(history.findViewById(R.id.recyclerView), "The Monsoon Files").performClick();
        Intent episodes = shadowOf(history).getNextStartedActivity();
        assertEquals(EpisodeHistoryActivity.class.getName(), episodes.getComponent().getClassName());

        EpisodeHistoryActivity screen = Robolectric.buildActivity(EpisodeHistoryActivity.class, episodes).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Both episodes are on screen before the second row is deleted.
        TestServer.await(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.deleteButton).performClick();
        // The adapter shrinks only after the delete completes, so the test waits before deleting
        // the remaining row.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // Removing the last episode finishes the screen, which happens after the delete completes,
        // so it is awaited.
        TestServer.await(screen::isFinishing);
        assertEquals(WatchHistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Reopening history with one row shows the series was removed on the backend and only the
        // film remains.
        WatchHistoryActivityTest.openWithRows(1);
    }
}
