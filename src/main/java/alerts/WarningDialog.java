/*
 * Shows a title-less dialog with a fixed failure message and an OK button that dismisses it.
 */
package alerts;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.dialogs.DialogViews;

/**
 * Tells the user that a request failed. OK closes it.
 */
public class WarningDialog extends Dialog {

    public WarningDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, null,
                "Something went wrong. Please try again.",
                DialogViews.button(themed, "OK", v -> dismiss())));
    }
}
