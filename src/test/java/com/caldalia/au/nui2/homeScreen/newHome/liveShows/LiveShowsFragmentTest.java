/*
 * Drives MainActivity under Robolectric against the local test backend, switches to the fourth
 * home tab and exercises the live channel list. One test clicks the first channel and checks that
 * the started intent targets the live player with that channel's content id. The other clicks the
 * second channel while signed out and expects a login sheet. It then signs a new user in, expects
 * a subscribe dialog, and checks that its button starts the subscription screen for the LIVE
 * canvas. Tabs, fragment and list all fill in from backend responses, so each step waits with
 * TestServer.await before acting.
 */
package com.caldalia.au.nui2.homeScreen.newHome.liveShows;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.liveMediaScreen.LivePlayerActivity;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.subscriptionScreen.NewSubscriptionActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.LoginSheet;
import app.dialogs.SubscribeDialog;

import testsupport.TestServer;
import testsupport.Views;

/** The live tab lists the active channels; a channel opens in the live player once the backend allows it, else the user is asked to log in or subscribe. */
@RunWith(RobolectricTestRunner.class)
public class LiveShowsFragmentTest {

    @Before
    public void startServer() {
        // Started before each test so the home screen's requests have a server to answer them.
        TestServer.start();
    }

    @Test
    public void freeChannelOpensInTheLivePlayer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The tabs come from the backend, so the test waits until all four exist before selecting
        // index 3, the last one.
        TestServer.await(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        View root = activity.getWindow().getDecorView();
        // A channel title showing up is the sign that the live list has been filled; only then is
        // the RecyclerView taken from the fragment in the frame layout.
        TestServer.await(() -> Views.withText(root, "Cricket Live HD") != null);
        RecyclerView list = Views.first(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView(), RecyclerView.class);
        // The backend's live data yields two channels: index 0 is clicked here, and index 1 is the
        // one the other test uses.
        assertEquals(2, list.getAdapter().getItemCount());
        // Clears intents started during setup, so the next started activity can only come from the
        // click below.
        shadowOf(activity).clearNextStartedActivities();

        list.getChildAt(0).performClick();

        // The click waits on the backend's answer before starting the player, so the intent
        // arrives asynchronously.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c-live-news", started.getStringExtra("CONTENT_ID"));
    }

    @Test
    public void paidChannelAsksForLoginThenForASubscription() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        TestServer.await(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        // This test waits on the fragment type and then on the adapter count, because the list
        // view exists before its data does.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof LiveShowsFragment);
        RecyclerView list = Views.first(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView(), RecyclerView.class);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Scrolling makes the second row bound; findViewHolderForAdapterPosition returns null for
        // a position that is not laid out.
        list.scrollToPosition(1);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        shadowOf(activity).clearNextStartedActivities();

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Signed out, clicking this channel shows the login sheet instead of starting any screen.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof LoginSheet);
        Views.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Login").performClick();
        // The Login button starts the login screen at once, so no wait is needed before reading
        // the intent.
        assertEquals(LoginOrRegistrationActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signing a freshly added user in changes what the same click does, from login to
        // subscribe, without rebuilding the activity.
        TestServer.signIn(activity, TestServer.start().store().addUser("Lina Viewer", "9000000171", "lina@example.com", "pass-1234"));
        // The holder is looked up again after sign-in because the list may have rebound its rows.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof SubscribeDialog);
        Views.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Subscribe").performClick();
        Intent subscribe = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSubscriptionActivity.class.getName(), subscribe.getComponent().getClassName());
        // The subscription screen receives the canvas of the clicked content through CANVAS_CODE.
        assertEquals("LIVE", subscribe.getStringExtra("CANVAS_CODE"));
    }
}
