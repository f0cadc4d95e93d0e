package wrapper;

import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Wraps an Activity's base context with ViewPump, so that views inflated through it pass the
 * interceptors set up at start-up (Calligraphy's font interceptor among them).
 * Use from {@code attachBaseContext}: {@code super.attachBaseContext(ContextWrapperUtils.wrap(base))}.
 */
public final class ContextWrapperUtils {

    private ContextWrapperUtils() {
    }

    public static Context wrap(Context base) {
        return ViewPumpContextWrapper.wrap(base);
    }
}
