package app.dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet asking the user to log in, with the caller's message. Login closes the sheet and
 * tells the listener, which opens the login screen; Cancel only closes it.
 */
public class LoginSheet extends BottomSheetDialog {

    private final LoginListener listener;

    public LoginSheet(Context context, String message, int theme, LoginListener listener) {
        super(context, theme);
        this.listener = listener;
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, "Login", message,
                DialogViews.button(themed, "Cancel", v -> dismiss()),
                DialogViews.button(themed, "Login", v -> {
                    dismiss();
                    if (this.listener != null) {
                        this.listener.onLoginClicked();
                    }
                })));
    }

    /** Told when the user chooses to log in. */
    public interface LoginListener {

        void onLoginClicked();
    }
}
