package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet for picking where a profile picture comes from. Camera or Gallery closes the sheet
 * and tells the listener, which opens the camera or the gallery. A sheet restored by the system
 * has no listener and closes itself.
 */
public class ImagePickerDialog extends BottomSheetDialogFragment {

    private ImagePickerListener listener;

    public ImagePickerDialog() {
    }

    public ImagePickerDialog(ImagePickerListener listener) {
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
        LinearLayout panel = DialogViews.panel(inflater.getContext());
        panel.addView(DialogViews.title(inflater.getContext(), "Choose a picture"));
        panel.addView(DialogViews.row(inflater.getContext(), "Camera", v -> {
            dismiss();
            if (listener != null) {
                listener.onCameraClicked();
            }
        }));
        panel.addView(DialogViews.row(inflater.getContext(), "Gallery", v -> {
            dismiss();
            if (listener != null) {
                listener.onGalleryClicked();
            }
        }));
        return panel;
    }

    /** Told which source the user picked. */
    public interface ImagePickerListener {

        void onCameraClicked();

        void onGalleryClicked();
    }
}
