/*
 * Shows a bottom sheet that asks for a one-time code of at least six characters to recover an
 * account. setupDialog builds the view, shows the user name (mobile numbers get a "+91-" prefix)
 * and starts a 60-second countdown on the resend text. When the code view is filled, the code is
 * kept in enteredOTP. Verify forwards it to the listener's verifyOTPRecoverAccountRequest once it
 * reaches six characters. startTimer replaces the single timer field on each resend, and onDismiss
 * cancels it so no callbacks run after the sheet closes.
 */
package com.caldalia.au.nui2.deleteAccountScreen.CustomAlertDialogBox;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;

import app.databinding.OtpVerifyBaseBinding;

import toast.ToastUtils;

public class BottomSheetForRecoverAccountOtp extends BottomSheetDialogFragment {

    private final OnOptionClick onOptionClick;
    private OtpVerifyBaseBinding binding;
    /**
     * Empty until the code view's completion callback fires, so a Verify tap before then fails the
     * length check.
     */
    private String enteredOTP = "";
    private CountDownTimer timer;

    private String userName;


    /**
     * Framework recreation goes through here with a null listener and user name. Each listener
     * call is guarded, so the buttons then do nothing beyond dismissing.
     */
    public BottomSheetForRecoverAccountOtp() {
        this(null, null);
    }

    /*
     * This Bottom sheet is used in order to get Otp for recover account
     * */
    public BottomSheetForRecoverAccountOtp(String userName, OnOptionClick onOptionClick) {
        super();
        this.onOptionClick = onOptionClick;
        this.userName = userName;
    }


    /**
     * Does nothing when the code view lacks focus, since hiding uses that view's window token.
     * requireActivity can throw once the fragment is detached, and the caller catches that.
     */
    private void closeKeyboard() {
        if(!binding.otpView.hasFocus())
            return;
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.otpView.getWindowToken(), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the countdown so its callbacks cannot touch the binding after dismissal.
        try {
            if (timer != null)
                timer.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.otp_verify_base, null, false);
        dialog.setContentView(binding.getRoot());

        // The inflated layout's parent is the sheet container, which is made transparent so the
        // layout's own background and corners show.
        View parentView = (View) binding.getRoot().getParent();
        parentView.setBackgroundColor(getResources().getColor(android.R.color.transparent));


        // Sizes each box as a seventh of the screen width minus 10 dp. For example, a 720-pixel
        // width and a 20-pixel gap give 720 / 7 = 102, then 102 - 20 = 82 pixels per side.
        int otpBoxWidth = (AppUtils.getScreenWidth(requireContext()) / 7) - AppUtils.dpToPx(10);
        binding.otpView.setItemWidth(otpBoxWidth);
        binding.otpView.setItemHeight(otpBoxWidth);

        binding.inputLayout.setVisibility(View.GONE);
        binding.firstOptionalView.setVisibility(View.GONE);
        binding.secondOptionalView.setVisibility(View.GONE);
        binding.tvResendOtp.setVisibility(View.VISIBLE);

        if(AppUtils.isMobileNumber(userName))
            binding.tvUserName.setText("+91-"+userName);
        else
            binding.tvUserName.setText(userName);


        startTimer();

        binding.btnCancel.setOnClickListener(v -> {
            if (onOptionClick != null) {
                onOptionClick.OnCancelClick();
            }
            this.dismiss();
        });

        binding.otpView.setOtpCompletionListener(otp -> {
            enteredOTP = otp;
            try {
                closeKeyboard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.btnVerify.setOnClickListener(v -> {
            Log.e("hjbdj","--->"+enteredOTP.length());
            // A code shorter than six characters, including the empty string before completion,
            // only shows a toast. A valid one is handed on without closing the sheet.
            if (enteredOTP.length() < 6) {
                ToastUtils.showToast(requireContext(), "Invalid OTP !!");
                return;
            }
            if (onOptionClick != null) {
                onOptionClick.verifyOTPRecoverAccountRequest(enteredOTP);
            }
        });

        // Tells the listener through OnCancelClick and keeps the sheet open. The link stays
        // disabled until the restarted countdown's onFinish turns it back on.
        binding.tvResendOtp.setOnClickListener(v -> {
            if (onOptionClick != null) {
                onOptionClick.OnCancelClick();
            }
            binding.tvResendOtp.setEnabled(false);
            binding.tvResendOtp.setClickable(false);
            startTimer();
        });


        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog;
    }

    public void startTimer() {
        // Any running countdown is cancelled first so only one timer updates the resend text.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(60 * 1000, 1000) { // 60 seconds
            @Override
            public void onFinish() {
                binding.tvResendOtp.setEnabled(true);
                binding.tvResendOtp.setClickable(true);
                binding.tvResendOtp.setText("Resend OTP");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated. For example, 9,400 ms shows "9 sec".
                binding.tvResendOtp.setText((millisUntilFinished / 1000) + " sec");
            }
        }.start();
    }


    public interface OnOptionClick {
        void OnCancelClick();

        void verifyOTPRecoverAccountRequest(String otp);
    }

}
