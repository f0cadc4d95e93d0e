/*
 * Plain dialog that collects an OTP in a text field and hands it to a listener. Cancel dismisses
 * and then calls OnCancelClick. Verify calls OnVerifyClick with the text but does not dismiss, so
 * the caller decides when to close. The listener is used without null checks and must be supplied.
 */
package com.caldalia.au.nui2.LoginAndRegistration.CustomAlertDilogBox;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldalia.au.R;

public class CustomAlertDialogForAcceptOtp extends Dialog{

    public Dialog d;
    private Context context;
    private OnOptionCLickedListener onOptionCLickedListener;
    private TextInputLayout inpOtp;
    private TextInputEditText etOtp;

    public CustomAlertDialogForAcceptOtp(@NonNull Context context, OnOptionCLickedListener onOptionCLickedListener) {
        super(context);
        this.context = context;
        this.onOptionCLickedListener = onOptionCLickedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up from this layout by id, with button2 acting as Verify and button
        // as Cancel.
        setContentView(R.layout.delete_cart_item_layout);
        Button btnVerify = findViewById(R.id.button2);
        Button btnCancel = findViewById(R.id.button);
        inpOtp = findViewById(R.id.inpOtp);
        etOtp = findViewById(R.id.etOtp);
        btnCancel.setOnClickListener(view -> {
            dismiss();
            onOptionCLickedListener.OnCancelClick();
        });

        etOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing clears the "cannot be empty" error.
                inpOtp.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnVerify.setOnClickListener(view -> {
            // Blank input shows an error and skips the listener. Whitespace-only text is passed on
            // unchanged.
            if (etOtp.getText().toString().isEmpty() || etOtp.getText().toString().equalsIgnoreCase("")){
                inpOtp.setError(context.getString(R.string.cannot_be_empty));
            }else {
                onOptionCLickedListener.OnVerifyClick(etOtp.getText().toString());
            }
        });

    }

    /**
     * OnVerifyClick receives the raw field text.
     */
    public interface OnOptionCLickedListener{

        void OnVerifyClick(String otp);
        void OnCancelClick();

    }
}
