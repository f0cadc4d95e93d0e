package com.caldalia.au.application;

import com.caldalia.au.CommonUtils.CleverTapUtils.ClevertapCommonUtils;

/**
 * The app's application object: it holds what lives as long as the process, starting with the
 * analytics session id, made once per process start.
 */
public class Application extends android.app.Application {

    private String sessionId;

    @Override
    public void onCreate() {
        super.onCreate();
        sessionId = ClevertapCommonUtils.generateSessionForAnalytics();
    }

    public String getSessionId() {
        return sessionId;
    }
}
