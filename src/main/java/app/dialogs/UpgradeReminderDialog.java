package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Asks whether the app may send the login SMS itself, before the SEND_SMS permission prompt.
 * Allow and Later close the dialog and tell the listener: Allow lets the caller request the
 * permission, Later lets it fall back to sending the SMS from the messaging app.
 */
public class UpgradeReminderDialog extends Dialog {

    private final ReminderListener listener;

    public UpgradeReminderDialog(Context context, ReminderListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, "SMS permission",
                "Allow this app to send the login SMS from your phone?",
                DialogViews.button(themed, "Later", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.onLaterClicked();
                    }
                }),
                DialogViews.button(themed, "Allow", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.onYesClicked();
                    }
                })));
    }

    /** Told which button closed the dialog. */
    public interface ReminderListener {

        void onYesClicked();

        void onLaterClicked();
    }
}
