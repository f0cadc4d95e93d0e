/*
 * Shows a registration form, checks the name, mobile number, password, confirmation and terms
 * checkbox, and then posts the mobile number to request an OTP. A successful OTP reply opens a
 * VerifyCodeDialog; the code entered there goes to registerUser, which sends the form data as
 * JSON. When registration succeeds, checkCredential gets an OAuth token on a background thread,
 * and getCurrentUserDetails then loads the user's details and posts a sticky login-success event.
 * The binding and the dialog field are shared by all these callbacks, so onCreateView must run
 * before any of them. The social buttons only post a request event for another subscriber to
 * handle.
 */
package com.caldalia.au.nui2.LoginAndRegistration.RegistrationScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.LoginFailedEventNonSocial;
import com.caldalia.au.CommonUtils.EventBusEvents.LoginSuccessAndRefreshPageEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.SocialLoginRequestEvent;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OAuth2Client;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.OauthUtils.Token;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.nui2.LegalScreen.LegalActivity;

import app.databinding.RegistrationScreenBinding;
import app.dialogs.VerifyCodeDialog;
import org.greenrobot.eventbus.EventBus;
import toast.ToastUtils;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationFragmentNew extends Fragment {

    /**
     * Set in onCreateView. Every listener and network callback reads views through it, so none of
     * them can run before inflation.
     */
    RegistrationScreenBinding binding;

    /**
     * Stays null until the first OTP request succeeds, and each later success replaces it.
     * registerUser's callbacks dismiss it or show the invalid-OTP error inside it.
     */
    private VerifyCodeDialog alertBoxForAcceptOTP;

    private void setListeners() {
        binding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event and the OTP request fire only when every check passes. A
                // failing analytics call is swallowed so it cannot stop getOtp.
                if (verifyUserInputs()) {
                    try {
                        CleverTapEvent.builder(requireContext())
                                .addRegistrationInitiatedEventProperty()
                                .build()
                                .triggerEvent();
                    }catch (Exception e){/*ignore*/}

                    getOtp();
                }
            }
        });

        // No login happens here: each social button posts a SocialLoginRequestEvent carrying the
        // provider name for whichever subscriber handles it.
        binding.googleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SocialLoginRequestEvent("GOOGLE"));
            }
        });

        binding.facebookLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SocialLoginRequestEvent("FACEBOOK"));
            }
        });

        binding.appleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SocialLoginRequestEvent("APPLE"));
            }
        });


        // Each watcher clears only its own field's error on the next change, so an error shown by
        // verifyUserInputs disappears as soon as the user edits that field.
        binding.editTextName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.nameInputLayout.setErrorEnabled(false);
            }
        });
        binding.editTextMobileNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.mobileNumberInputLayout.setErrorEnabled(false);
            }
        });
        binding.editTextPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.passwordInputLayout.setErrorEnabled(false);
            }
        });

        binding.editTextConPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.conPasswordInputLayout.setErrorEnabled(false);
            }
        });
    }

    private void setTextForTermAndCondition() {
        final SpannableString main_string;
        main_string = new SpannableString(getString(R.string.dialog_message_accept_terms_and_conditions));

        // In English the whole label gets the Exo2-Medium font, characters 0 to 16 are navy and
        // the rest black; other languages are navy throughout. The split at index 16 needs the
        // English string to be at least 16 characters long.
        if (LocaleUtils.getLanguage(getActivity()).equalsIgnoreCase("en")) {
            main_string.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Medium.ttf")), 0, main_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            main_string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorNavyBlue)), 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            main_string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 16, main_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            main_string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorNavyBlue)), 0, main_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.acceptTermsAndConditions.setText(main_string);

        // Tapping the label opens LegalActivity; accepting the terms is done separately through
        // checkboxAcceptTerms.
        binding.acceptTermsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), LegalActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Runs every check instead of stopping at the first failure, so all invalid fields show their
     * errors together, and returns true only when no message was collected. Example: with a valid
     * name and number, password "abc12" and the same confirmation, only the length check fails, so
     * the result is false.
     */
    private boolean verifyUserInputs() {

        String name = binding.editTextName.getText().toString();
        String mobileNumber = binding.editTextMobileNumber.getText().toString();
        String password = binding.editTextPassword.getText().toString();
        String conPassword = binding.editTextConPassword.getText().toString();

        ArrayList<String> errorMessageVars = new ArrayList<String>();

        if (TextUtils.isEmpty(name) || !AppUtils.isValidFullName(name)) {
            binding.nameInputLayout.setError(getString(R.string.dialog_message_invalid_fullname));
            errorMessageVars.add("Invalid Full name");
        }
        if (!AppUtils.isValidMobileNumber(mobileNumber)) {
            binding.mobileNumberInputLayout.setError(getString(R.string.dialog_message_invalid_mobile_number));
            errorMessageVars.add("Invalid Mobile Number");
        }
        // The password needs at least 6 characters; a length of 5 or less is rejected.
        if (password.length() <= 5) {
            binding.passwordInputLayout.setError(getString(R.string.dialog_message_invalid_password));
            errorMessageVars.add("Invalid Password");

        }

        // The confirmation must match exactly, including case; an empty password and an empty
        // confirmation count as a match here.
        if (!password.equals(conPassword)) {
            binding.conPasswordInputLayout.setError(getString(R.string.dialog_message_invalid_con_password));
            errorMessageVars.add("Invalid confirm password");
        }

        // The checkbox has no input layout for an error message, so a toast is shown instead.
        if (!binding.checkboxAcceptTerms.isChecked()) {
            errorMessageVars.add("Need to accept Terms and Conditions");
            Toast.makeText(getActivity(), getString(R.string.dialog_message_accept_error_terms_and_conditions), Toast.LENGTH_SHORT).show();
        }

        return errorMessageVars.size() == 0;
    }


    /**
     * Requests an OTP for the entered mobile number and shows the dialog to enter it
     */
    private void getOtp() {
        // The progress bar stays visible until one of the two callbacks below hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.sendRegisterOtpUrl;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            // If the fragment has been detached by the time the reply arrives, the
                            // method stops after hiding the spinner, because the dialog needs a
                            // Context.
                            if (getContext() == null) return;

                            // The dialog text puts "+91-" in front of the typed number. Pressing
                            // verify logs analytics and passes the code to registerUser; the "no"
                            // action does nothing.
                            alertBoxForAcceptOTP = new VerifyCodeDialog(getContext(), "An OTP has been sent to your mobile number\n+91-" + binding.editTextMobileNumber.getText().toString(),
                                    new VerifyCodeDialog.VerifyListener() {
                                        @Override
                                        public void OnVerifyClick(String code) {
                                            try {
                                                CleverTapEvent.builder(requireContext())
                                                        .addOTPEnteredEventProperty("Registration Screen")
                                                        .build()
                                                        .triggerEvent();
                                            }catch (Exception e){/*ignore*/}

                                            registerUser(code);
                                        }

                                        @Override
                                        public void OnNoClick() {
                                        }
                                    });

                            alertBoxForAcceptOTP.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        try {
                            CleverTapEvent.builder(requireContext())
                                    .addSendOTPEventProperty("Registration Screen", true, null)
                                    .build()
                                    .triggerEvent();
                        }catch (Exception e){/*ignore*/}
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        binding.progressBar.setVisibility(View.GONE);

                        // An error that has no networkResponse only hides the progress bar and
                        // shows the user nothing.
                        if(error!=null&&error.networkResponse!=null) {
                            try {
                                String responseBody = new String(error.networkResponse.data, "UTF-8");
                                // Status 409 marks the mobile field as already used, 429 shows a
                                // too-many-OTP toast, and any other status shows a generic server
                                // error. Each case logs analytics, and any exception, such as
                                // requireContext failing once the fragment is detached, is
                                // swallowed.
                                switch (error.networkResponse.statusCode) {
                                    case 409:
                                        binding.mobileNumberInputLayout.setError(getString(R.string.dialog_message_mobile_used));
                                        CleverTapEvent.builder(requireContext())
                                                .addRegistrationResultEventProperty(false, "Mobile number already used")
                                                .build()
                                                .triggerEvent();
                                        break;
                                    case 429:
                                        ToastUtils.showToast(getContext(), getString(R.string.err_too_many_otp));
                                        CleverTapEvent.builder(requireContext())
                                                .addSendOTPEventProperty("Registration Screen", false, "Too many OTP requests. Try again after 10 minutes.")
                                                .build()
                                                .triggerEvent();
                                        break;
                                    default:
                                        ToastUtils.showToast(getContext(), getString(R.string.error_in_server));
                                        CleverTapEvent.builder(requireContext())
                                                .addRegistrationResultEventProperty(false, "Right now, we are unable to process request. Please try after some time.")
                                                .build()
                                                .triggerEvent();
                                        break;
                                }
                            } catch (Exception e) {/*ignore*/}
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobileNumber", binding.editTextMobileNumber.getText().toString());
                return params;
            }
        };

        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest, "GET_OTP");
    }

    /**
     * Actual registration request
     *
     * @param code OTP entered by the user
     */
    private void registerUser(final String code) {
        binding.progressBar.setVisibility(View.VISIBLE);

        // The OTP is the only argument given to String.format, so it is placed into the
        // registerUrl template.
        String url = String.format(ApiUrls.registerUrl, code);

        // The form values and the fixed provider "FIRESTIX" are serialized with Gson and re-parsed
        // into a JSONObject for the request body. If that parsing fails, object stays null and the
        // request is sent without a body.
        UserInfo userInfo = new UserInfo();
        userInfo.setFullName(binding.editTextName.getText().toString());
        userInfo.setContact(binding.editTextMobileNumber.getText().toString());
        userInfo.setPassword(binding.editTextPassword.getText().toString());
        userInfo.setAuthServiceProvider("FIRESTIX");

        String jsonInString = new Gson().toJson(userInfo);
        JSONObject object = null;
        try {
            object = new JSONObject(jsonInString);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The raw response is saved under the userDetailsHeader preference before
                        // the dialog is dismissed. A response without an id throws here, before
                        // anything else in this listener runs.
                        UserInfo userInfo1 = new Gson().fromJson(response.toString(), UserInfo.class);
                        String userId = userInfo1.getId().toLowerCase();
                        AppUtils.savePreference(ApiUrls.userDetailsHeader, response.toString(), getActivity());

                        if (alertBoxForAcceptOTP != null) alertBoxForAcceptOTP.dismiss();

                        binding.progressBar.setVisibility(View.GONE);
                        try {
                            // The topic name embeds the current month in MMM_yyyy form, giving
                            // "Android_<month>_<year>_imli". If formatting fails, the empty result
                            // makes it "Android__imli".
                            FirebaseMessaging.getInstance().subscribeToTopic("Android_" + getCurrentMonthAndYear() + "_imli");
                        }catch (Exception e){/*ignore*/}

                        try {
                            CleverTapEvent.builder(requireContext())
                                    .addRegistrationResultEventProperty(true, null)
                                    .build()
                                    .triggerEvent();
                        }catch (Exception e){/*ignore*/}

                        // Logs in straight away using the mobile number and password that were
                        // just registered.
                        checkCredential();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A 409 dismisses the dialog and marks the number as used. A 400 whose
                        // body parses to error code 101 shows the invalid-OTP message inside the
                        // dialog, so the user can try again. Other statuses only hide the spinner,
                        // and any exception, including a missing networkResponse, is caught and
                        // printed.
                        Log.e("RESPONSE.ERROR", volleyError.toString());
                        binding.progressBar.setVisibility(View.GONE);
                        try {
                            String responseBody = new String(volleyError.networkResponse.data, "UTF-8");
                            Log.e("ll", responseBody);
                            switch (volleyError.networkResponse.statusCode) {
                                case 409:
                                    if (alertBoxForAcceptOTP != null) alertBoxForAcceptOTP.dismiss();

                                    binding.mobileNumberInputLayout.setError(getString(R.string.dialog_message_mobile_used));
                                    try {
                                        CleverTapEvent.builder(requireContext())
                                                .addRegistrationResultEventProperty(false, "Mobile number already used")
                                                .build()
                                                .triggerEvent();
                                    }catch (Exception e){/*ignore*/}
                                    break;
                                case 400:
                                    VolleyErrorPojo pojo = new Gson().fromJson(responseBody, VolleyErrorPojo.class);
                                    if (pojo != null) {
                                        switch (pojo.getCode()) {
                                            case 101:
                                                alertBoxForAcceptOTP.showError(getString(R.string.dialog_message_invalid_otp));
                                                break;
                                        }
                                    }
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );

        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }


    /**
     * Uses Locale.ENGLISH so the month abbreviation does not change with the device language; any
     * exception makes it return an empty string.
     */
    public String getCurrentMonthAndYear(){
        String dateFormat = "MMM_yyyy";
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            Date date = Calendar.getInstance().getTime();
            return sdf.format(date);

        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Hides the keyboard, then calls OAuth2Client.getAccessToken on a new thread instead of the
     * main thread, using the mobile number as the login name.
     */
    private void checkCredential() {
        AppUtils.hideKeyboard(getActivity());
        new Thread(new Runnable() {
            @Override
            public void run() {
                OAuth2Client oAuth2Client = new OAuth2Client(binding.editTextMobileNumber.getText().toString(), binding.editTextPassword.getText().toString(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://api.example/i");
                final Token token = oAuth2Client.getAccessToken();
                // With a token, it saves the token, logs a login event with medium "EMAIL" and
                // loads the user's details. With no token, it posts LoginFailedEventNonSocial with
                // the mobile number in its email field.
                if (token != null) {
                    OauthTokenHelper.saveToken(getActivity(), token);
                    logLoginSignUpSuccessEvent("EMAIL");
                    getCurrentUserDetails();
                } else {
                    LoginFailedEventNonSocial event = new LoginFailedEventNonSocial();
                    event.setEmailId(binding.editTextMobileNumber.getText().toString());
                    EventBus.getDefault().post(event);
                }
            }
        }).start();
    }

    /**
     * Logs Firebase's standard LOGIN event with a "medium" parameter; any exception is printed and
     * ignored.
     */
    private void logLoginSignUpSuccessEvent(String platFormName) {
        // Obtain the FirebaseAnalytics instance.
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            bundle.putString("medium", platFormName);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Must run after saveToken, because getHeaders reads the stored token when the request is
     * sent. On success it stores the details and posts LoginSuccessAndRefreshPageEvent as sticky,
     * so subscribers that register later still receive it.
     */
    private void getCurrentUserDetails() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ApiUrls.myDetailsUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                            // A missing id throws here and goes to the catch below, so such a
                            // reply is treated as a failed login and shows a toast unless the
                            // fragment is detached.
                            String userId = userInfo.getId().toLowerCase();

                            AppUtils.savePreference(ApiUrls.userDetailsHeader, response.toString(), getActivity());

                            binding.progressBar.setVisibility(View.GONE);
                            EventBus.getDefault().postSticky(new LoginSuccessAndRefreshPageEvent());
                            return;
                        } catch (Exception e) {
                            if (getActivity() == null) return;

                            Toast.makeText(getActivity(), getString(R.string.login_failed), Toast.LENGTH_SHORT).show();

                            Log.e("ERROR LOGIN", e.toString());
                            return;
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only hides the progress bar and logs; no login-failed event is
                // posted.
                binding.progressBar.setVisibility(View.GONE);
                Log.e("ERROR", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The header value is "bearer " followed by the saved access token.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                return headers;
            }

            // Both overrides only hand off to Volley's default parsing.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }
    /**
     * On API 26 and above, marks the window's root view and all of its children as not important
     * for autofill, so autofill services skip this form. Below API 26 nothing changes.
     */
    private void disableAutoFill(Activity activity) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= 26) {
            setImportantForAutofillNoExcludeDescendants(activity.getWindow().getDecorView());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setImportantForAutofillNoExcludeDescendants(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FacebookSdk.sdkInitialize(getActivity());

        // The binding must be inflated first, because setTextForTermAndCondition and setListeners
        // both read views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.registration_screen, container, false);
        setTextForTermAndCondition();
        setListeners();

        disableAutoFill(getActivity());

        // Two separate screen-view analytics events are logged, each guarded on its own so that
        // one failing does not stop the other or the view creation.
        try {
            CleverTapEvent.builder(requireContext())
                    .addScreenViewEventProperty("Registration Screen")
                    .build()
                    .triggerEvent();
        }catch (Exception e){/*ignore*/}
        try {
            CleverTapEvent.builder(requireContext()).addRegisterScreenDisplayEventProperty().build().triggerEvent();
        }catch (Exception e){/*ignore*/}

        return binding.getRoot();
    }

    /**
     * onStart and onStop only call the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
