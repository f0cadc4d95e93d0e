/*
 * Plays a title in PlayerActivity using the extras the title page produces, then checks that
 * closing the player queues one continue-watching job. The MediaLandingActivityTest helpers open
 * the title and return the player intent, and the player's current item must be the
 * allowed-to-watch file URL. Only around the close, WorkManager's delegate is swapped for a
 * recording subclass, so the enqueued request can be inspected without running it.
 */
package com.caldalia.au.nui2.playerScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivityTest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.caldalia.au.nui2.watchHistory.AddToContinueWatchingWorker;
import com.google.android.exoplayer2.ui.PlayerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;
import testsupport.TestServer;

/** The VOD player, opened with the extras the title page gives it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * A fresh backend is started before each test, and the user is then created in its store.
     */
    private BackendServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    /**
     * WorkManager that records what is enqueued: its database (SQLite) never opens, as Robolectric's
     * SQLite runs on x86-64 only.
     */
    public static class RecordingWorkManager extends WorkManagerImpl {
        /**
         * Every request passed to enqueue, in call order.
         */
        public final List<WorkRequest> enqueued = new ArrayList<>();

        public RecordingWorkManager(Context context) {
            // The executors passed in discard every command, so nothing WorkManager schedules here
            // runs.
            super(context, new Configuration.Builder().build(), new WorkManagerTaskExecutor(command -> {
            }), WorkDatabase.create(context, command -> {
            }, true));
        }

        @Override
        public Operation enqueue(List<? extends WorkRequest> requests) {
            enqueued.addAll(requests);
            // No Operation is returned; callers get null.
            return null;
        }
    }

    @Test
    public void playsTheAllowedStreamAndQueuesTheResumePointOnClose() throws Exception {
        String user = server.store().addUser("Player Viewer", "9000180201", "player@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        Intent extras = MediaLandingActivityTest.playAndAwaitPlayer(MediaLandingActivityTest.open("last-train-to-pune-2020"));
        ResponseForAllowedToWatch allowed = (ResponseForAllowedToWatch) extras.getSerializableExtra("ISALLOWED_POJO");

        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, extras).setup();
        PlayerView playerView = controller.get().findViewById(R.id.playerView);
        // The media item's URI must equal the file URL from the allowed-to-watch response the
        // title page passed along.
        assertEquals(allowed.getFileURL(), playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());

        RecordingWorkManager work = new RecordingWorkManager(RuntimeEnvironment.getApplication());
        // The delegate is set only around the close, so the job queued by closing lands in the
        // recorder. It is cleared in finally so a failing close does not leave it for other tests.
        WorkManagerImpl.setDelegate(work);
        try {
            controller.pause().stop().destroy();
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
        // Exactly one request is expected: the continue-watching job queued during pause, stop and
        // destroy.
        assertEquals(1, work.enqueued.size());
        WorkSpec spec = work.enqueued.get(0).getWorkSpec();
        assertEquals(AddToContinueWatchingWorker.class.getName(), spec.workerClassName);
        // The job's input holds the resume point as JSON under "MovieSeekTimePojo", whose id must
        // equal the watch-history id from the allowed-to-watch response. It also holds an auth
        // value that begins with "bearer ".
        assertEquals(allowed.getWatchHistoryId(), new JSONObject(spec.input.getString("MovieSeekTimePojo")).getString("id"));
        assertTrue(spec.input.getString("auth").startsWith("bearer "));
    }
}
