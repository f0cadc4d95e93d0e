/*
 * Checks the watch-later screen against a backend that the @Before starts and keeps in a field, so
 * each test seeds its own user. The first test saves two titles and expects two rows with the
 * empty view hidden. It reads the first card through its data binding and checks that a poster tap
 * opens the title landing with that slug. The second test signs in a user with nothing saved,
 * waits for loading to end, and checks the empty view.
 */
package com.caldalia.au.nui2.watchLaterList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.CardBaseBinding;
import server.BackendServer;
import testsupport.TestServer;

/** The watch-later list: the user's watch list from the backend. */
@RunWith(RobolectricTestRunner.class)
public class WatchLaterListActivityTest {

    private BackendServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @Test
    public void listsTheUsersWatchListAndOpensATitle() {
        String user = server.store().addUser("Later Viewer", "9000180401", "later@example.com", "pass-1234");
        server.store().addToWatchList(user, "paper-kites-2023");
        // Added second, yet expected in the first row below, so the list shows the most recently
        // saved title first.
        server.store().addToWatchList(user, "kitchen-kings-2022");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);

        WatchLaterListActivity activity = Robolectric.buildActivity(WatchLaterListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());

        // Reads the binding attached to the row view, which gives typed access to its title and
        // poster.
        CardBaseBinding latest = DataBindingUtil.getBinding(list.getChildAt(0));
        // The title text here is expected to equal the saved slug exactly.
        assertEquals("kitchen-kings-2022", latest.titleText.getText().toString());
        latest.posterImage.performClick();
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("kitchen-kings-2022", landing.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void showsTheEmptyViewWhenNothingIsSaved() {
        TestServer.signIn(RuntimeEnvironment.getApplication(), server.store().addUser("New Viewer", "9000180402", "new@example.com", "pass-1234"));

        WatchLaterListActivity activity = Robolectric.buildActivity(WatchLaterListActivity.class).setup().get();
        // An empty list never gets children, so the wait is on the progress bar going away
        // instead.
        TestServer.await(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        // The empty view is shown and the adapter holds zero items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
