/*
 * Stand-in for Firebase Remote Config (not served here): setDefaultsAsync(int) reads the app's
 * defaults XML (<defaultsMap><entry><key>..</key><value>..</value></entry>...</defaultsMap>) from
 * the application's resources; there is no remote, so fetch() and fetchAndActivate() succeed and
 * the defaults stay in force (a test can stand in for the console with setRemoteValuesForTest).
 * getString/getBoolean read the active value, then the default, then "" / false, with Firebase's
 * boolean reading ("1", "true", "t", "yes", "y", "on" are true, case-insensitive).
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** What the console would serve; empty: there is no remote here. */
    private static Map<String, String> remoteValues = Collections.emptyMap();

    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the defaults with the entries of the given XML resource (res/xml). */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = applicationContext();
        if (context == null) {
            return Tasks.forException(new IllegalStateException("no application context to read defaults from"));
        }
        Map<String, String> parsed = new HashMap<>();
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getXml(resourceId);
            String key = null;
            String value = null;
            String tag = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (type == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = (key == null ? "" : key) + parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = (value == null ? "" : value) + parser.getText();
                    }
                } else if (type == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && !key.isEmpty()) {
                        parsed.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "could not read the defaults XML " + resourceId, e);
            return Tasks.forException(e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        synchronized (this) {
            defaults = parsed;
        }
        Log.i(TAG, "defaults set: " + parsed);
        return Tasks.forResult(null);
    }

    /** "Fetches" what the (absent) remote holds; succeeds at once whatever the cache expiration. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (this) {
            synchronized (FirebaseRemoteConfig.class) {
                fetched = new HashMap<>(remoteValues);
            }
        }
        return Tasks.forResult(null);
    }

    /** Fetches, then activates; the result tells whether the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        fetch(0L);
        synchronized (this) {
            boolean changed = fetched != null && !fetched.equals(active);
            if (fetched != null) {
                active = fetched;
                fetched = null;
            }
            return Tasks.forResult(changed);
        }
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value != null) {
            return value;
        }
        value = defaults.get(key);
        if (value != null) {
            return value;
        }
        Log.w(TAG, "no value for key " + key + ", using \"\"");
        return DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized boolean getBoolean(String key) {
        Boolean value = asBoolean(active.get(key));
        if (value == null) {
            value = asBoolean(defaults.get(key));
        }
        return value != null ? value : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private static Boolean asBoolean(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim().toLowerCase(Locale.ROOT);
        if (TRUE.matcher(v).matches()) {
            return Boolean.TRUE;
        }
        if (FALSE.matcher(v).matches()) {
            return Boolean.FALSE;
        }
        return null;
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

    /**
     * Sets what the console would serve; the next fetch()/fetchAndActivate() picks it up. An
     * empty map (the initial state) means there is no remote.
     */
    public static synchronized void setRemoteValuesForTest(Map<String, String> values) {
        remoteValues = values == null ? Collections.<String, String>emptyMap() : new HashMap<>(values);
    }

    /** Forgets fetched and active values and the defaults (the remote values stay as set). */
    public static void resetForTest() {
        synchronized (INSTANCE) {
            INSTANCE.defaults = new HashMap<>();
            INSTANCE.fetched = null;
            INSTANCE.active = new HashMap<>();
        }
    }
}
