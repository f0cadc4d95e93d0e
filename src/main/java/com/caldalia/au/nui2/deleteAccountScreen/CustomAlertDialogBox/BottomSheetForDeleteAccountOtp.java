/*
 * Shows a bottom sheet that collects a one-time code of at least six characters before an account
 * deletion request is raised. setupDialog inflates the layout, sizes the code boxes and shows the
 * user name. It also starts a 60-second countdown that shows the remaining seconds on the resend
 * text until it becomes a "Resend OTP" link again. The code view's completion callback stores the
 * code in enteredOTP, and Verify passes it to the OnOptionClick listener only if it has at least
 * six characters. The single timer field is shared by startTimer and onDismiss, which cancels it
 * when the sheet closes.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;

import app.databinding.OtpVerifyDeleteAccountBinding;

import toast.ToastUtils;

public class BottomSheetForDeleteAccountOtp extends BottomSheetDialogFragment {

    private final OnOptionClick onOptionClick;
    private OtpVerifyDeleteAccountBinding binding;
    /**
     * Starts empty rather than null, so the length check in Verify works even before any code has
     * been completed.
     */
    private String enteredOTP = "";
    private CountDownTimer timer;

    private String userName;

    /**
     * Used when the framework recreates the fragment. The listener and user name are then null, so
     * Cancel only dismisses and Verify and Resend notify no one.
     */
    public BottomSheetForDeleteAccountOtp() {
        this(null, null);
    }

    public BottomSheetForDeleteAccountOtp(String userName,OnOptionClick onOptionClick) {
        super();
        this.onOptionClick = onOptionClick;
        this.userName = userName;
    }

    /**
     * Returns early unless the code view has focus, because the keyboard is hidden through that
     * view's window token. requireActivity throws if the fragment is detached, which is why the
     * caller wraps this in try.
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
        // Cancelling here stops onTick and onFinish from writing to the binding after the sheet is
        // gone.
        super.onDismiss(dialog);
        try {
            if (timer != null)
                timer.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.otp_verify_delete_account, null, false);
        dialog.setContentView(binding.getRoot());

        View parentView = (View) binding.getRoot().getParent();
        // Makes the sheet's container behind the inflated layout transparent, so only the layout's
        // own background shows.
        parentView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Back presses and outside touches no longer close the sheet, so Cancel is the only way
        // out.
        setCancelable(false);


        // Seven slots per screen width, each less a 10 dp gap. For example, if getScreenWidth
        // returns 1080 and dpToPx(10) returns 30, each box is 1080 / 7 = 154 (integer division)
        // minus 30, a 124-pixel square.
        int otpBoxWidth = (AppUtils.getScreenWidth(requireContext()) / 7) - AppUtils.dpToPx(10);
        binding.otpView.setItemWidth(otpBoxWidth);
        binding.otpView.setItemHeight(otpBoxWidth);

        binding.inputLayout.setVisibility(View.GONE);
        binding.firstOptionalView.setVisibility(View.GONE);
        binding.secondOptionalView.setVisibility(View.GONE);
        binding.tvResendOtp.setVisibility(View.VISIBLE);

        if(AppUtils.isMobileNumber(userName)){
            binding.tvUserName.setText("+91-"+userName);
        }else{
            binding.tvUserName.setText(userName);
        }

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
            // Until the view reports a full code, enteredOTP is still "", so the toast is shown.
            // After a valid code is handed on, the sheet stays open.
            if (enteredOTP.length() < 6) {
                ToastUtils.showToast(requireContext(), "Invalid OTP !!");
                return;
            }

            if (onOptionClick != null) {
                onOptionClick.verifyOTPRaiseDeletionRequest(enteredOTP);
            }
        });

        // Resend reports through OnCancelClick without dismissing. It then disables itself until
        // the new countdown's onFinish enables it again.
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
        // Cancelling the old timer first keeps two countdowns from both writing to the resend
        // text.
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
                // Integer division truncates the remaining time, e.g. 45,800 ms left shows "45
                // sec".
                binding.tvResendOtp.setText((millisUntilFinished / 1000) + " sec");
            }
        }.start();
    }


    public interface OnOptionClick {
        void OnCancelClick();

        void verifyOTPRaiseDeletionRequest(String otp);
    }
}
