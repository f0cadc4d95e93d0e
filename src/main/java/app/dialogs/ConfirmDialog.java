package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Yes/No confirmation. Either button closes the dialog and then tells the listener.
 */
public class ConfirmDialog extends Dialog {

    private final ConfirmListener listener;

    public ConfirmDialog(Context context, int theme, ConfirmListener listener) {
        super(context, theme);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, "Are you sure?", null,
                DialogViews.button(themed, "No", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.OnNoClick();
                    }
                }),
                DialogViews.button(themed, "Yes", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.OnYesClick();
                    }
                })));
    }

    /** Told which button closed the dialog. */
    public interface ConfirmListener {

        void OnYesClick();

        void OnNoClick();
    }
}
