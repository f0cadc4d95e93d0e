package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Content-rating warning shown before a title plays. Continue and Cancel both close the dialog
 * and then tell the listener; the caller starts playback (or the entitlement check) on Continue.
 */
public class CensorWarningDialog extends Dialog {

    private final CensorListener listener;

    public CensorWarningDialog(Context context, CensorListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed,
                "Content warning",
                "This title has a content rating and may not be suitable for all viewers. Do you want to continue?",
                DialogViews.button(themed, "Cancel", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.OnNoClick();
                    }
                }),
                DialogViews.button(themed, "Continue", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.OnYesClick();
                    }
                })));
    }

    /** Told which button closed the warning. */
    public interface CensorListener {

        void OnYesClick();

        void OnNoClick();
    }
}
