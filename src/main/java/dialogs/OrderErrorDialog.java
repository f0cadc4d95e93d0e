package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.dialogs.DialogViews;

/**
 * Tells the user that the order for a subscription could not be created. OK closes it.
 */
public class OrderErrorDialog extends Dialog {

    public OrderErrorDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, null,
                "Your order could not be created. Please try again.",
                DialogViews.button(themed, "OK", v -> dismiss())));
    }
}
