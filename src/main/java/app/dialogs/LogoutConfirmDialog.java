/*
 * Confirms logout in a title-less dialog fragment with Cancel and Logout buttons built by
 * DialogViews. The caller must call setOnConfirmListener before showing it. Logout first dismisses
 * the dialog and then calls that listener.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to confirm logging out. Logout closes the dialog and runs the listener given to
 * {@link #setOnConfirmListener}; Cancel only closes it.
 */
public class LogoutConfirmDialog extends DialogFragment {

    /**
     * Kept only in memory, not in the saved state, so a fragment recreated by the framework starts
     * with this field null.
     */
    private OnConfirmListener listener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // A fragment restored from saved state has lost its listener, so it closes itself rather
        // than show a Logout button that would do nothing.
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return DialogViews.messagePanel(inflater.getContext(), "Logout",
                "Do you want to log out?",
                DialogViews.button(inflater.getContext(), "Cancel", v -> dismiss()),
                DialogViews.button(inflater.getContext(), "Logout", v -> {
                    // The dialog is closed before the listener runs, so it is already gone when
                    // the logout work starts.
                    dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }));
    }

    /** Told when the user confirms logging out. */
    public interface OnConfirmListener {

        void onConfirm();
    }
}
