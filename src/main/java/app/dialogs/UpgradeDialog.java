package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Asks whether the app may send notifications, before the system permission prompt. Allow and
 * Later close the dialog and tell the listener: Allow lets the caller request POST_NOTIFICATIONS,
 * Later lets it count the postponement.
 */
public class UpgradeDialog extends Dialog {

    private final UpgradeListener listener;

    public UpgradeDialog(Context context, UpgradeListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, "Notifications",
                "Allow this app to send you notifications?",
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
    public interface UpgradeListener {

        void onYesClicked();

        void onLaterClicked();
    }
}
