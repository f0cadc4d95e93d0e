/*
 * Takes a subscription package through a PayPal one-time payment via Braintree, using the India
 * order and checkout endpoints, and returns the outcome to the calling activity. onCreate reads
 * the package from the intent and calls fetchPaypalOrder. The server's prepared order supplies the
 * client token, amount and currency that start PayPal. Braintree then reports back through this
 * activity's listener methods: a PayPal nonce is posted for checkout by postPaymentNonce, and a
 * cancel or error fails at once. The success and failure branches all end in sendResultBack, which
 * stores the result and finishes the activity.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia.Pojos.PaypalIndiaOrderPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;

import wrapper.ContextWrapperUtils;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;

import com.braintreepayments.api.exceptions.BraintreeException;

import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreePaymentResultListener;

import com.braintreepayments.api.models.BraintreePaymentResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public  class PaypalIndiaActivity extends AppCompatActivity implements PaymentMethodNonceCreatedListener, BraintreePaymentResultListener, BraintreeCancelListener, BraintreeErrorListener {


    /**
     * Filled in only by the prepare-order reply. postPaymentNonce reads its consumer order id, so
     * checkout depends on that reply having arrived first.
     */
    PaypalIndiaOrderPojo paypalIndiaOrder;

    /**
     * Sends the nonce, the consumer order id and the PayPal payment id to the India checkout
     * endpoint. A reply is parsed as user info and reported as success, and any Volley error is
     * reported as failure with an empty UserInfo.
     */
    private void postPaymentNonce(PayPalAccountNonce payPalAccountNonce) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.braintreeIndiaCheckoutUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                        sendResultBack(userInfo, "SUCCESS");
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        sendResultBack(new UserInfo(), "FAILED");


                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The access token is read when Volley builds the headers, not when the request
                // object is created.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PaypalIndiaActivity.this).getAccessToken());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                final Random rand = new Random();
                int x = rand.nextInt(61);
                Map<String, String> params = new HashMap<>();
                params.put("paymentMethodNonce", payPalAccountNonce.getNonce());
                params.put("consumerOrderId", paypalIndiaOrder.getConsumerOrder().getId());
                params.put("paymentID", payPalAccountNonce.getPaymentId());


                return params;
            }
        };

        // The retry policy is applied before the request is queued, so it covers the first
        // attempt.
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "GET_OTP");
    }


    /**
     * Sends device details and the package age as a JSON body to braintreeIndiaPrepareOrderUrl
     * with the package id appended. For example, id 7 is posted to that URL followed by 7.
     */
    public void fetchPaypalOrder(SubscriptionPackage subscriptionPackage) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        // A failure while filling the map is only logged, and the entries already put in are still
        // sent.
        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            params.put("AppVersion", "2.0.8");
            params.put("Age", subscriptionPackage.getAge());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        JSONObject parameters = new JSONObject(params);

        JsonObjectRequest jsonObjectRequest = null;

        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.braintreeIndiaPrepareOrderUrl + subscriptionPackage.getId(), parameters,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // Stored before PayPal starts, because the nonce callback later needs the
                        // consumer order id.
                        paypalIndiaOrder = new Gson().fromJson(response.toString(), PaypalIndiaOrderPojo.class);


                        try {
                            // The fragment is bound to this activity, so Braintree's nonce, cancel
                            // and error callbacks land on the methods below. A BraintreeException
                            // from newInstance turns into a failed result.
                            BraintreeFragment b = BraintreeFragment.newInstance(PaypalIndiaActivity.this, paypalIndiaOrder.getClientToken());


                            // Concatenating with the empty string turns the amount into text, so
                            // 499.0 becomes "499.0". The "authorize" intent asks PayPal to
                            // authorize the payment rather than capture it immediately.
                            PayPalRequest request = new PayPalRequest(paypalIndiaOrder.getConsumerOrder().getOrderDetails().getAmount() + "")
                                    .currencyCode(paypalIndiaOrder.getConsumerOrder().getOrderDetails().getCurrency())
                                    .intent("authorize");

                            PayPal.requestOneTimePayment(b, request);

                        } catch (BraintreeException e) {
                            e.printStackTrace();
                            sendResultBack(new UserInfo(), "FAILED");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failed result is sent before logging. finish does not return early from this
                // method, so if an error body exists it is still decoded as UTF-8 and logged.
                sendResultBack(new UserInfo(), "FAILED");
                if (error != null && error.networkResponse != null) {
                    try {
                        Log.e("ll", new String(error.networkResponse.data, "UTF-8"));


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PaypalIndiaActivity.this).getAccessToken());
                return headers;
            }


            // These overrides only call the superclass, so the response is parsed into a
            // JSONObject as usual.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected com.android.volley.Response parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "PAYPAL_ORDER_ID");
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity runs on the context returned by ContextWrapperUtils.wrap instead of the one
        // it was given.
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    // Invoked when the PayPal flow is cancelled
    @Override
    public void onCancel(int i) {
        // A cancel is treated as a plain failure, with an empty UserInfo.
        Log.e("Error", "Cancel");
        sendResultBack(new UserInfo(), "FAILED");

    }

    @Override
    public void onBraintreePaymentResult(BraintreePaymentResult responseEvent) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_screen);
        ButterKnife.bind(this);
        // Turns the "subscriptionDetails" JSON extra into a SubscriptionPackage and starts
        // fetching the order straight away.
        fetchPaypalOrder(new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class));
    }


    /**
     * Builds a result tagged "PAYPAL_INDIA" with the user info and a success flag, stores it as
     * JSON under "paymentResponse" and finishes. RESULT_OK is set for success and failure alike,
     * so only paymentSucceeded shows the outcome.
     */
    public void sendResultBack(UserInfo userInfo, String result) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYPAL_INDIA");
        paymentResultResponsePojo.setUserInfo(userInfo);

        // The comparison ignores case, so "success" also counts as success, and "FAILED" or any
        // other text counts as failure.
        if (result.equalsIgnoreCase("SUCCESS"))
            paymentResultResponsePojo.setPaymentSucceeded(true);
        else paymentResultResponsePojo.setPaymentSucceeded(false);


        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(RESULT_OK, intent);
        finish();


    }

    @Override
    public void onError(Exception e) {
        // Any Braintree error ends the flow as a failure carrying an empty UserInfo.
        sendResultBack(new UserInfo(), "FAILED");
        Log.e("Error", "Error");

    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce responseData) {
        responseData.getNonce();
        // Only a PayPalAccountNonce goes on to checkout. Any other nonce type is ignored and no
        // result is set.
        if (responseData instanceof PayPalAccountNonce) {
            // Send this nonce to your server
            PayPalAccountNonce payPalAccountNonce = (PayPalAccountNonce) responseData;
            payPalAccountNonce.getFirstName();
            payPalAccountNonce.getLastName();
            payPalAccountNonce.getEmail();
            payPalAccountNonce.getPhone();
            payPalAccountNonce.getPayerId();
            payPalAccountNonce.getBillingAddress();
            postPaymentNonce(payPalAccountNonce);
        }

    }
}
