package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet asking the user to confirm before going on (leaving the app, clearing history).
 * Continue closes the sheet and tells the listener; Cancel only closes it. The listener is given
 * to the constructor or to {@link #setListener}; a sheet restored by the system has none and
 * closes itself.
 */
public class ContinueBottomSheet extends BottomSheetDialogFragment {

    private ContinueListener listener;

    public ContinueBottomSheet() {
    }

    public ContinueBottomSheet(ContinueListener listener) {
        this.listener = listener;
    }

    public void setListener(ContinueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return DialogViews.messagePanel(inflater.getContext(), "Are you sure?", null,
                DialogViews.button(inflater.getContext(), "Cancel", v -> dismiss()),
                DialogViews.button(inflater.getContext(), "Continue", v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onContinueClicked();
                    }
                }));
    }

    /** Told when the user chooses to continue. */
    public interface ContinueListener {

        void onContinueClicked();
    }
}
