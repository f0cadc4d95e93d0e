/*
 * Opens MediaLandingActivity by title slug and exercises Play through the backend's entitlement
 * check for a free title, a series, a paid title, a pay-per-view adult title and an audio title.
 * It also covers the watch list and the download request. Tests add a fresh signed-in user with
 * signedInUser and add subscriptions or rentals to the store between clicks, so the same page gets
 * a different answer on the next Play. The public static helpers open, playAndAwaitPlayer and
 * awaitStarted are also used by other tests. awaitDialog and clickText handle the dialogs, and
 * DownloadRequests captures download events on the default EventBus.
 */
package com.caldalia.au.nui2.mediaLandingScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRequestEvent;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import com.caldalia.au.nui2.playerScreen.PlayerActivity;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.CensorWarningDialog;
import app.dialogs.LoginSheet;
import app.dialogs.PayPerViewDialog;
import app.dialogs.QualitySelectionDialog;
import app.dialogs.SubscribeDialog;
import server.BackendServer;
import testsupport.TestServer;

/** The title page: details from the backend, Play through the entitlement check, watch list, download request. */
@RunWith(RobolectricTestRunner.class)
public class MediaLandingActivityTest {

    /**
     * Static so the count carries across tests in the same JVM and each added user gets a distinct
     * name, phone and email; the first call gives "Landing Viewer 1", phone "90001800" + 11 =
     * "9000180011".
     */
    private static int users;
    private BackendServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    /**
     * Adds a user to the store and signs it in on the application; callers attach subscriptions or
     * rentals to the returned id.
     */
    private String signedInUser() {
        users++;
        String user = server.store().addUser("Landing Viewer " + users, "90001800" + (10 + users), "landing" + users + "@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    public static MediaLandingActivity open(String slug) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaLandingActivity.class).putExtra("TITLE_YEAR_SLUG", slug);
        MediaLandingActivity activity = Robolectric.buildActivity(MediaLandingActivity.class, intent).setup().get();
        // A non-empty title text is the sign that the details request has answered.
        TestServer.await(() -> ((TextView) activity.findViewById(R.id.titleText)).getText().length() > 0);
        return activity;
    }

    /** Clicks Play and waits for the player the page starts; returns the intent that starts it. */
    public static Intent playAndAwaitPlayer(Activity activity) {
        activity.findViewById(R.id.playButton).performClick();
        return awaitStarted(activity, PlayerActivity.class);
    }

    /**
     * Peeks without consuming on every poll and accepts only an intent whose component is the
     * given screen; only then is that intent taken off with getNextStartedActivity and returned.
     */
    public static Intent awaitStarted(Activity activity, Class<?> screen) {
        // One-element array so the lambda can hold the peeked intent.
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(activity).peekNextStartedActivity()) != null
                && screen.getName().equals(started[0].getComponent().getClassName()));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Requires both the type and isShowing, so an earlier dialog of the same type that was already
     * dismissed does not end the wait.
     */
    private static <T extends Dialog> T awaitDialog(Class<T> type) {
        TestServer.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Recurses through the whole tree and clicks every TextView whose text contains the string,
     * not only the first match; a ViewGroup is searched, never clicked.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void showsTheTitleAndPlaysAFreeTitleWithTheAllowedStream() {
        MediaLandingActivity activity = open("last-train-to-pune-2020");
        assertEquals("Last Train to Pune", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // The censor rating comes from the same details response as the title.
        assertEquals("13+", ((TextView) activity.findViewById(R.id.censorRatingText)).getText().toString());

        // This title needs no entitlement, so Play leads straight to the player with no sign-in.
        Intent player = playAndAwaitPlayer(activity);
        ResponseForAllowedToWatch allowed = (ResponseForAllowedToWatch) player.getSerializableExtra("ISALLOWED_POJO");
        assertEquals("c-lasttrain", player.getStringExtra("CONTENT_ID"));
        assertEquals("m-lasttrain", player.getStringExtra("MEDIA_ID"));
        // Compared by suffix because the host is the local server's.
        assertTrue(allowed.getFileURL(), allowed.getFileURL().endsWith("/hls/c-lasttrain/master.m3u8"));
    }

    @Test
    public void seriesShowsItsSeasonsAndPlaysEpisodesOfEach() {
        MediaLandingActivity activity = open("the-monsoon-files-2021");
        ViewGroup seasons = activity.findViewById(R.id.seasonsLayout);
        assertEquals(2, seasons.getChildCount());
        assertEquals("Season 1", ((TextView) seasons.getChildAt(0).findViewById(R.id.seasonTitle)).getText().toString());

        // Season one's episode needs a subscription, so a signed-in user gets the gold package
        // before Play.
        server.store().addSubscription(signedInUser(), "pkg-gold-monthly", 30);
        // Play starts the first episode of season one.
        assertEquals("c-monsoon-s1e1", playAndAwaitPlayer(activity).getStringExtra("CONTENT_ID"));

        RecyclerView secondSeason = seasons.getChildAt(1).findViewById(R.id.episodesRecyclerView);
        TestServer.await(() -> secondSeason.getChildCount() > 0);
        // Episodes start from their image; the same subscription also covers season two.
        secondSeason.getChildAt(0).findViewById(R.id.roundedImage).performClick();
        assertEquals("c-monsoon-s2e1", awaitStarted(activity, PlayerActivity.class).getStringExtra("CONTENT_ID"));
    }

    @Test
    public void paidTitleFollowsTheUsersEntitlement() {
        MediaLandingActivity activity = open("paper-kites-2023");
        activity.findViewById(R.id.playButton).performClick();
        // Signed out, Play shows the login sheet; it is dismissed so the same page can be used
        // again.
        awaitDialog(LoginSheet.class).dismiss();

        String user = signedInUser();
        activity.findViewById(R.id.playButton).performClick();
        // Signed in without a subscription, Play shows the subscribe dialog instead.
        awaitDialog(SubscribeDialog.class).dismiss();

        // The store is asked again on every Play, so adding the package now lets the same button
        // reach the player.
        server.store().addSubscription(user, "pkg-silver-monthly", 30);
        Intent player = playAndAwaitPlayer(activity);
        assertEquals("c-paperkites", player.getStringExtra("CONTENT_ID"));
    }

    @Test
    public void payPerViewTitleOffersNoDownload() {
        MediaLandingActivity activity = open("midnight-ledger-2023");
        // Pay-per-view titles hide the download button.
        assertEquals(View.GONE, activity.findViewById(R.id.downloadButton).getVisibility());
    }

    @Test
    public void adultTitleAsksForConfirmationThenChecksTheRental() {
        String user = signedInUser();
        MediaLandingActivity activity = open("midnight-ledger-2023");
        // Waiting for the price layout makes sure the page has loaded its pay-per-view details
        // before Play is clicked.
        TestServer.await(() -> activity.findViewById(R.id.payPerViewPriceLayout).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.playButton).performClick();
        // An adult title shows the censor warning first; confirming leads to the rental check,
        // which without a rental shows the pay-per-view dialog.
        clickText(awaitDialog(CensorWarningDialog.class).getWindow().getDecorView(), "Continue");
        awaitDialog(PayPerViewDialog.class).dismiss();

        // With a rental in the store, the same steps end in the player.
        server.store().addRental(user, "midnight-ledger-2023", 72);
        activity.findViewById(R.id.playButton).performClick();
        clickText(awaitDialog(CensorWarningDialog.class).getWindow().getDecorView(), "Continue");
        assertEquals("c-ledger", awaitStarted(activity, PlayerActivity.class).getStringExtra("CONTENT_ID"));
    }

    @Test
    public void watchListAddAndRemoveGoThroughTheServer() {
        signedInUser();
        MediaLandingActivity activity = open("kitchen-kings-2022");
        View add = activity.findViewById(R.id.addToWatchlistButton);
        View remove = activity.findViewById(R.id.removeFromWatchlistButton);
        // The page's own watch-list check has answered once exactly one of the two buttons shows.
        TestServer.await(() -> add.getVisibility() != remove.getVisibility());

        add.performClick();
        TestServer.await(() -> remove.getVisibility() == View.VISIBLE && add.getVisibility() == View.GONE);
        // A second page for the same title also shows Remove, so the addition is held by the
        // server and not only by the first page.
        MediaLandingActivity again = open("kitchen-kings-2022");
        TestServer.await(() -> again.findViewById(R.id.removeFromWatchlistButton).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.addToWatchlistButton).getVisibility() == View.GONE);

        // Removal happens on the first page, whose buttons are still attached.
        remove.performClick();
        TestServer.await(() -> add.getVisibility() == View.VISIBLE && remove.getVisibility() == View.GONE);
    }

    @Test
    public void audioTitleOpensTheAudioPlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaLandingActivity.class).putExtra("TITLE_YEAR_SLUG", "tales-from-the-hills-2021");
        MediaLandingActivity activity = Robolectric.buildActivity(MediaLandingActivity.class, intent).setup().get();
        // An audio title starts ImliPlayerActivity on load with no Play click, passing the same
        // slug on.
        Intent audio = awaitStarted(activity, ImliPlayerActivity.class);
        assertEquals("tales-from-the-hills-2021", audio.getStringExtra("TITLE_YEAR_SLUG"));
        // The landing page finishes itself after handing over to the audio player.
        assertTrue(activity.isFinishing());
    }

    /** Stands where the download service listens for the page's requests. */
    public static class DownloadRequests {
        final List<DownloadRequestEvent> requests = new ArrayList<>();

        @Subscribe
        public void onEvent(DownloadRequestEvent event) {
            requests.add(event);
        }
    }

    @Test
    public void downloadButtonRequestsTheAllowedFileAtTheChosenQuality() {
        signedInUser();
        DownloadRequests downloads = new DownloadRequests();
        List<DownloadRequestEvent> requests = downloads.requests;
        // Registered before the page opens and unregistered in finally, so the listener never
        // outlives the test.
        EventBus.getDefault().register(downloads);
        try {
            MediaLandingActivity activity = open("last-train-to-pune-2020");
            activity.findViewById(R.id.downloadButton).performClick();
            clickText(awaitDialog(QualitySelectionDialog.class).getWindow().getDecorView(), "720");
            // The event is posted only after a quality is picked in the dialog.
            TestServer.await(() -> !requests.isEmpty());
        } finally {
            EventBus.getDefault().unregister(downloads);
        }
        DownloadRequestEvent request = requests.get(0);
        assertEquals("m-lasttrain", request.getParentMediaId());
        assertEquals("Last Train to Pune", request.getParentMediaTitle());
        // Compared by suffix because the host is the local server's.
        assertTrue(request.getMediaFileDownloadUrl(), request.getMediaFileDownloadUrl().endsWith("/files/c-lasttrain-4.mp4"));
    }
}
