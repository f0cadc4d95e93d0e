package optiondialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.dialogs.DialogViews;

/**
 * The caller's message with its positive and negative button texts. Either button closes the
 * dialog and then tells the listener. The dialog has no text field, so the listener's inputText
 * is always "". The flag says whether Back and a tap outside may close it.
 */
public class OptionDialog extends Dialog {

    private final OptionListener listener;

    public OptionDialog(Context context, String message, boolean cancelable, String positiveText,
                        String negativeText, OptionListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, null, message,
                DialogViews.button(themed, negativeText, v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.onNegativeClicked("");
                    }
                }),
                DialogViews.button(themed, positiveText, v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.onPositiveClicked("");
                    }
                })));
    }

    /** Told which button closed the dialog. */
    public interface OptionListener {

        void onPositiveClicked(String inputText);

        void onNegativeClicked(String inputText);
    }
}
