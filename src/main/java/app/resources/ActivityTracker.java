/*
 * Lazily creates one shared tracker on the first getInstance call; getLifecycleAdapter returns
 * null, so callers get no adapter.
 */
package app.resources;

public class ActivityTracker {
    private static ActivityTracker instance;

    // Singleton pattern
    public static ActivityTracker getInstance() {
        if (instance == null) instance = new ActivityTracker();
        return instance;
    }

    public ActivityLifecycleAdapter getLifecycleAdapter() {
        return null;
    }
}
