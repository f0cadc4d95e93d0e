/*
 * Collects the payer's details on a form, prefilled from stored user info, and drives a payment
 * through three requests in a row. Submitting a valid form posts device info for the chosen
 * package to the prepare-order endpoint. The response is parsed, its clientTxnId is kept, and the
 * SabPaisa gateway activity is launched. When that activity returns, clientTxnId is posted to the
 * verify endpoint, and a successful reply leads to fetching the user's details. The screen then
 * finishes with a JSON PaymentResultResponsePojo. Each request sends a bearer token header, and
 * any failure along the way ends the screen with a failed result.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisaV2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sabpaisapaymentgateway.PaymentGatewayActivity;
import com.example.sabpaisapaymentgateway.SabPaisaPaymentGateway;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisa.pojo.SabPaisaPrepareOrderPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.AppBarFormBindingBase;

public class SabPaisaV2Activity extends AppCompatActivity {
    /**
     * The formCard view in this binding also serves as the progress indicator that showProgress
     * and hideProgress toggle.
     */
    private AppBarFormBindingBase binding;
    /**
     * Set in onOrderPrepared before the gateway starts, and read by checkPaymentStatus after the
     * gateway returns.
     */
    private String clientTxnId;
    /**
     * Parsed from the "subscriptionDetails" extra in onCreate; prepareOrder uses its id and age.
     */
    private SubscriptionPackage subscriptionPackage;

    /**
     * Changes visibility only when needed, and ignores any exception so a late network callback
     * cannot crash the screen.
     */
    private void hideProgress() {
        try {
            if (binding.formCard.getVisibility() != View.GONE)
                binding.formCard.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * The error details are not used; the screen finishes with a failed result and an empty
     * UserInfo.
     */
    private void onPrepareOrderError(VolleyError error) {
        hideProgress();
        sendResultBack(new UserInfo(), "FAILED");


    }

    /**
     * Combines the server-issued credentials and amount with the name, phone and email the user
     * typed. The environment is fixed to "prod", and the gateway object travels to
     * PaymentGatewayActivity under the "sabPaisaPaymentGateway" extra.
     */
    private void startPayment(SabPaisaPrepareOrderPojo sabPaisaPrepareOrderPojo) {
        SabPaisaPaymentGateway sabPaisaPaymentGateway = new SabPaisaPaymentGateway();
        sabPaisaPaymentGateway.setAmount(sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getAmount().toString());
        sabPaisaPaymentGateway.setPayerName(binding.nameInput.getText().toString());
        sabPaisaPaymentGateway.setPayerMobile(binding.phoneInput.getText().toString());
        sabPaisaPaymentGateway.setPayerEmail(binding.emailInput.getText().toString());
        sabPaisaPaymentGateway.setClientTxnId(sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getClientTransactionId());
        sabPaisaPaymentGateway.setClientCode(sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getClientCode());
        sabPaisaPaymentGateway.setAuthIV(sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getAuthIv());
        sabPaisaPaymentGateway.setAuthKey(sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getAuthKey());
        sabPaisaPaymentGateway.setTransUserName(sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getUserName());
        sabPaisaPaymentGateway.setTransUserPassword(sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getPassword());
        sabPaisaPaymentGateway.setAmountType(sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getCurrency());
        sabPaisaPaymentGateway.setUdf20(sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getUdf20());
        sabPaisaPaymentGateway.setEnv("prod");
        Intent intent = new Intent(this, PaymentGatewayActivity.class);
        intent.putExtra("sabPaisaPaymentGateway", sabPaisaPaymentGateway);
        // Request code 111 is not checked when the result comes back.
        startActivityForResult(intent, 111);
    }

    /**
     * Runs on the main thread when the prepare-order request succeeds. The transaction id must be
     * stored before the gateway launches, so that the later status check refers to the same order.
     */
    private void onOrderPrepared(JSONObject response) {
        hideProgress();
        SabPaisaPrepareOrderPojo sabPaisaPrepareOrderPojo = new Gson().fromJson(response.toString(), SabPaisaPrepareOrderPojo.class);
        clientTxnId = sabPaisaPrepareOrderPojo.getSabPaisaPaymentDetails().getClientTransactionId();
        startPayment(sabPaisaPrepareOrderPojo);

    }

    /**
     * Checks every field instead of stopping at the first blank one, so each empty field shows its
     * error at once. A field counts as blank only when it is exactly empty, so "  " passes.
     */
    private boolean isAllInputsValid() {
        ArrayList<String> errors = new ArrayList<>();
        if (binding.nameInput.getText().toString().equalsIgnoreCase("")) {
            errors.add("First Name Required");
            binding.nameLayout.setError(getString(R.string.input_should_not_be_blank));

        }
        if (binding.passwordInput.getText().toString().equalsIgnoreCase("")) {
            errors.add("Last Name Required");
            binding.passwordLayout.setError(getString(R.string.input_should_not_be_blank));
        }
        if (binding.phoneInput.getText().toString().equalsIgnoreCase("")) {
            errors.add("Mobile Number Required");
            binding.phoneLayout.setError(getString(R.string.input_should_not_be_blank));
        }

        if (binding.emailInput.getText().toString().equalsIgnoreCase("")) {
            errors.add("Email ID Required");
            binding.emailLayout.setError(getString(R.string.input_should_not_be_blank));
        }

        // The errors list is used only to test whether it is empty; its messages are never shown.
        if (errors.isEmpty())
            return true;
        else
            return false;
    }

    /**
     * Wires the app-bar back action to a failed result and the submit button to validation and
     * then prepareOrder. Each text watcher clears its own layout's error on any edit.
     */
    private void setListeners() {

        binding.appBar.setOnBackPressedListener(() -> sendResultBack(new UserInfo(), "FAILED"));
        binding.submitButton.setOnClickListener(v -> {
            if (isAllInputsValid()) {
                prepareOrder(subscriptionPackage);
            }
        });
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text and also disabling the error removes the error line from view
                // once the user starts typing.
                binding.nameLayout.setError("");
                binding.nameLayout.setErrorEnabled(false);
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
                binding.passwordLayout.setError("");
                binding.passwordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.phoneLayout.setError("");
                binding.phoneLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.emailLayout.setError("");
                binding.emailLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The body of the status reply is ignored; any successful reply moves on to fetching user
     * details, which then produces the final success result.
     */
    private void onPaymentStatusReceived(JSONObject response) {
        getUserInfo();
    }

    private void onPaymentStatusError(VolleyError error) {
        sendResultBack(new UserInfo(), "FAILED");

    }

    /**
     * Shows progress and posts {"clientTxnId": value} to the verify endpoint under the queue tag
     * "FETCH_PAYMENT_STATUS".
     */
    public void checkPaymentStatus() {
        showProgress();
        Map<String, String> signupMap = new HashMap<>();
        try {
            signupMap.put("clientTxnId", clientTxnId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(signupMap);
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST,
                        ApiUrls.sabpaisaVerifyOrderV2Url, jsonObject,
                        response -> onPaymentStatusReceived(response),
                        error -> onPaymentStatusError(error)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // Volley calls getHeaders when it sends the request, so the token is read
                        // at send time, including on retries.
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(SabPaisaV2Activity.this).getAccessToken());
                        return headers;
                    }
                };

        // Retry settings come from the shared helper and are the same for all three requests on
        // this screen.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest,
                "FETCH_PAYMENT_STATUS");
    }


    /**
     * Shows the progress card only if it is not already visible; exceptions are ignored, as in
     * hideProgress.
     */
    private void showProgress() {
        try {
            if (binding.formCard.getVisibility() != View.VISIBLE)
                binding.formCard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Starts the status check for any request code and result code, including a cancelled gateway.
     * The server's answer, not the gateway's result code, decides what happens next.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //here we hit the status API
        try {
            checkPaymentStatus();
        } catch (Exception e) {
        }
    }

    /**
     * Hides the soft keyboard on every touch while some view has focus, then dispatches the event
     * as usual so views still receive the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.dispatchTouchEvent(event);
    }


    /**
     * The URL is the base prepare-order URL with the package id appended, for example base + "42"
     * for id 42. PlatformOSVersion is the SDK level as a string, such as "33". If building the map
     * throws, the request is still sent with the keys added so far.
     */
    public void prepareOrder(SubscriptionPackage sp) {
        showProgress();
        HashMap<String, String> loginmap = new HashMap<>();
        try {
            loginmap.put("Manufacturer", Build.MANUFACTURER);
            loginmap.put("Model", Build.MODEL);
            loginmap.put("Device", Build.DEVICE);
            loginmap.put("Platform", "ANDROID");
            loginmap.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            loginmap.put("AppVersion", "2.0.8");
            loginmap.put("Age", sp.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObj = new JSONObject(loginmap);
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST,
                        ApiUrls.sabpaisaPrepareOrderV2Url + sp.getId(),
                        jsonObj,
                        response -> onOrderPrepared(response),
                        error -> onPrepareOrderError(error)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(SabPaisaV2Activity.this).getAccessToken());
                        return headers;
                    }
                };

        // Queued under the tag "PREPARE_ORDER", and it shares the bearer header pattern used by
        // the other requests.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest,
                "PREPARE_ORDER");
    }


    /**
     * The binding must exist before init, because the listeners and the prefill both use it.
     * subscriptionPackage is parsed here so it is ready before any submit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.app_bar_form);
        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        init();
    }

    /**
     * Prefills the form from stored UserInfo. A full name that is null, empty or "-" is skipped.
     * For example, "Ravi Kumar Sharma" puts "Sharma" in passwordInput and "Ravi Kumar" in
     * nameInput, while a single word goes only to nameInput.
     */
    private void init() {
        setListeners();
        UserInfo userInfo = AppUtils.getUserInfo(this);
        if (userInfo != null) {
            String[] fullnames;
            if (userInfo.getFullName() != null && !userInfo.getFullName().equalsIgnoreCase("") && !userInfo.getFullName().equalsIgnoreCase("-")) {
                try {
                    String fn = "";
                    fullnames = userInfo.getFullName().split(" ");
                    if (fullnames.length == 1) {
                        binding.nameInput.setText(userInfo.getFullName());
                    } else if (fullnames.length > 1) {
                        // last word goes to the last-name field, the rest to the first-name field
                        binding.passwordInput.setText(fullnames[fullnames.length - 1]);
                        // Joins every word except the last with single spaces; the empty check
                        // keeps a space from being added before the first word.
                        for (int i = 0; i < fullnames.length - 1; i++) {
                            if (fn.equalsIgnoreCase("")) {
                                fn = fullnames[i];
                            } else {
                                fn = fn.concat(" ").concat(fullnames[i]);
                            }
                        }
                        binding.nameInput.setText(fn);
                    }
                } catch (Exception e) {
                }
            }

            // Contact and email are filled only when they are non-empty, and any exception here is
            // ignored.
            try {
                if (userInfo.getContact() != null && !userInfo.getContact().equalsIgnoreCase(""))
                    binding.phoneInput.setText(userInfo.getContact());


                if (userInfo.getEmail() != null && !userInfo.getEmail().equalsIgnoreCase(""))
                    binding.emailInput.setText(userInfo.getEmail());

            } catch (Exception e) {
            }
        }

    }

    /**
     * Any status other than "SUCCESS" (compared case-insensitively) reports failure. The result
     * code is always RESULT_OK, so the caller must read the success flag from the
     * "paymentResponse" JSON. finish then closes the screen.
     */
    public void sendResultBack(UserInfo userInfo, String status) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PHONE_PE");
        paymentResultResponsePojo.setUserInfo(userInfo);
        if (status.equalsIgnoreCase("SUCCESS"))
            paymentResultResponsePojo.setPaymentSucceeded(true);
        else
            paymentResultResponsePojo.setPaymentSucceeded(false);
        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Runs only after the payment status has already been confirmed. It rebuilds UserInfo from the
     * preference stored under userDetailsHeader and still reports success.
     */
    private void onUserInfoError(VolleyError error) {
        UserInfo userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", SabPaisaV2Activity.this), UserInfo.class);
        sendResultBack(userInfo, "SUCCESS");
    }

    /**
     * Issues a GET to myDetailsUrl formatted with "ANDROID_PLAY". A successful reply is parsed
     * into UserInfo and the screen finishes with success. If parsing throws, the exception is
     * caught and nothing further happens.
     */
    private void getUserInfo() {

        String url = String.format(ApiUrls.myDetailsUrl, "ANDROID_PLAY");
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.GET,
                        url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {

                                    UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);

                                    sendResultBack(userInfo, "SUCCESS");


                                } catch (Exception e) {

                                }
                            }
                        }, error -> onUserInfoError(error)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // Same bearer header as the other requests; OauthTokenHelper supplies the
                        // token when Volley sends the request.
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(SabPaisaV2Activity.this).getAccessToken());
                        return headers;
                    }

                };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest,
                "GET_PRODUCT_REVIEWS");
    }
}
