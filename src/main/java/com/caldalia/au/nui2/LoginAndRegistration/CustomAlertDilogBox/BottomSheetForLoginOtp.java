/*
 * Verifies a login OTP for a mobile number in a non-cancelable bottom sheet, using the OtpResponse
 * the caller got when the OTP was sent. New users must also enter a full name; for existing users
 * a known name is shown read-only. A 60-second countdown controls the Resend button, and onDismiss
 * cancels it. Verify sends the mobile number, OTP and optional name to registerOtpUrl. On success
 * it stores the returned token, reports onLoginSuccess and closes. On error it restores the Verify
 * button and shows a toast.
 */
package com.caldalia.au.nui2.LoginAndRegistration.CustomAlertDilogBox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import network.ApiRequestBuilder;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.OauthUtils.Token;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew.pojos.OtpResponse;
import com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew.pojos.TokenNew;

import java.util.HashMap;

import app.databinding.OtpVerifyCoreBinding;

import toast.ToastUtils;

public class BottomSheetForLoginOtp extends BottomSheetDialogFragment {

    private final String mobileNumber;
    private final OnOptionClick onOptionClick;
    /**
     * Null when built through the no-argument constructor; every read checks for null and treats
     * null as an existing user.
     */
    private final OtpResponse otpResponse;
    private OtpVerifyCoreBinding binding;
    private CountDownTimer timer;
    /**
     * Stays empty until the OTP view reports a completed entry, so Verify rejects any partial
     * input.
     */
    private String enteredOTP = "";

    public BottomSheetForLoginOtp() {
        this(null, null, null);
    }

    public BottomSheetForLoginOtp(String mobileNumber, OtpResponse otpResponse, OnOptionClick onOptionClick) {
        this.onOptionClick = onOptionClick;
        this.mobileNumber = mobileNumber;
        this.otpResponse = otpResponse;
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.otp_verify_core, null, false);
        dialog.setContentView(binding.getRoot());
        Object parent = binding.getRoot().getParent();
        View parentView = (View) parent;  // Cast as a View object
        parentView.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        setCancelable(false);

        int screenWidth = AppUtils.getScreenWidth(requireContext());
        // Sizes each square slot to a seventh of the screen width minus 10 dp. For example, a
        // width of 1080 gives 154, and if dpToPx(10) returns 30 each slot is 124 px.
        int width = (screenWidth / 7) - AppUtils.dpToPx(10);
        binding.otpView.setItemWidth(width);
        binding.otpView.setItemHeight(width);

        binding.inpFullName.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutExistingName.setVisibility(View.GONE);

        // The name input is hidden above and shown here only when the response marks a new user.
        binding.inpFullName.setVisibility(otpResponse != null && otpResponse.isNewUser()?View.VISIBLE:View.GONE);
        binding.tvMobileNumber.setText("+91-" + mobileNumber);

        binding.btnResend.setVisibility(View.VISIBLE);

        // Existing users with a known name see it displayed instead of the name input.
        if (otpResponse != null && !otpResponse.isNewUser() && otpResponse.getFullName() != null) {
            binding.layoutExistingName.setVisibility(View.VISIBLE);
            binding.tvFullName.setText(otpResponse.getFullName());
        }

        startTimer();

        binding.btnClose.setOnClickListener(view -> dismiss());
        binding.otpView.setOtpCompletionListener(action -> {
            enteredOTP = action;
            try {
                closeKeyboard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Returning true consumes the touch, so the OTP view's default touch handling is skipped.
        // The view is focused and the keyboard is forced open instead.
        binding.otpView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                focusAndShowKeyboard();
                return true;
            }
        });

        binding.btnVerify.setOnClickListener(view -> {
            // Checks only the length of the completed entry, which is 0 if the completion listener
            // has not fired.
            if (enteredOTP.length() < 6) {
                ToastUtils.showToast(requireContext(), "Invalid OTP !!");
                return;
            }

            if (otpResponse != null && otpResponse.isNewUser()) {
                // An empty field gives "required", while whitespace-only text such as "  " passes
                // this check and fails the trimmed check below.
                if (binding.etFullName.getText() == null || binding.etFullName.getText().toString().length() == 0) {
                    binding.inpFullName.setError("Full Name Required !!");
                    return;
                }

                if (binding.etFullName.getText().toString().trim().length() == 0) {
                    binding.inpFullName.setError("Invalid Full Name !!");
                    return;
                }
                // The name is sent untrimmed.
                loginUserUsingOTP(enteredOTP, binding.etFullName.getText().toString());
            } else {
                loginUserUsingOTP(enteredOTP, null);
            }

        });

        // The caller sends the new OTP. This sheet only disables Resend until the restarted
        // countdown finishes.
        binding.btnResend.setOnClickListener(view -> {
            if (onOptionClick != null) {
                onOptionClick.onResendBtnClicked();
            }
            binding.btnResend.setEnabled(false);
            binding.btnResend.setClickable(false);
            startTimer();
        });

        binding.etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.inpFullName.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Cancels any running countdown before starting a new one, so repeated resends never leave two
     * timers writing to the button.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59,400 ms left shows "59 sec".
                binding.btnResend.setText((millisUntilFinished / 1000) + " sec");
            }

            // Re-enables Resend only when the full 60 seconds have passed.
            public void onFinish() {
                binding.btnResend.setEnabled(true);
                binding.btnResend.setClickable(true);
                binding.btnResend.setText("Resend OTP");
            }
        }.start();
    }

    private void closeKeyboard() {
        // Skips hiding when the OTP view is not focused.
        if (!binding.otpView.hasFocus()) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        // to hide the keyboard
        imm.hideSoftInputFromWindow(binding.otpView.getWindowToken(), 0);
    }

    private void focusAndShowKeyboard() {
        binding.otpView.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public interface OnOptionClick {

        void onLoginSuccess();

        void onResendBtnClicked();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stopping the timer here keeps onTick and onFinish from updating views after the sheet is
     * gone. Any exception from cancel is ignored.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
        }
    }

    private void loginUserUsingOTP(String otpText, String fullName) {

        // The spinner replaces Verify for the length of the request.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Verify stays hidden during the request. Only a failure shows it again.
        binding.btnVerify.setVisibility(View.GONE);



        HashMap<String, String> params = new HashMap<>();

        try {

            // For existing users the name is null, so the body holds only mobileNumber and
            // otpText.
            if (fullName != null && !fullName.equalsIgnoreCase(""))
                params.put("fullname", fullName);

            params.put("mobileNumber", mobileNumber);
            params.put("otpText", otpText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequestBuilder<TokenNew> requestBuilder = new ApiRequestBuilder<>(requireContext());

        // Params are serialized with Gson into a JSON body, and the response is parsed into
        // TokenNew.
        requestBuilder
                .setUrl(ApiUrls.registerOtpUrl)
                .setMethod(Request.Method.POST)
                .setResponseType(TokenNew.class)
                .setBody(new Gson().toJson(params))
                .onSuccess(token -> {
                    try {
                                        // The token is saved before onLoginSuccess so the caller
                                        // can read it. An exception in this block skips the
                                        // remaining steps and is shown like a failed request.
                                        CleverTapEvent.builder(requireContext())
                        .addLoginSuccessEventProperty("FIRESTIX").build().triggerEvent();
                        // Copies the four token fields into the Token type that OauthTokenHelper
                        // stores.
                        Token token1 = new Token(
                                token.getExpiresIn(),
                                token.getTokenType(),
                                token.getRefreshToken(),
                                token.getAccessToken()
                        );
                        OauthTokenHelper.saveToken(requireActivity(), token1);
                        if (onOptionClick != null) {
                            onOptionClick.onLoginSuccess();
                        }
                        dismiss();
                    } catch (Exception e) {
                        // The sheet may already be detached when this runs. Returning early avoids
                        // touching views or requireContext on a detached fragment.
                        if (!isAdded()) return;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.btnVerify.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(requireContext(), getString(R.string.something_went_wrong_please_try_again));
                    }
                })
                .onError(error -> {
                    // Same guard as above, because the response can arrive after the sheet was
                    // closed.
                    if (!isAdded()) return;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.btnVerify.setVisibility(View.VISIBLE);
                    VolleyErrorPojo errorPojo = AppUtils.parseVolleyError(error);
                    // Error code 101 gets its own message; every other failure, including an
                    // unparseable error, shows the generic retry text.
                    if (errorPojo != null && errorPojo.getCode() == 101)
                        ToastUtils.showToast(requireContext(), getString(R.string.this_email_already_exists_please_log_in));
                    else
                        ToastUtils.showToast(requireContext(), getString(R.string.something_went_wrong_please_try_again));
                })
                .execute();

    }

}
