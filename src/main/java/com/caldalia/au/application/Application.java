package com.caldalia.au.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.caldalia.au.CommonUtils.CleverTapUtils.ClevertapCommonUtils;

import S2.ObjectBoxModel;
import io.objectbox.BoxStore;

/**
 * The app's application object: it holds what lives as long as the process: the analytics
 * session id, made once per process start, the ObjectBox store of downloads and notifications,
 * and the notification channel the player services post to.
 */
public class Application extends android.app.Application {

    /** The channel of the audio and offline players' notifications. */
    public static final String PLAYER_CHANNEL_ID = "ImliPlayerChannel";

    private String sessionId;
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        sessionId = ClevertapCommonUtils.generateSessionForAnalytics();
        createNotificationChannels();
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The store is opened on first use, so a start that never touches it needs no native library. */
    public synchronized BoxStore getBoxStore() {
        if (boxStore == null) {
            boxStore = ObjectBoxModel.createObjectBoxModel().androidContext(this).build();
        }
        return boxStore;
    }

    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(PLAYER_CHANNEL_ID, "Player",
                    NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
