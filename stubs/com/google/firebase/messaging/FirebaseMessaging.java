/*
 * Stand-in for Firebase Cloud Messaging (not served here): keeps the topics the app subscribes to
 * in memory (getSubscribedTopics() reads them for tests) and hands out a registration token that
 * is made once per install and kept in the application's SharedPreferences. No message arrives.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Pattern;

public final class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static final String PREFS = "com.google.firebase.messaging.standin";
    private static final String TOKEN_KEY = "token";
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final Set<String> TOPICS = new TreeSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        String name = topicName(topic);
        if (name == null) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (TOPICS) {
            TOPICS.add(name);
        }
        Log.i(TAG, "subscribed to " + name);
        // Firebase completes this task only after the messaging backend confirms the subscription,
        // and it can fail on network errors; here it succeeds at once, and only the in-memory set
        // changes, which is lost when the process ends.
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        String name = topicName(topic);
        if (name == null) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (TOPICS) {
            TOPICS.remove(name);
        }
        Log.i(TAG, "unsubscribed from " + name);
        return Tasks.forResult(null);
    }

    /** The install's registration token: made once, then read back from SharedPreferences. */
    public Task<String> getToken() {
        Context context = applicationContext();
        if (context == null) {
            return Tasks.forException(new IllegalStateException("no application context"));
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (FirebaseMessaging.class) {
            String token = prefs.getString(TOKEN_KEY, null);
            if (token == null) {
                // Firebase's token comes from the messaging servers and can later be replaced
                // (reported through onNewToken); this one is random, reaches no server and is
                // never replaced once stored.
                token = "local-" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(TOKEN_KEY, token).commit();
            }
            return Tasks.forResult(token);
        }
    }

    private static String topicName(String topic) {
        if (topic == null) {
            return null;
        }
        String name = topic.startsWith("/topics/") ? topic.substring("/topics/".length()) : topic;
        return TOPIC.matcher(name).matches() ? name : null;
    }

    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }

    // ---- for tests (not part of the Firebase API) ----

    /** The topics subscribed to now, sorted. */
    public static Set<String> getSubscribedTopics() {
        synchronized (TOPICS) {
            return Collections.unmodifiableSet(new TreeSet<>(TOPICS));
        }
    }

    public static void resetForTest() {
        synchronized (TOPICS) {
            TOPICS.clear();
        }
    }
}
