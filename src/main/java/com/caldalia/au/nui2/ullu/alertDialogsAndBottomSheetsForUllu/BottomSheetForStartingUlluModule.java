/*
 * A bottom sheet fragment that asks whether to start the Ullu module. setupDialog inflates the
 * sheet's view, makes the view's parent transparent and wires three clickable views. One of them
 * calls the caller's onContinueClicked and then dismisses the sheet; the other two only dismiss
 * it.
 */
package com.caldalia.au.nui2.ullu.alertDialogsAndBottomSheetsForUllu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetForStartingUlluModule extends BottomSheetDialogFragment {

    /**
     * Can be null when the no-argument constructor is used, which is why it is checked before each
     * call.
     */
    private final OnOptionClick onOptionClick;

    public BottomSheetForStartingUlluModule() {
        // Used when the system recreates the fragment; the recreated sheet has no callback, so
        // continuing only dismisses it.
        this(null);
    }

    public BottomSheetForStartingUlluModule(OnOptionClick onOptionClick) {
        this.onOptionClick = onOptionClick;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        @SuppressLint("RestrictedApi") View contentView = View.inflate(getContext(), 2131558620, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        contentView.findViewById(2131362021).setOnClickListener(view -> {
            if (onOptionClick != null) {
                // The callback runs before dismiss, while the fragment is still attached.
                onOptionClick.onContinueClicked();
            }
            dismiss();
        });
        contentView.findViewById(2131362016).setOnClickListener(view -> {
            dismiss();
        });
        contentView.findViewById(2131362701).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public int getTheme() {
        // Theme resource applied to the sheet dialog.
        return 2132017934;
    }

    public interface OnOptionClick {
        void onContinueClicked();
    }
}
