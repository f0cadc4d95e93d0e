package logging;

import android.util.Log;

/**
 * The app's log: {@code AppLogger.tag(TAG).log(message)} writes a debug line under that tag.
 */
public final class AppLogger {

    private final String tag;

    private AppLogger(String tag) {
        this.tag = tag;
    }

    public static AppLogger tag(String tag) {
        return new AppLogger(tag);
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
