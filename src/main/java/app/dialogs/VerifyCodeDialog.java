package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the code (OTP) sent to the user, under the caller's message. Verify hands the typed
 * code to the listener and leaves the dialog open, so the caller can show an error with
 * {@link #showError(String)} or dismiss it; Cancel closes it and tells the listener.
 */
public class VerifyCodeDialog extends Dialog {

    private final VerifyListener listener;
    private final EditText codeInput;
    private final TextView errorView;

    public VerifyCodeDialog(Context context, String message, VerifyListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        Context themed = getContext();
        LinearLayout panel = DialogViews.panel(themed);
        panel.addView(DialogViews.title(themed, "Verify"));
        panel.addView(DialogViews.message(themed, message));
        codeInput = new EditText(themed);
        codeInput.setHint("OTP");
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        panel.addView(codeInput);
        errorView = DialogViews.message(themed, "");
        errorView.setTextColor(0xFFD32F2F);
        errorView.setVisibility(View.GONE);
        panel.addView(errorView);
        panel.addView(DialogViews.buttonRow(themed,
                DialogViews.button(themed, "Cancel", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.OnNoClick();
                    }
                }),
                DialogViews.button(themed, "Verify", v -> {
                    String code = codeInput.getText().toString().trim();
                    if (code.isEmpty()) {
                        return;
                    }
                    errorView.setVisibility(View.GONE);
                    if (this.listener != null) {
                        this.listener.OnVerifyClick(code);
                    }
                })));
        setContentView(panel);
    }

    /** Shows the message under the code field; the dialog stays open for another try. */
    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    /** Told the typed code on Verify, or that the user cancelled. */
    public interface VerifyListener {

        void OnVerifyClick(String code);

        void OnNoClick();
    }
}
