package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Tells the user that the account deletion request was cancelled (the account is recovered).
 * OK closes the dialog and tells the listener.
 */
public class InfoDialog extends Dialog {

    private final InfoListener listener;

    public InfoDialog(Context context, InfoListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, null,
                "Your account deletion request has been cancelled.",
                DialogViews.button(themed, "OK", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.OnYesClick();
                    }
                })));
    }

    /** Told when the user acknowledges the message. */
    public interface InfoListener {

        void OnYesClick();
    }
}
