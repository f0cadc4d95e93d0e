/*
 * A bottom sheet dialog offering login, cancel and close options. onCreate stretches the window to
 * full width with wrap-content height, inflates the layout through data binding and wires the
 * three buttons. Each button first dismisses the dialog. Login then calls onLoginClicked, while
 * cancel and close both call onCancelClicked.
 */
package com.caldalia.au.nui2.ullu.alertDialogsAndBottomSheetsForUllu;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.BottomSheetForUlluLoginBinding;

public class BottomSheetForUlluLogin extends BottomSheetDialog {

    private OnOptionClick onOptionClick;

    public interface OnOptionClick {

        void onLoginClicked();

        void onCancelClicked();

    }

    /**
     * Uses the default bottom sheet theme and leaves onOptionClick unset.
     */
    public BottomSheetForUlluLogin(@NonNull Context context) {
        super(context);
    }

    public BottomSheetForUlluLogin(@NonNull Context context, OnOptionClick onOptionClick) {
        // Applies the same theme resource as the module-start sheet and keeps the caller's
        // callback.
        super(context, 2132017934);
        this.onOptionClick = onOptionClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full width and content height, so the sheet spans the screen horizontally but sizes
        // vertically to its layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        BottomSheetForUlluLoginBinding binding = DataBindingUtil.inflate(getLayoutInflater(), 2131558624, null, false);
        binding.loginButton.setOnClickListener(view -> {
            dismiss();
            onOptionClick.onLoginClicked();
        });
        binding.cancelButton.setOnClickListener(view -> {
            dismiss();
            onOptionClick.onCancelClicked();
        });
        // Closing reports the same onCancelClicked as the cancel button, so callers cannot tell
        // the two apart.
        binding.closeButton.setOnClickListener(view -> {
            dismiss();
            onOptionClick.onCancelClicked();
        });
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

}
