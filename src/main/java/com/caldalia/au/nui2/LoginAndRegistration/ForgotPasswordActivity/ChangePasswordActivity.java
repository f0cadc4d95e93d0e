/*
 * Lets a user who has received a one-time code set a new password. The user name arrives as the
 * USER_NAME intent extra, and the form checks the code and both password fields locally. Only when
 * all three pass is a POST sent, with the password, code and user name placed into the reset URL.
 * A success response returns to the login screen, while server error codes become toasts or a
 * field error. Each field's error is cleared as soon as its text changes, so an old message does
 * not stay after the user corrects the input.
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
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.R;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;

import app.databinding.InputFormBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {


    /**
     * Set only from the intent in onCreate, and the submit listener is attached only when it is
     * non-empty, so changePasswordRequest always has a user name to encode.
     */
    private String userName = "";
    InputFormBinding binding;


    /**
     * Checks every field instead of stopping at the first failure, so all errors appear at once;
     * the list only counts failures and its texts are never shown. Errors are set here but never
     * cleared, which is left to the text watchers.
     */
    private boolean isAllInputsValid() {

        List<String> errors = new ArrayList<>();
        if (binding.otpInput.getText().toString().equalsIgnoreCase("")) {
            binding.otpLayout.setError(getString(R.string.invalid_otp));
            errors.add("Invalid Otp");
        }
        if (binding.passwordInput.getText().toString().equalsIgnoreCase("")) {
            binding.passwordLayout.setError(getString(R.string.password_required));
            errors.add("Password Required");
        } else if (binding.passwordInput.getText().toString().length() < 5
                || binding.passwordInput.getText().toString().length() > 14) {
            // The allowed length is 5 to 14 characters inclusive: a 4-character or a 15-character
            // password is rejected, while 5 or 14 characters pass.
            binding.passwordLayout.setError(getString(R.string.incorrect_password_count));
            errors.add("Invalid Password count");
        }
        if (binding.confirmPasswordInput.getText().toString().equalsIgnoreCase("")) {
            binding.confirmPasswordLayout.setError(getString(R.string.reenter_password_));
            errors.add("Invalid confirm password");
        } else if (!binding.confirmPasswordInput.getText().toString().equals(
                binding.passwordInput.getText().toString())) {
            // Compared with case-sensitive equals, unlike the empty checks, so "Abc12" and "abc12"
            // do not match.
            binding.confirmPasswordLayout
                    .setError(getString(R.string.password_un_matched));
            errors.add("Password confirm password not matched");
        }
        return errors.size() == 0;
    }

    private void setNavigationBarBackgroundColor() {
        Window window = getWindow();
        window.setNavigationBarColor(getResources().getColor(R.color.login_register_bg));
    }  // change navigation bar background color

    /**
     * Hides the soft keyboard on every touch while a view has focus, then still passes the event
     * on so taps reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.input_form);

        // Without a non-empty user name the reset URL can't be built, so the screen closes at once
        // and no listeners are set.
        if (getIntent() != null && getIntent().getStringExtra("USER_NAME") != null) {
            userName = getIntent().getStringExtra("USER_NAME");
            if (userName == null || userName.equalsIgnoreCase("")) {
                finish();
            } else {
                setNavigationBarBackgroundColor();
                setListener();
            }
        }else{
            finish();
        }

    }



    /**
     * The new password and user name are URL-encoded before being put into the format string,
     * while the code goes in as typed. The request has no JSON body, so all data travel in the
     * URL.
     */
    public void changePasswordRequest() {
        String url = String.format(ApiUrls.resetPasswordUrl, Uri.encode(binding.passwordInput.getText().toString()), binding.otpInput.getText().toString(), Uri.encode(userName));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response.toString());
                String status = jsonObject.getString("status");
                // Any other status is ignored without feedback, and a response with no status
                // field ends up in the JSONException catch.
                if (status.equals("success")) {
                    Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this, LoginOrRegistrationActivityNew.class);
                    // If the login screen is already in the task, CLEAR_TOP finishes the
                    // activities above it, including this one, so Back does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } catch (JSONException j) {
                j.printStackTrace();
            }
        }, error -> {
            try {
                VolleyErrorPojo errorPojo = AppUtils.parseVolleyError(error);
                // A null result or a missing code falls back to the generic toast. Code 113 marks
                // the code field instead of showing a toast.
                if (errorPojo == null ||errorPojo.getCode() == null) {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                } else if (errorPojo.getCode() == 101) {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.new_password_cant_be_same_as_old), Toast.LENGTH_SHORT).show();
                } else if (errorPojo.getCode() == 113) {
                    binding.otpLayout.setError(getString(R.string.invalid_otp));
                } else {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "REQUEST_CHANGE_PASSWORD");

    }

    void setListener() {
        binding.submitButton.setOnClickListener(v -> {
            // Nothing is sent when any field fails, so an invalid form never reaches the server.
            if (isAllInputsValid()) {

                changePasswordRequest();
            }
        });

        binding.backButton.setOnClickListener(v -> finish());

        //for removing errors if present

        binding.otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.otpLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.passwordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.confirmPasswordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


}
