package app.dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet offering to rent a title, with the caller's price message. Pay closes the sheet and
 * tells the listener, which opens the payment gateways; Cancel only closes it.
 */
public class PayPerViewDialog extends BottomSheetDialog {

    private final PayPerViewListener listener;

    public PayPerViewDialog(Context context, String message, int theme, PayPerViewListener listener) {
        super(context, theme);
        this.listener = listener;
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, "Rent", message,
                DialogViews.button(themed, "Cancel", v -> dismiss()),
                DialogViews.button(themed, "Pay", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.onPayClicked();
                    }
                })));
    }

    /** Told when the user chooses to pay. */
    public interface PayPerViewListener {

        void onPayClicked();
    }
}
