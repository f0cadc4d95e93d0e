package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The app's toasts. Each method shows the message as it is; the kinds differ in how long the
 * toast stays. Safe to call from any thread: off the main thread the toast is posted to it.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** A short toast. */
    public static void showToast(Context context, String message) {
        display(context, message, Toast.LENGTH_SHORT);
    }

    /** A long toast, for messages worth reading twice. */
    public static void showLongToast(Context context, String message) {
        display(context, message, Toast.LENGTH_LONG);
    }

    /** A failure the user should notice: stays long. */
    public static void showError(Context context, String message) {
        display(context, message, Toast.LENGTH_LONG);
    }

    /** A confirmation that something worked. */
    public static void showSuccess(Context context, String message) {
        display(context, message, Toast.LENGTH_SHORT);
    }

    /** A neutral notice. */
    public static void showInfo(Context context, String message) {
        display(context, message, Toast.LENGTH_SHORT);
    }

    /** Something the user should know before going on: stays long. */
    public static void showWarning(Context context, String message) {
        display(context, message, Toast.LENGTH_LONG);
    }

    private static void display(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String text = message == null ? "" : message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, duration).show());
        }
    }
}
