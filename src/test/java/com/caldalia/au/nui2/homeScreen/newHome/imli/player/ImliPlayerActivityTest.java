package com.caldalia.au.nui2.homeScreen.newHome.imli.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caldalia.au.BackgroundServices.imli.ImliAudioService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.databinding.ProgressRecyclerBindingBase;
import server.BackendServer;
import testsupport.TestServer;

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
        Application app = RuntimeEnvironment.getApplication();
        TestServer.signIn(app, server.store().addUser("Audio Listener", "9000180301", "audio@example.com", "pass-1234"));
        // The system's side of startService and bindService: the service the player binds to.
        ServiceController<ImliAudioService> audio = Robolectric.buildService(ImliAudioService.class, new Intent(app, ImliAudioService.class)).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImliAudioService.class), audio.get().onBind(null));
        // As on Android, unbinding a connection that was never bound throws (the screen unbinds before its first bind).
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        try {
            Intent intent = new Intent(app, ImliPlayerActivity.class).putExtra("TITLE_YEAR_SLUG", "tales-from-the-hills-2021");
            ImliPlayerActivity activity = Robolectric.buildActivity(ImliPlayerActivity.class, intent).setup().get();
            ProgressRecyclerBindingBase screen = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
            TestServer.await(() -> screen.titleText.getText().length() > 0);
            assertEquals("Tales from the Hills", screen.titleText.getText().toString());

            screen.playButton.performClick();
            TestServer.await(() -> audio.get().getCurrentContent() != null);
            assertEquals("c-hills", audio.get().getCurrentContent().getId());
            String url = audio.get().getAllowedToWatch().getFileURL();
            assertTrue(url, url.endsWith("/hls/c-hills/master.m3u8"));
        } finally {
            audio.destroy();
        }
    }
}
