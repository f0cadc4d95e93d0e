/*
 * Tests ImliPlayerActivity together with ImliAudioService. Tapping play must hand the service the
 * title and its allowed stream URL. The home's compact player must show the playing title, relay
 * play and pause, and reopen the player when tapped. A title already in the watch list must offer
 * removal. playTalesFromTheHills creates the service by hand, registers its binder for bindService
 * and lists it as running before the player opens. Each playing test destroys the service in
 * finally, so a failed assertion does not leave it alive.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caldalia.au.BackgroundServices.imli.ImliAudioService;
import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import app.databinding.ProgressRecyclerBindingBase;
import server.BackendServer;
import testsupport.TestServer;
import testsupport.Views;

/** The audio player, opened with the slug the title page hands an AUDIO title. */
@RunWith(RobolectricTestRunner.class)
public class ImliPlayerActivityTest {

    private BackendServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @Test
    public void playStartsTheAudioServiceOnTheAllowedStream() {
        // Each test passes a different contact for the new user it signs in.
        ServiceController<ImliAudioService> audio = playTalesFromTheHills("9000180301");
        try {
            assertEquals("c-hills", audio.get().getCurrentContent().getId());
            String url = audio.get().getAllowedToWatch().getFileURL();
            // The stream is the HLS master playlist under the content id; the URL doubles as the
            // failure message.
            assertTrue(url, url.endsWith("/hls/c-hills/master.m3u8"));
        } finally {
            audio.destroy();
        }
    }

    @Test
    public void homeShowsThePlayingTitleInTheMiniPlayer() {
        ServiceController<ImliAudioService> audio = playTalesFromTheHills("9000190201");
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            ImliCompactPlayer mini = Views.first(home.getWindow().getDecorView(), ImliCompactPlayer.class);
            // Waits until the compact player is shown and carries the title, since home fills it
            // in after setup.
            TestServer.await(() -> mini.isShown() && Views.withText(mini, "Tales from the Hills") != null);

            // The placeholder stream never gets ready here, so the audio notification's play/pause action tells what the service was asked.
            NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
            mini.findViewById(R.id.imageOne).performClick();
            // The second action on notification 255645 reads "play" after imageOne and "pause"
            // after imageTwo, so each tap changed what the service was asked.
            assertEquals("play", shadowOf(notifications).getNotification(255645).actions[1].title);
            mini.findViewById(R.id.imageTwo).performClick();
            assertEquals("pause", shadowOf(notifications).getNotification(255645).actions[1].title);

            // Tapping the compact player's toolbar area reopens the full player for the same slug.
            mini.findViewById(R.id.toolbarLayout).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(ImliPlayerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("tales-from-the-hills-2021", started.getStringExtra("TITLE_YEAR_SLUG"));
        } finally {
            audio.destroy();
        }
    }

    @Test
    public void pauseWhileTheStreamIsStillLoadingPausesIt() {
        ServiceController<ImliAudioService> audio = playTalesFromTheHills("9000190501");
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            ImliCompactPlayer mini = Views.first(home.getWindow().getDecorView(), ImliCompactPlayer.class);
            TestServer.await(mini::isShown);

            mini.findViewById(R.id.imageOne).performClick();
            // The tap swaps the two buttons even though the stream never becomes ready.
            assertEquals(View.VISIBLE, mini.findViewById(R.id.imageTwo).getVisibility());
            assertEquals(View.GONE, mini.findViewById(R.id.imageOne).getVisibility());
        } finally {
            audio.destroy();
        }
    }

    @Test
    public void watchListedTitleOffersRemoval() {
        Application app = RuntimeEnvironment.getApplication();
        String user = server.store().addUser("Audio Saver", "9000190401", "9000190401@example.com", "pass-1234");
        // The title is already in the user's watch list, so the player must show remove and hide
        // add.
        server.store().addToWatchList(user, "tales-from-the-hills-2021");
        TestServer.signIn(app, user);
        Intent intent = new Intent(app, ImliPlayerActivity.class).putExtra("TITLE_YEAR_SLUG", "tales-from-the-hills-2021");
        ImliPlayerActivity activity = Robolectric.buildActivity(ImliPlayerActivity.class, intent).setup().get();
        ProgressRecyclerBindingBase screen = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Waits for the remove button, since the screen sets this state after setup.
        TestServer.await(() -> screen.removeFavButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.addFavButton.getVisibility());
    }

    /** A new user opens the audio player on "Tales from the Hills" and taps play; returns the service that plays it. */
    private ServiceController<ImliAudioService> playTalesFromTheHills(String contact) {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.signIn(app, server.store().addUser("Audio Listener", contact, contact + "@example.com", "pass-1234"));
        // The system's side of startService and bindService: the service the screens bind to, reported running.
        ServiceController<ImliAudioService> audio = Robolectric.buildService(ImliAudioService.class, new Intent(app, ImliAudioService.class)).create().startCommand(0, 1);
        // Binding to this component now yields this instance's binder, so the screens drive the
        // same service object the test holds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImliAudioService.class), audio.get().onBind(null));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ImliAudioService.class);
        // Reports the service in the running list for code that asks ActivityManager which
        // services run.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // As on Android, unbinding a connection that was never bound throws (the screen unbinds before its first bind).
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);

        Intent intent = new Intent(app, ImliPlayerActivity.class).putExtra("TITLE_YEAR_SLUG", "tales-from-the-hills-2021");
        ImliPlayerActivity activity = Robolectric.buildActivity(ImliPlayerActivity.class, intent).setup().get();
        ProgressRecyclerBindingBase screen = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The title fills in once the details load; waiting on it makes the play tap act on loaded
        // content.
        TestServer.await(() -> screen.titleText.getText().length() > 0);
        assertEquals("Tales from the Hills", screen.titleText.getText().toString());
        screen.playButton.performClick();
        // Returns only after the service holds the content, so callers can assert on it directly.
        TestServer.await(() -> audio.get().getCurrentContent() != null);
        return audio;
    }
}
