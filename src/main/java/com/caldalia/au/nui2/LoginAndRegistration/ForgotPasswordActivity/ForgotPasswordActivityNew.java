/*
 * Carries out the first step of a password reset. The user enters a mobile number as the user
 * name, which is checked locally and then posted to the forgot-password URL to have a one-time
 * code sent. On a success status, the same number is passed as USER_NAME to
 * ChangePasswordActivity, which needs it to build the reset request. Server errors become a field
 * error or a generic toast, and editing the field clears any error shown.
 */
package com.caldalia.au.nui2.LoginAndRegistration.ForgotPasswordActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.R;

import app.databinding.AbstractFormBinding;
import wrapper.ContextWrapperUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivityNew extends AppCompatActivity {

    private AbstractFormBinding binding;

    /**
     * The user name is URL-encoded into the format string and the request is sent with no body.
     * The outer catch covers failures while building or queueing the request, which only print a
     * stack trace.
     */
    private void requestForOTP() {
        try {
            String url = String.format(ApiUrls.forgotPasswordUrl, Uri.encode(binding.userNameInput.getText().toString()));
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, response -> {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String status = jsonObject.getString("status");
                    // Uses contains, so any status text that includes "success" counts, and any
                    // other status does nothing. This screen stays on the back stack under the
                    // next one.
                    if (status.contains("success")) {
                        Toast.makeText(getApplicationContext(), "Otp sent to your mobile number", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(this, ChangePasswordActivity.class);
                        // The number is read again from the field when the reply arrives, so it is
                        // the current text, which may differ from what was sent if the user edited
                        // it in between.
                        intent.putExtra("USER_NAME", binding.userNameInput.getText().toString());
                        startActivity(intent);
                    }
                } catch (JSONException j) {
                    j.printStackTrace();
                }
            }, error -> {
                try {
                    VolleyErrorPojo errorPojo = AppUtils.parseVolleyError(error);
                    if (errorPojo == null || errorPojo.getCode() == null) {
                        Toast.makeText(ForgotPasswordActivityNew.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    } else if (errorPojo.getCode() == 101) {
                        binding.userNameLayout.setError(getString(R.string.userName_not_registered));
                    } else {
                        Toast.makeText(ForgotPasswordActivityNew.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_OTP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        binding.submitButton.setOnClickListener(v -> {
            // Empty input and an invalid number get different messages, and only input that passes
            // AppUtils.isValidMobileNumber triggers the request.
            if (binding.userNameInput.getText().toString().isEmpty()) {
                binding.userNameLayout.setError(getString(R.string.mobile_number_required));
            } else if (AppUtils
                    .isValidMobileNumber(binding.userNameInput.getText().toString())) {
                requestForOTP();
            } else {
                binding.userNameLayout.setError(getString(R.string.incorrect_phone_number));
            }
        });

        binding.backButton.setOnClickListener(v -> finish());

        // Clearing the error on each edit removes the old message from a corrected number before
        // the next submit.
        binding.userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.userNameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    private void setNavigationBarBackgroundColor() {
        Window window = getWindow();
        window.setNavigationBarColor(getResources().getColor(R.color.black));
    }

    /**
     * The base context passes through LocaleUtils.applyLocale and then ContextWrapperUtils.wrap
     * before it is attached, so this activity resolves resources through the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperUtils.wrap(LocaleUtils.applyLocale(newBase)));
    }

    /**
     * Any touch while a view has focus dismisses the keyboard, and normal dispatch then continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.abstract_form);
        setNavigationBarBackgroundColor();
        setListeners();
        // Runs after setContentView and the navigation bar colour, so any window changes it makes
        // are applied last.
        AppUtils.applyWindowStyle(getWindow(), this);
    }

}
