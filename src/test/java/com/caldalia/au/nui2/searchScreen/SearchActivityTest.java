/*
 * Robolectric tests of the search screen, run against the in-process backend started before each
 * test. The first test reaches SearchActivity through the home screen's profileIcon click and
 * rebuilds the activity from the captured intent. It waits for the popular list, then types text
 * and waits for the results list, whose second row holds a nested grid; a tap on that grid's tile
 * must start the title page. The second test starts the screen from a hand-built intent and checks
 * that unmatched text empties the results and shows the no-results view.
 */
package com.caldalia.au.nui2.searchScreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

import testsupport.TestServer;
import testsupport.Views;

/** Search, opened from the home screen: popular searches first, then titles found by the typed text. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void startServer() {
        // The returned server is not kept, since neither test reads its log.
        TestServer.start();
    }

    @Test
    public void showsPopularSearchesAndFindsATitleByText() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops anything MainActivity started during setup, so the next captured intent is the one
        // from the click.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.profileIcon).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric does not start captured intents itself, so the activity is built from the
        // one the click produced, keeping its extras.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView popular = activity.findViewById(R.id.popularRecyclerView);
        // The adapter may be set only once the server answers, so its presence is part of the
        // wait.
        TestServer.await(() -> popular.getAdapter() != null && popular.getChildCount() > 0);
        assertEquals(3, popular.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popularLayout).getVisibility());

        ((EditText) activity.findViewById(R.id.searchEditText)).setText("kites");
        RecyclerView results = activity.findViewById(R.id.searchResultsRecyclerView);
        // Setting the text runs the search; the wait needs 2 rows in the adapter and both laid
        // out, so getChildAt(1) is not null.
        TestServer.await(() -> results.getAdapter().getItemCount() == 2 && results.getChildCount() == 2);
        // The second result row nests its own grid, which Views.first finds inside that row.
        RecyclerView grid = Views.first(results.getChildAt(1), RecyclerView.class);
        TestServer.await(() -> grid.getChildCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Clears earlier starts, so the next captured intent is the one from the tile tap.
        shadowOf(activity).clearNextStartedActivities();

        grid.getChildAt(0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("paper-kites-2023", opened.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void textWithoutMatchesShowsTheNoResultsView() {
        // CANVAS_CODE is set by hand here, because no screen builds this intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("CANVAS_CODE", "DEFAULT");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.searchEditText)).setText("zzqx");

        TestServer.await(() -> activity.findViewById(R.id.noResultsView).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.searchResultsRecyclerView)).getAdapter().getItemCount());
    }
}
