/*
 * Tapping start or retry resets the labels and queues runTest on a single-thread executor. That
 * thread times five small requests for ping and jitter, then one capped download and one capped
 * upload. Each step posts its progress and results through a main-looper Handler, so views change
 * only on the UI thread. The volatile cancelled flag, set in onDestroy, stops the transfer loops.
 * resultText, written by the worker before its final post, is the text the share button sends.
 */
package com.caldalia.au.nui2.speedTestScreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.databinding.AbstractSpeedTestBinding;

/**
 * Measures the connection to the app's backend: ping and jitter over a few small requests, then
 * the download and the upload speed over one timed transfer each. The gauge follows the running
 * speed, and the results can be shared as text.
 */
public class SpeedTestActivity extends AppCompatActivity {

    /**
     * Five samples give four gaps between neighbours, which is the divisor for jitter.
     */
    private static final int PING_COUNT = 5;
    // A transfer stops at this many bytes or after TRANSFER_MILLIS, whichever comes first.
    private static final int TRANSFER_BYTES = 10 * 1024 * 1024;
    private static final long TRANSFER_MILLIS = 8000;
    // The gauge counts hundredths of a Mbps, so it is full at 100 Mbps.
    private static final int GAUGE_MAX = 10000;

    AbstractSpeedTestBinding binding;
    /**
     * One thread, so queued runs go one after another and never overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so the worker's loops see the write made on the main thread in onDestroy.
     */
    private volatile boolean cancelled;
    /**
     * Written on the worker and read on the main thread; the share button is shown only by the
     * post made after this write.
     */
    private String resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_test);
        binding.appBar.setTitle(getString(R.string.speed_test_title));
        binding.appBar.setOnBackPressedListener(this::finish);
        binding.gaugeView.setMaxValue(GAUGE_MAX);
        binding.unitText.setText("Mbps");
        binding.resultsLayout.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.shareButton.setVisibility(View.GONE);
        binding.startButton.setOnClickListener(v -> startTest());
        binding.retryButton.setOnClickListener(v -> startTest());
        binding.shareButton.setOnClickListener(v -> shareResult());
    }

    @Override
    protected void onDestroy() {
        // A running transfer sees the flag and stops; the executor's thread is interrupted.
        cancelled = true;
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Clears the last run's figures to "-" first, so old and new results never mix on screen.
     */
    private void startTest() {
        binding.startButton.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.shareButton.setVisibility(View.GONE);
        binding.resultsLayout.setVisibility(View.VISIBLE);
        binding.pingLabel.setText("-");
        binding.jitterLabel.setText("-");
        binding.downloadLabel.setText("-");
        binding.uploadLabel.setText("-");
        executor.execute(this::runTest);
    }

    /**
     * Runs on the executor's thread; every view change is posted to the main thread.
     */
    private void runTest() {
        try {
            showStatus("Ping");
            long[] pings = new long[PING_COUNT];
            for (int i = 0; i < PING_COUNT; i++) {
                long start = System.nanoTime();
                // Each sample covers opening the connection, requesting and draining the whole
                // answer, so it includes setup time as well as the round trip.
                HttpURLConnection connection = open(ApiUrls.getMyIpUrl);
                readAll(connection);
                // Dividing nanoseconds by 1,000,000 gives whole milliseconds, truncated.
                pings[i] = (System.nanoTime() - start) / 1000000L;
            }
            long pingSum = 0;
            long jitterSum = 0;
            // Jitter is the mean gap between neighbouring samples: pings 40, 50, 45, 45, 60 give
            // gaps 10, 5, 0, 15, so jitter is 30 / 4 = 7 ms and ping is 240 / 5 = 48 ms.
            for (int i = 0; i < PING_COUNT; i++) {
                pingSum += pings[i];
                if (i > 0) {
                    jitterSum += Math.abs(pings[i] - pings[i - 1]);
                }
            }
            long ping = pingSum / PING_COUNT;
            // PING_COUNT must stay above 1, or this divides by zero.
            long jitter = jitterSum / (PING_COUNT - 1);
            mainHandler.post(() -> {
                binding.pingLabel.setText(ping + " ms");
                binding.jitterLabel.setText(jitter + " ms");
            });

            showStatus("Download");
            double download = measureDownload();
            mainHandler.post(() -> binding.downloadLabel.setText(formatMbps(download) + " Mbps"));

            showStatus("Upload");
            double upload = measureUpload();
            // Set on the worker before the post below, which is what reveals the share button.
            resultText = "Download " + formatMbps(download) + " Mbps, Upload " + formatMbps(upload)
                    + " Mbps, Ping " + ping + " ms, Jitter " + jitter + " ms";
            mainHandler.post(() -> {
                binding.uploadLabel.setText(formatMbps(upload) + " Mbps");
                binding.statusText.setText("");
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.shareButton.setVisibility(View.VISIBLE);
            });
        } catch (IOException e) {
            // A failure after onDestroy comes from the cancellation, so nothing is posted to the
            // finished activity's views.
            if (cancelled) {
                return;
            }
            mainHandler.post(() -> {
                binding.statusText.setText(getString(R.string.something_went_wrong_please_try_again));
                binding.retryButton.setVisibility(View.VISIBLE);
            });
        }
    }

    private double measureDownload() throws IOException {
        // The URL template receives TRANSFER_BYTES, so 10 MiB is requested; the read may still
        // stop earlier, on time or on cancel.
        HttpURLConnection connection = open(String.format(ApiUrls.speedTestDownloadUrl, TRANSFER_BYTES));
        long bytes = 0;
        // The clock starts before getInputStream, which sends the request, so connecting counts
        // toward the download time.
        long start = System.nanoTime();
        long lastShown = start;
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[16 * 1024];
            int read;
            // cancelled is tested first, so a cancelled run starts no further blocking read.
            while (!cancelled && (read = in.read(buffer)) != -1) {
                bytes += read;
                long now = System.nanoTime();
                // Refreshes the gauge at most every 250 ms rather than on every 16 KiB read.
                if (now - lastShown > 250000000L) {
                    lastShown = now;
                    showSpeed(toMbps(bytes, now - start));
                }
                // Gives up after 8 s on slow links; the speed uses the bytes actually read.
                if (now - start > TRANSFER_MILLIS * 1000000L) {
                    break;
                }
            }
        } finally {
            connection.disconnect();
        }
        // For example, 10,485,760 bytes in 4 s give 83,886,080 bits / 4 / 1e6, about 20.97 Mbps.
        double mbps = toMbps(bytes, System.nanoTime() - start);
        showSpeed(mbps);
        return mbps;
    }

    /**
     * Sends random bytes in chunks, so the transfer can stop early; the time runs until the
     * server has answered, that is until it has received everything.
     */
    private double measureUpload() throws IOException {
        HttpURLConnection connection = open(ApiUrls.speedTestUploadUrl);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Chunked mode sends each write as it happens instead of buffering the whole body, so the
        // loop's timing follows the network.
        connection.setChunkedStreamingMode(16 * 1024);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        byte[] buffer = new byte[16 * 1024];
        new Random().nextBytes(buffer);
        long bytes = 0;
        long start = System.nanoTime();
        long lastShown = start;
        try {
            try (OutputStream out = connection.getOutputStream()) {
                // Each write adds 16 KiB, so a full run takes 640 writes to reach 10 MiB.
                while (!cancelled && bytes < TRANSFER_BYTES) {
                    out.write(buffer);
                    bytes += buffer.length;
                    long now = System.nanoTime();
                    if (now - lastShown > 250000000L) {
                        lastShown = now;
                        showSpeed(toMbps(bytes, now - start));
                    }
                    if (now - start > TRANSFER_MILLIS * 1000000L) {
                        break;
                    }
                }
            }
            // Waits for the server's answer; a status of 400 or more throws here and ends the run.
            readAll(connection);
        } finally {
            connection.disconnect();
        }
        double mbps = toMbps(bytes, System.nanoTime() - start);
        showSpeed(mbps);
        return mbps;
    }

    /**
     * Only configures the connection; nothing goes out until getResponseCode, getInputStream or
     * getOutputStream is called.
     */
    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A 10 s limit on connecting and on each blocking read turns a stalled server into an
        // IOException instead of a hung worker.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // With caching off, every ping reaches the network.
        connection.setUseCaches(false);
        return connection;
    }

    /**
     * Reads the whole answer; an error status counts as a failed test.
     */
    private void readAll(HttpURLConnection connection) throws IOException {
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + connection.getURL());
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                while (in.read(buffer) != -1) {
                    // drained
                }
            }
        } finally {
            // Disconnects on both success and error, so no sample leaves a connection open.
            connection.disconnect();
        }
    }

    private static double toMbps(long bytes, long nanos) {
        // Computes bits per second divided by a million, so 2,000,000 bytes in 0.5 s give
        // 16,000,000 / 0.5 / 1e6 = 32 Mbps. An elapsed time of zero or less returns 0 instead of
        // dividing by zero.
        return nanos <= 0 ? 0 : bytes * 8 / (nanos / 1e9) / 1e6;
    }

    private static String formatMbps(double mbps) {
        // Locale.US keeps a dot as the decimal mark whatever the device locale, so the shared text
        // reads the same everywhere.
        return String.format(Locale.US, "%.2f", mbps);
    }

    private void showStatus(String status) {
        mainHandler.post(() -> binding.statusText.setText(status));
    }

    private void showSpeed(double mbps) {
        mainHandler.post(() -> {
            // Scales to hundredths and clamps the result: 37.5 Mbps shows as 3750, and 150 Mbps is
            // capped at 10000.
            binding.gaugeView.setValue((int) Math.min(mbps * 100, GAUGE_MAX));
            binding.valueText.setText(formatMbps(mbps));
        });
    }

    private void shareResult() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share button becomes visible only after a finished run, so resultText is set by the
        // time it is clicked.
        intent.putExtra(Intent.EXTRA_TEXT, resultText);
        startActivity(Intent.createChooser(intent, getString(R.string.speed_test_title)));
    }
}
