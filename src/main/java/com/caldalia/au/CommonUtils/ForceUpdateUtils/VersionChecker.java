package com.caldalia.au.CommonUtils.ForceUpdateUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.VolleySingleton;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Compares the installed version with the backend's app-status JSON (ApiUrls.appVersionUrl) and,
 * when an update is due, tells the user with a dialog on the calling screen:
 * <pre>
 * { "latestVersionCode": 209, "latestVersionName": "2.0.9",
 *   "minimumVersionCode": 205, "updateUrl": "market://details?id=..." }
 * </pre>
 * Below minimumVersionCode the update is forced (a dialog that cannot be dismissed); below
 * latestVersionCode it is optional (offered once per process for each latest version); otherwise
 * nothing is shown. A failed or unreadable response shows nothing.
 */
public class VersionChecker {

    public enum UpdateType {NONE, OPTIONAL, FORCED}

    private static final String TAG = "VERSION_CHECK";

    /** The latest version code already offered as an optional update in this process. */
    private static long offeredVersionCode = -1;
    /** The update dialog on screen, so that several screens checking at once show only one. */
    private static WeakReference<AlertDialog> shownDialog;

    private final Activity activity;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fetches the app status and shows the forced or optional update dialog when one is due.
     */
    public void check() {
        if (activity == null) {
            return;
        }
        final long currentVersionCode = getCurrentVersionCode();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ApiUrls.appVersionUrl, null,
                response -> {
                    try {
                        UpdateType type = decide(currentVersionCode, response);
                        if (type != UpdateType.NONE) {
                            showUpdateDialog(type, response);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "app status not applied", e);
                    }
                },
                error -> Log.e(TAG, "app status not fetched: " + error));
        request.setShouldCache(false);
        VolleySingleton.getInstance(activity).addToRequestQueue(request, TAG);
    }

    /**
     * The decision: FORCED below minimumVersionCode, OPTIONAL below latestVersionCode, else NONE.
     * Missing codes count as 0, so an empty status never asks for an update.
     */
    public static UpdateType decide(long currentVersionCode, JSONObject appStatus) {
        if (appStatus == null) {
            return UpdateType.NONE;
        }
        long minimumVersionCode = appStatus.optLong("minimumVersionCode", 0);
        long latestVersionCode = appStatus.optLong("latestVersionCode", 0);
        if (currentVersionCode < minimumVersionCode) {
            return UpdateType.FORCED;
        }
        if (currentVersionCode < latestVersionCode) {
            return UpdateType.OPTIONAL;
        }
        return UpdateType.NONE;
    }

    @SuppressWarnings("deprecation")
    private long getCurrentVersionCode() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showUpdateDialog(UpdateType type, JSONObject appStatus) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (isDialogShowing()) {
            return;
        }
        long latestVersionCode = appStatus.optLong("latestVersionCode", 0);
        if (type == UpdateType.OPTIONAL && offeredVersionCode == latestVersionCode) {
            return;
        }
        final String updateUrl = appStatus.optString("updateUrl", "");
        String versionName = appStatus.optString("latestVersionName", "");
        String message = (type == UpdateType.FORCED)
                ? "This version of the app is no longer supported. Please update to continue."
                : "A new version of the app is available.";
        if (!versionName.isEmpty()) {
            message = message + " (v" + versionName + ")";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage(message)
                .setPositiveButton("Update", null);
        if (type == UpdateType.FORCED) {
            builder.setCancelable(false);
        } else {
            offeredVersionCode = latestVersionCode;
            builder.setNegativeButton("Later", (dialog, which) -> dialog.dismiss());
        }
        AlertDialog dialog = builder.create();
        dialog.setOwnerActivity(activity);
        shownDialog = new WeakReference<>(dialog);
        dialog.show();
        // Set after show so that, for a forced update, tapping Update leaves the dialog up.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            openStore(updateUrl);
            if (type == UpdateType.OPTIONAL) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A dialog counts only while its screen is alive: a screen finished under a forced dialog
     * does not keep later screens from showing theirs.
     */
    private static boolean isDialogShowing() {
        AlertDialog dialog = shownDialog == null ? null : shownDialog.get();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        Activity owner = dialog.getOwnerActivity();
        return owner != null && !owner.isFinishing() && !owner.isDestroyed();
    }

    private void openStore(String updateUrl) {
        String packageName = activity.getPackageName();
        String url = (updateUrl == null || updateUrl.isEmpty()) ? "market://details?id=" + packageName : updateUrl;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
