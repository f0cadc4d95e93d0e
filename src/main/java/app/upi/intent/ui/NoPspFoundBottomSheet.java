/*
 * A stateless bottom sheet fragment whose view is a DialogViews message panel built from the
 * inflater's context. It shows fixed text and one OK button that dismisses it, and it reports
 * nothing back to the caller.
 */
package app.upi.intent.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialogs.DialogViews;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shown by UpiPaymentRequest when no installed app can handle the UPI payment link. OK closes it.
 */
public class NoPspFoundBottomSheet extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return DialogViews.messagePanel(inflater.getContext(), "No UPI app found",
                "Install a UPI app to pay this way.",
                DialogViews.button(inflater.getContext(), "OK", v -> dismiss()));
    }
}
