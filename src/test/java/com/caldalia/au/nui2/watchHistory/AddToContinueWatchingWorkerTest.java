/*
 * Runs the continue-watching worker directly, without WorkManager scheduling, on the input the
 * player builds when it is destroyed. It seeds a history record at 60 of 5400, then runs doWork
 * with seekTime 754. It checks that the worker succeeds and that PlayerState emits exactly one
 * next value. It then plays the same title through MediaLandingActivityTest's helpers and checks
 * that the is-allowed response carries the record id and 754.
 */
package com.caldalia.au.nui2.watchHistory;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivityTest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import app.player.PlayerState;
import io.reactivex.disposables.Disposable;
import server.BackendServer;
import testsupport.TestServer;

/** The continue-watching sync a player queues when it closes: the position reaches the backend, whose next is-allowed answer carries it. */
@RunWith(RobolectricTestRunner.class)
public class AddToContinueWatchingWorkerTest {

    @Test
    public void sendsThePositionThatTheNextPlayIsGiven() {
        BackendServer server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        String user = server.store().addUser("Resume Viewer", "9000180601", "resume@example.com", "pass-1234");
        String record = server.store().addWatchHistory(user, "c-lasttrain", 60, 5400);
        String token = server.store().issueAccessToken(user);
        TestServer.signIn(app, user);

        // The input PlayerActivity gives the worker when it is destroyed.
        Data input = new Data.Builder()
                .putString("MovieSeekTimePojo", "{\"id\":\"" + record + "\",\"seekTime\":754,\"totalTime\":5400}")
                .putString("CanvasCode", "DEFAULT")
                .putString("auth", "bearer " + token)
                .build();
        // Runnable::run executors keep any work these parameters hand off on the calling thread;
        // the run attempt count is 0.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0,
                Runnable::run, new WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(), null, null);
        // A one-element array lets the lambda count, since captured locals must be effectively
        // final.
        int[] homeRefreshes = new int[1];
        Disposable refresh = PlayerState.getInstance().getNext().subscribe(next -> homeRefreshes[0]++);
        // The baseline is read after subscribing, so any value delivered on subscription is not
        // counted.
        int before = homeRefreshes[0];
        try {
            assertEquals(ListenableWorker.Result.success(), new AddToContinueWatchingWorker(app, params).doWork());
        } finally {
            // Disposed in finally, so the subscription does not outlive the test even when the
            // assertion throws.
            refresh.dispose();
        }
        assertEquals(before + 1, homeRefreshes[0]);

        ResponseForAllowedToWatch allowed = (ResponseForAllowedToWatch) MediaLandingActivityTest
                .playAndAwaitPlayer(MediaLandingActivityTest.open("last-train-to-pune-2020")).getSerializableExtra("ISALLOWED_POJO");
        assertEquals(record, allowed.getWatchHistoryId());
        // 754 replaces the seeded 60, so the worker's position reached the backend and came back
        // on the next play.
        assertEquals(Integer.valueOf(754), allowed.getSeekTime());
    }
}
