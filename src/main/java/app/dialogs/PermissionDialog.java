package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Explains a refused permission. For "DENIED" the Allow button lets the caller ask again; for
 * "FOREVER_DENIED" the button reads Open settings and the caller opens the app's settings page.
 * The button closes the dialog and then tells the listener; Cancel only closes it.
 */
public class PermissionDialog extends Dialog {

    private final AllowListener listener;

    public PermissionDialog(Context context, String type, AllowListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        boolean foreverDenied = "FOREVER_DENIED".equals(type);
        String message = foreverDenied
                ? "This permission was turned off. Allow it in the app's settings to continue."
                : "The app needs this permission to continue.";
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, "Permission needed", message,
                DialogViews.button(themed, "Cancel", v -> dismiss()),
                DialogViews.button(themed, foreverDenied ? "Open settings" : "Allow", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.OnAllowClick();
                    }
                })));
    }

    /** Told when the user agrees to grant the permission. */
    public interface AllowListener {

        void OnAllowClick();
    }
}
