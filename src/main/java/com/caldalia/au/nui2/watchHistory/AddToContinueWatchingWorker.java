/*
 * A background WorkManager job that posts a playback-progress JSON payload to the server. The
 * worker reads three input keys: the payload under MovieSeekTimePojo, the authorization header
 * value under "auth", and an optional canvas code. The canvas code chooses between the normal and
 * the partner update URL. An HTTP 200 response advances the shared PlayerState through
 * triggerNext.
 */
package com.caldalia.au.nui2.watchHistory;

import app.player.PlayerState;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AddToContinueWatchingWorker extends Worker {

    public static final String MovieSeekTimePojo = "MovieSeekTimePojo";
    /**
     * When the value under this key matches CanvasCode.ULLU's name, ignoring case, the upload goes
     * to the partner URL instead of the default one.
     */
    public static final String CANVAS_CODE_KEY = "CanvasCode";

    public AddToContinueWatchingWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {

        String data = getInputData().getString(MovieSeekTimePojo);
        String auth = getInputData().getString("auth");

        uploadToServer(data, auth);

        // Always reports success, whatever the upload's outcome
        return ListenableWorker.Result.success();
    }

    /**
     * Any exception, whether from building the URL, a null payload or a network failure, is caught
     * by the outer catch and ends the upload silently.
     */
    private void uploadToServer(String data, String auth) {

        try {
            String updateTimeUrl = ApiUrls.updateTimeUrl;

            try {
                String canvasCodeKey = getInputData().getString(CANVAS_CODE_KEY);

                if (canvasCodeKey != null && !canvasCodeKey.equalsIgnoreCase("")) {
                    if (canvasCodeKey.equalsIgnoreCase(CanvasCode.ULLU.name())) {
                        updateTimeUrl = ApiUrls.partnerUpdateTimeUrl;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            URL url = new URL(updateTimeUrl);
            HttpURLConnection MyConn = (HttpURLConnection) url.openConnection();
            MyConn.setRequestMethod("POST");

            // The auth string is sent exactly as given, so the caller must include any scheme
            // prefix itself.
            MyConn.setRequestProperty("authorization", auth);

            MyConn.setRequestProperty("Content-Type", "application/json; utf-8");
            MyConn.setRequestProperty("Accept", "application/json");
            MyConn.setDoOutput(true);
            //set the output to true
            try (OutputStream os = MyConn.getOutputStream()) {
                byte[] input = data.getBytes("utf-8");
                os.write(input, 0, input.length);
            }

            // Only an exact 200 triggers the player's next step. Other 2xx codes do not.
            if (MyConn.getResponseCode() == 200) {
                try {
                    PlayerState.getInstance().triggerNext();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Get
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(MyConn.getInputStream(), "utf-8"))) {
                StringBuilder response = new StringBuilder();
                String responseLine = null;
                while ((responseLine = br.readLine()) != null) {
                    response.append(responseLine.trim());
                }

            }


        } catch (Exception e) {
        }

    }

}
