/*
 * Stand-in for Firebase Analytics (not served here): keeps every logged event, the user id and the
 * user properties in memory (the last MAX_EVENTS events, readable through getLoggedEvents() for
 * tests) and writes each to the log under the tag "FirebaseAnalytics". Nothing leaves the device.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    /** How many events the in-memory log keeps; older ones are dropped first. */
    public static final int MAX_EVENTS = 500;

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final LinkedList<LoggedEvent> EVENTS = new LinkedList<>();
    private static final Map<String, String> USER_PROPERTIES = new LinkedHashMap<>();
    private static String userId;

    /** The standard event names the app logs. */
    public static final class Event {
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String VIEW_ITEM = "view_item";

        private Event() {
        }
    }

    /** The standard parameter names the app sets. */
    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String METHOD = "method";
        public static final String SCREEN_NAME = "screen_name";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";

        private Param() {
        }
    }

    /** One logged event: its name, a copy of its parameters and the user id at that moment. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;
        public final String userId;
        public final long timeMillis;

        LoggedEvent(String name, Bundle params, String userId, long timeMillis) {
            this.name = name;
            this.params = params;
            this.userId = userId;
            this.timeMillis = timeMillis;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        if (name == null || name.isEmpty()) {
            Log.w(TAG, "event without a name dropped");
            return;
        }
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        LoggedEvent event;
        synchronized (FirebaseAnalytics.class) {
            event = new LoggedEvent(name, copy, userId, System.currentTimeMillis());
            EVENTS.addLast(event);
            while (EVENTS.size() > MAX_EVENTS) {
                EVENTS.removeFirst();
            }
        }
        Log.i(TAG, "logEvent " + event);
    }

    public void setUserId(String id) {
        synchronized (FirebaseAnalytics.class) {
            userId = id;
        }
        Log.i(TAG, "setUserId " + id);
    }

    /** Sets a user property; a null value removes it. */
    public void setUserProperty(String name, String value) {
        synchronized (FirebaseAnalytics.class) {
            if (value == null) {
                USER_PROPERTIES.remove(name);
            } else {
                USER_PROPERTIES.put(name, value);
            }
        }
        Log.i(TAG, "setUserProperty " + name + "=" + value);
    }

    // ---- read-outs for tests (not part of the Firebase API) ----

    /** The events logged so far, oldest first (at most MAX_EVENTS). */
    public static synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(EVENTS));
    }

    public static synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(USER_PROPERTIES));
    }

    public static synchronized String getUserId() {
        return userId;
    }

    /** Forgets the logged events, the user id and the user properties. */
    public static synchronized void reset() {
        EVENTS.clear();
        USER_PROPERTIES.clear();
        userId = null;
    }
}
