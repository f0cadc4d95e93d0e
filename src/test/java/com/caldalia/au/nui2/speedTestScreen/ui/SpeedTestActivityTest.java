/*
 * A single Robolectric test starts the in-process backend, presses the speed test's start button
 * and waits for the share button to show, taking that as the end of all three measurements. The
 * three labels are then checked against number formats. The server's log must also hold the
 * download GET and the upload POST.
 */
package com.caldalia.au.nui2.speedTestScreen.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.AbstractSpeedTestBinding;
import server.BackendServer;
import testsupport.TestServer;

/** Speed test: ping, download and upload are measured against the server. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {

    @Test
    public void measuresPingDownloadAndUploadAgainstTheServer() {
        BackendServer server = TestServer.start();
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        // The layout's root view is the first child of the content frame, and its binding gives
        // the named views.
        AbstractSpeedTestBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.startButton.performClick();

        TestServer.await(() -> binding.shareButton.getVisibility() == View.VISIBLE);
        // Only the shape is checked, e.g. "42 ms" or "12.34 Mbps", since measured values vary
        // between runs.
        assertTrue(binding.pingLabel.getText().toString().matches("\\d+ ms"));
        assertTrue(binding.downloadLabel.getText().toString().matches("\\d+\\.\\d\\d Mbps"));
        assertTrue(binding.uploadLabel.getText().toString().matches("\\d+\\.\\d\\d Mbps"));
        // The bytes query value is left open, so any requested size matches.
        assertTrue(server.logLines().stream().anyMatch(l -> l.startsWith("GET /api/i/api/v1/speedTest/download/cdiOpn?bytes=")));
        assertTrue(server.logLines().stream().anyMatch(l -> l.startsWith("POST /api/i/api/v1/speedTest/upload/cdiOpn -> 200")));
    }
}
