package com.caldalia.au.CommonUtils.NotificationManagerUtil;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldalia.au.CommonUtils.DownloadQueueUtils;
import com.caldalia.au.CommonUtils.EventBusEvents.DownloadPauseResumeEvent;
import com.caldalia.au.application.Application;
import com.caldalia.au.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRequestEvent;
import com.google.gson.Gson;

import io.objectbox.BoxStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the buttons of the download progress notification (DownloadNotifier): ACTION_CANCEL
 * ("cancel_btn") and ACTION_RESUME ("resume_btn"), each carrying the download's group id in
 * EXTRA_ID ("id"). The queued request with that id is handed to the download service as a
 * DownloadCancelRequestEvent or a resume DownloadPauseResumeEvent; a cancel also removes the
 * notification. An id no longer in the queue only clears the notification on cancel.
 */
public class NotificationBroadcast extends BroadcastReceiver {

    public static final String ACTION_CANCEL = "cancel_btn";
    public static final String ACTION_RESUME = "resume_btn";
    public static final String EXTRA_ID = "id";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        int id = intent.getIntExtra(EXTRA_ID, -1);
        String requestJson = null;
        try {
            BoxStore boxStore = ((Application) context.getApplicationContext()).getBoxStore();
            DownloadRequestEvent request = DownloadQueueUtils.getDownloadRequestEvent(boxStore, id);
            if (request != null) {
                requestJson = new Gson().toJson(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ACTION_CANCEL.equals(intent.getAction())) {
            if (requestJson != null) {
                EventBus.getDefault().post(new DownloadCancelRequestEvent(id, requestJson, false));
            }
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(id);
            }
        } else if (ACTION_RESUME.equals(intent.getAction())) {
            if (requestJson != null) {
                EventBus.getDefault().post(new DownloadPauseResumeEvent(id, requestJson, false));
            }
        }
    }
}
