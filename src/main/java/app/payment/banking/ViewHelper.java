package app.payment.banking;

import android.view.MotionEvent;
import android.view.View;

/**
 * Brings a field of the checkout screens into view: each time the payer touches the field, scroll
 * runs once the soft keyboard has had time to come up.
 */
public final class ViewHelper {
    private static final long KEYBOARD_DELAY_MS = 300;

    private ViewHelper() {
    }

    public static void attachScroll(View field, Runnable scroll) {
        field.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.postDelayed(scroll, KEYBOARD_DELAY_MS);
            }
            return false;
        });
    }
}
