/*
 * Robolectric tests of the active subscriptions screen, with the in-process backend started before
 * each test. Each test adds a user to the server's store, signs that user in and then builds the
 * activity. A user given a subscription must see it listed, while a user without one must see the
 * screen finish.
 */
package com.caldalia.au.nui2.subscriptionScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class ActiveSubscriptionsActivityTest {

    /**
     * Holds the store used to add users and plans; startServer replaces it before each test.
     */
    private BackendServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @Test
    public void subscriberSeesTheirPlanFromTheBackend() {
        String user = server.store().addUser("Ravi Subscriber", "9000000101", "ravi@example.com", "pass-1234");
        // Gives the user the pkg-gold-monthly package, whose title the list is expected to show.
        server.store().addSubscription(user, "pkg-gold-monthly", 30);
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);

        ActiveSubscriptionsActivity activity = Robolectric.buildActivity(ActiveSubscriptionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two waits are needed: the adapter's count fills when the server answers, and the rows
        // are laid out after that.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        TestServer.await(() -> list.getChildCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Gold Monthly", ((TextView) list.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void userWithoutAPlanIsSentBack() {
        String user = server.store().addUser("Mira Viewer", "9000000102", "mira@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);

        ActiveSubscriptionsActivity activity = Robolectric.buildActivity(ActiveSubscriptionsActivity.class).setup().get();
        // Polls, since the screen learns there is no plan only after the server answers.
        TestServer.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
