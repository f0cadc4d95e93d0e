package startup;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.VolleySingleton;

/**
 * The start-up check: asks the backend whether it is under maintenance and, when it is, tells the
 * user and closes the app instead of letting every screen fail.
 */
public final class AppStartup {

    private AppStartup() {
    }

    public static void run(Activity activity) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ApiUrls.serverMaintenanceUrl, null,
                response -> {
                    if (response.optBoolean("underMaintenance") && !activity.isFinishing()) {
                        new AlertDialog.Builder(activity)
                                .setMessage(response.optString("message", "We are under maintenance. Please try again later."))
                                .setCancelable(false)
                                .setPositiveButton("OK", (dialog, which) -> activity.finishAffinity())
                                .show();
                    }
                },
                error -> { });
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(activity).addToRequestQueue(request, "SERVER_MAINTENANCE");
    }
}
