package app.dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet asking the user to subscribe. Type 1 offers the Gold plan only; any other type
 * (callers pass 2) offers Gold and Silver. The chosen button closes the sheet and goes back to the
 * listener with the type; the caller opens the subscription screen.
 */
public class SubscribeDialog extends BottomSheetDialog {

    private final int type;
    private final SubscribeDialogListener listener;

    public SubscribeDialog(Context context, int type, int theme, SubscribeDialogListener listener) {
        super(context, theme);
        this.type = type;
        this.listener = listener;
        Context themed = getContext();
        if (type == 1) {
            setContentView(DialogViews.messagePanel(themed, "Subscribe",
                    "Subscribe to watch this title.",
                    DialogViews.button(themed, "Cancel", v -> dismiss()),
                    DialogViews.button(themed, "Subscribe", v -> gold())));
        } else {
            setContentView(DialogViews.messagePanel(themed, "Subscribe",
                    "Subscribe to watch this title.",
                    DialogViews.button(themed, "Cancel", v -> dismiss()),
                    DialogViews.button(themed, "Silver", v -> silver()),
                    DialogViews.button(themed, "Gold", v -> gold())));
        }
    }

    private void gold() {
        dismiss();
        if (listener != null) {
            listener.onGoldClicked(type);
        }
    }

    private void silver() {
        dismiss();
        if (listener != null) {
            listener.onSilverClicked(type);
        }
    }

    /** Told which plan the user chose; both get the type the dialog was built with. */
    public interface SubscribeDialogListener {

        void onGoldClicked(int type);

        void onSilverClicked(int type);
    }
}
