package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Posted when a setting that needs a fresh start changed (language, theme): MainActivity restarts.
 */
public class RestartAppEvent {

    public RestartAppEvent() {
    }
}
