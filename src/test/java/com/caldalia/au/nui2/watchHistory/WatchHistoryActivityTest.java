/*
 * Tests the watch-history screen against a seeded backend and holds static helpers that
 * EpisodeHistoryActivityTest also calls. Each seeding call adds a distinctly numbered viewer who
 * watched one film and two episodes of one series, which the screen shows as two rows.
 * openWithRows waits for an exact row count, so reopening after a delete shows whether the backend
 * changed. The tests remove the film row, or clear everything through the Warning sheet.
 */
package com.caldalia.au.nui2.watchHistory;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import testsupport.TestServer;

/** Watch history: the titles the user watched, from the backend; one title or all removed there. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivityTest {

    /**
     * Counts seeding calls across both test classes, so each viewer gets a distinct name, phone
     * and email.
     */
    private static int users;

    @Before
    public void signInAViewerWithHistory() {
        signInAViewerWithHistory(TestServer.start());
    }

    /** A signed-in viewer who watched a film and two episodes of a series. */
    static void signInAViewerWithHistory(BackendServer server) {
        users++;
        String user = server.store().addUser("History Viewer " + users, "90001805" + (10 + users), "history" + users + "@example.com", "pass-1234");
        server.store().addWatchHistory(user, "c-lasttrain", 600, 5400);
        server.store().addWatchHistory(user, "c-monsoon-s1e1", 1200, 2700);
        server.store().addWatchHistory(user, "c-monsoon-s1e2", 300, 2700);
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
    }

    /**
     * Returns only once exactly `rows` rows are laid out, which comes after the backend reply has
     * been shown.
     */
    static WatchHistoryActivity openWithRows(int rows) {
        WatchHistoryActivity activity = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getChildCount() == rows);
        return activity;
    }

    /**
     * Matches on the row's titleText; when no row matches, an AssertionError names the missing
     * title.
     */
    static View rowTitled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.titleText)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Clicks every TextView in the tree whose text matches, not just the first one.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void listsTheWatchedTitlesAndRemovesOne() {
        WatchHistoryActivity activity = openWithRows(2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View series = rowTitled(list, "The Monsoon Files");
        // The two seeded episodes are grouped into one series row, which has no delete button of
        // its own.
        assertEquals("2 Episodes", ((TextView) series.findViewById(R.id.episodeCountText)).getText().toString());
        assertEquals(View.GONE, series.findViewById(R.id.deleteButton).getVisibility());

        // Deletes the film row; the series row stays.
        rowTitled(list, "Last Train to Pune").findViewById(R.id.deleteButton).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // A reopened screen reads the history again from the backend and must show one row.
        openWithRows(1);
    }

    @Test
    public void clearAllEmptiesTheHistory() {
        WatchHistoryActivity activity = openWithRows(2);
        activity.findViewById(R.id.clearAllButton).performClick();
        // The sheet is added asynchronously under the tag "Warning", so the test waits before
        // looking it up.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("Warning") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Warning");
        // "Continue" is searched for in the dialog's own window, not in the activity's view tree.
        clickText(sheet.getDialog().getWindow().getDecorView(), "Continue");

        // The empty view becomes visible only after the clear has completed.
        TestServer.await(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
