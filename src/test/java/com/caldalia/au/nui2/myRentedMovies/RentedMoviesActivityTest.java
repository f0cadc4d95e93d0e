/*
 * Checks the rentals screen against the local test backend. A user with one rental is created and
 * signed in before the activity is built, so the list loads that rental from the server. Clicking
 * the row must then start the title page with the rental's slug, and the rentals screen must
 * finish.
 */
package com.caldalia.au.nui2.myRentedMovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import testsupport.TestServer;

/** My rentals: the user's rentals from the server; a rental opens its title page. Nothing in the app opens this screen, so the test does. */
@RunWith(RobolectricTestRunner.class)
public class RentedMoviesActivityTest {

    @Test
    public void listsTheUsersRentalsAndOpensATitle() {
        BackendServer server = TestServer.start();
        String user = server.store().addUser("Rental Keeper", "9400000011", "keeper@example.com", "pass-1234");
        server.store().addRental(user, "midnight-ledger-2023", 72);
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);

        RentedMoviesActivity activity = Robolectric.buildActivity(RentedMoviesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView3);
        // The list fills only after setup returns, so the test waits for a bound child before
        // reading row 0. Reading earlier would find no child view.
        TestServer.await(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Midnight Ledger", ((TextView) list.getChildAt(0).findViewById(R.id.titleText5)).getText().toString());

        // The click target is the row's favoriteImage view, not the row itself. The started intent
        // is read from the shadow rather than launched.
        list.getChildAt(0).findViewById(R.id.favoriteImage).performClick();
        Intent title = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaLandingActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("midnight-ledger-2023", title.getStringExtra("TITLE_YEAR_SLUG"));
        assertTrue(activity.isFinishing());
    }
}
