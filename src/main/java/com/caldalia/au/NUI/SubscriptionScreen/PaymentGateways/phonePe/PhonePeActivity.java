/*
 * Runs a PhonePe payment for one subscription package and returns the outcome to the activity that
 * started it. onCreate reads the package JSON and a payment option from the launching intent. The
 * order is requested from the backend either at once or after btnPay is tapped, and the returned
 * merchant id initialises the PhonePe SDK before its payment screen is launched. When that screen
 * returns, the backend is asked for the status of the stored merchantTransactionId, which survives
 * recreation through the saved instance state. A confirmed payment leads to a user-details fetch,
 * and outcomes are handed back through sendResultBack.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo.PhonePeOrderPojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo.PhonePeStatusPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.phonepe.intent.sdk.api.B2BPGRequest;
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.PhonePeActivityBinding;

public class PhonePeActivity extends AppCompatActivity {
    private PhonePeActivityBinding binding;
    /**
     * Compared case-insensitively with the "paymentOption" extra; only a match takes the UPI path
     * that waits for btnPay.
     */
    private final String phonePeOption;
    /**
     * Used as the default when the extra is missing or empty, so any other value also gets the
     * card/netbanking text and the immediate order request.
     */
    private final String phonePeCardOption;
    private SubscriptionPackage subscriptionPackage;
    private String paymentOption;
    /**
     * Set from the order response in onOrderPrepared, then used to format the status URL. Its
     * presence in the saved state tells onCreate that an order was already placed.
     */
    private String merchantTransactionId;

    public PhonePeActivity() {
        phonePeOption = "PHONE_PE";
        phonePeCardOption = "PHONE_PE_CARD";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view is touched below or in init.
        binding = DataBindingUtil.setContentView(this, R.layout.phone_pe_activity);

        final Gson gson = new Gson();
        //set the details for the payments
        subscriptionPackage = gson.fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        paymentOption = getIntent().getStringExtra("paymentOption");
        // Example: no extra, or "", becomes "PHONE_PE_CARD"; "phone_pe" still matches
        // phonePeOption because the comparison ignores case.
        if (paymentOption == null || paymentOption.equalsIgnoreCase("")) {
            paymentOption = phonePeCardOption;
        }

        // If the extra is missing or cannot be parsed, the screen closes without setting a result.
        // preparePayment needs the package's id.
        if (subscriptionPackage == null) {
            finish();
            return;
        }
        if (paymentOption.equalsIgnoreCase(phonePeOption)) {
            binding.tvPaymentMode.setText("PhonePe UPI/Google Pay/ UPI");
        } else binding.tvPaymentMode.setText("Cards / Netbanking / UPI");

        // After recreation with an order in flight, only the listeners are reattached and no new
        // order is requested. The restored id lets onActivityResult still check the pending
        // transaction.
        if (savedInstanceState != null && savedInstanceState.getString("merchantTransactionId") != null) {
            merchantTransactionId = savedInstanceState.getString("merchantTransactionId");
            this.setListeners();
            return;
        }
        this.init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null is stored when no order exists yet, so onCreate's null check then falls through to
        // init.
        outState.putString("merchantTransactionId", merchantTransactionId);
    }

    /**
     * Listeners are attached first so that ivClose finishes the screen on both paths. The PHONE_PE
     * path shows llPhonePeContainer and, through resetPaymentView, btnPay, and waits for a tap on it; the other path hides both btnPay and
     * llPhonePeContainer and requests the order right away.
     */
    private void init() {
        this.setListeners();
        if (paymentOption.equalsIgnoreCase(phonePeOption)) {
            try {
                binding.btnPay.setVisibility(View.GONE);
                binding.llPhonePeContainer.setVisibility(View.VISIBLE);
                this.resetPaymentView();
            } catch (Exception ignored) {

            }
        } else {
            try {
                binding.btnPay.setVisibility(View.GONE);
                binding.llPhonePeContainer.setVisibility(View.GONE);
                this.preparePayment(subscriptionPackage);
            } catch (Exception error) {
            }
        }
    }

    /**
     * Each tap on btnPay places a fresh order. ivClose finishes without calling setResult.
     */
    private void setListeners() {
        binding.btnPay.setOnClickListener(v -> preparePayment(subscriptionPackage));
        binding.ivClose.setOnClickListener(v -> finish());
    }

    private void resetPaymentView() {
        binding.btnPay.setVisibility(View.VISIBLE);
    }

    /**
     * The status is a GET on phonePeCheckStatusUrl formatted with merchantTransactionId. Success
     * needs both isSuccess() and a code equal to "PAYMENT_SUCCESS" ignoring case, and then
     * getUserInfo runs. Any other parsed response, or a network error, reports FAILED with an
     * empty UserInfo. The progress shown here is not hidden on these paths, because finish
     * follows.
     */
    public void checkPaymentStatus() {
        showProgress();
        final String url = String.format(ApiUrls.phonePeCheckStatusUrl, merchantTransactionId);
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                final Gson gson = new Gson();
                final PhonePeStatusPojo phonePeStatusPojo = gson.fromJson(response.toString(), PhonePeStatusPojo.class);
                if (phonePeStatusPojo != null) {
                    if (phonePeStatusPojo.isSuccess() && phonePeStatusPojo.getCode().equalsIgnoreCase("PAYMENT_SUCCESS")) {
                        getUserInfo();
                    } else
                        sendResultBack(new UserInfo(), "FAILED");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendResultBack(new UserInfo(), "FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                // Headers are built when Volley sends the request, so the token current at that
                // moment is used.
                header.put("authorization", "bearer " + OauthTokenHelper.getToken(PhonePeActivity.this).getAccessToken());
                return header;
            }
        };

        // The shared retry policy applies before queueing; the tag names the request in the
        // singleton queue.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "FETCH_PAYMENT_STATUS");
    }

    public void preparePayment(SubscriptionPackage subscriptionPackage) {
        this.showProgress();
        // The body names the pay-page flow, this app's package name and the chosen subscription
        // package id.
        HashMap<String, Object> reqBody = new HashMap<>();

        try {
            reqBody.put("paymentClientRequestChoice","PAY_PAGE");
            reqBody.put("packageName", "com.caldalia.au");
            reqBody.put("subscriptionPackageId", subscriptionPackage.getId());
        } catch (Exception error) {
            error.printStackTrace();
        }

        // Keys of the map become top-level JSON fields of the POST body.
        final JSONObject jsonObject = new JSONObject(reqBody);

        // Both callbacks hide the progress that was shown above.
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.phonePePrepareOrderUrl, jsonObject, response -> onOrderPrepared(response), error -> onPrepareOrderError(error)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("authorization", "bearer " + OauthTokenHelper.getToken(PhonePeActivity.this).getAccessToken());
                return header;
            }
        };

        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "PREPARE_ORDER");
    }

    private void onOrderPrepared(JSONObject response) {
        hideProgress();
        final Gson gson = new Gson();
        final PhonePeOrderPojo phonePeOrderResponse = gson.fromJson(response.toString(), PhonePeOrderPojo.class);
        final PhonePeEnvironment environment = PhonePeEnvironment.RELEASE;
        // The SDK must be initialised with this order's merchant id before startPhonePeIntent asks
        // it for an intent.
        PhonePe.init(this, environment, phonePeOrderResponse.getMerchantId(), "");
        // Stored before launching so onSaveInstanceState and checkPaymentStatus both see it.
        this.merchantTransactionId = phonePeOrderResponse.getMerchantTransactionId();
        startPhonePeIntent(phonePeOrderResponse);
    }

    private void onPrepareOrderError(VolleyError error) {
        hideProgress();
        sendResultBack(new UserInfo(), "FAILED");
    }

    private void startPhonePeIntent(PhonePeOrderPojo phonePeOrderPojo) {
        // The request carries the order's data, checksum and endpoint exactly as the backend
        // returned them.
        final B2BPGRequest b2BPGRequest = new B2BPGRequestBuilder()
                .setData(phonePeOrderPojo.getData())
                .setChecksum(phonePeOrderPojo.getChecksum())
                .setUrl(phonePeOrderPojo.getApiEndPoint())
                .build();
        try {
            // If the intent cannot be started, FAILED is reported to the caller.
            startActivityForResult(PhonePe.getImplicitIntent(this, b2BPGRequest, ""), 777);
        } catch (Exception error) {
            error.printStackTrace();
            sendResultBack(new UserInfo(), "FAILED");
        }
    }

    private void getUserInfo() {
        // The details URL is formatted with "ANDROID_PLAY". Reaching this point means the payment
        // was already confirmed.
        final String loggedUserCount = String.format(ApiUrls.myDetailsUrl, "ANDROID_PLAY");

        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, loggedUserCount, null, response -> {
            try {
                final Gson gson = new Gson();
                final UserInfo userInfo = gson.fromJson(response.toString(), UserInfo.class);
                sendResultBack(userInfo, "SUCCESS");
            } catch (Exception ex) {

            }
        }, error -> onUserInfoError(error)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("authorization", "bearer " + OauthTokenHelper.getToken(PhonePeActivity.this).getAccessToken());
                return header;
            }
        };

        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");

    }

    /**
     * The payment was already confirmed, so SUCCESS is still reported. The UserInfo comes from the
     * JSON stored in preferences under userDetailsHeader.
     */
    private void onUserInfoError(VolleyError error) {
        final Gson gson = new Gson();
        sendResultBack(gson.fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", PhonePeActivity.this), UserInfo.class), "SUCCESS");
    }

    /**
     * The status is checked whatever the request and result codes are. The backend status, not the
     * code PhonePe returns, decides the outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.checkPaymentStatus();
    }

    /**
     * "SUCCESS" (ignoring case) sets paymentSucceeded true and any other status sets it false.
     * RESULT_OK is used both ways, so the caller must read paymentSucceeded from the
     * "paymentResponse" JSON.
     */
    public void sendResultBack(UserInfo userInfo, String status) {
        final Intent intent = new Intent();
        final PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PHONE_PE");
        paymentResultResponsePojo.setUserInfo(userInfo);

        if (status.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        } else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }

        final Gson gson = new Gson();
        final String jsonValue = gson.toJson(paymentResultResponsePojo);
        intent.putExtra("paymentResponse", jsonValue);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Visibility changes only when it differs, so repeated calls are harmless.
     */
    private void showProgress() {
        try {
            if (binding.llProgressBarContainer.getVisibility() != View.VISIBLE) {
                binding.llProgressBarContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception error) {

        }
    }

    private void hideProgress() {
        try {
            if (binding.llProgressBarContainer.getVisibility() != View.GONE) {
                binding.llProgressBarContainer.setVisibility(View.GONE);
            }
        } catch (Exception error) {

        }
    }
}
