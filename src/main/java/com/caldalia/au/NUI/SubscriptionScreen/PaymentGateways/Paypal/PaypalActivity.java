/*
 * Runs a PayPal one-time payment through Braintree inside an activity and hands the outcome back
 * to the activity that started it. onCreate decodes the subscription package from the intent and
 * calls fetchPaypalOrder, which asks the server to prepare an order. The server's reply supplies
 * the client token, amount and currency used to start PayPal. Braintree then calls this activity's
 * listener methods: a PayPal nonce goes to postPaymentNonce for checkout on the server, while a
 * cancel or an error goes straight to a failed result. The success and failure branches all end in
 * sendResultBack, which sets the result and finishes the activity.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paypal;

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
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paypal.Pojos.PaypalOrderPojo;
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

public  class PaypalActivity extends AppCompatActivity implements PaymentMethodNonceCreatedListener, BraintreePaymentResultListener, BraintreeCancelListener, BraintreeErrorListener {


    /**
     * Set only when the prepare-order reply arrives, and read later by postPaymentNonce for the
     * consumer order id, so the checkout post has to come after that reply.
     */
    PaypalOrderPojo paypalOrder;

    /**
     * Posts the nonce, the consumer order id and the PayPal payment id to the checkout endpoint. A
     * reply becomes a successful result carrying the returned user info, and any Volley error
     * becomes a failed result with an empty UserInfo.
     */
    private void postPaymentNonce(PayPalAccountNonce payPalAccountNonce) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.braintreeCheckoutUrl,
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
                // The token is looked up when Volley asks for the headers, so the request carries
                // whatever access token OauthTokenHelper holds at send time.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PaypalActivity.this).getAccessToken());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                final Random rand = new Random();
                int x = rand.nextInt(61);
                Map<String, String> params = new HashMap<>();
                params.put("paymentMethodNonce", payPalAccountNonce.getNonce());
                params.put("consumerOrderId", paypalOrder.getConsumerOrder().getId());
                params.put("paymentID", payPalAccountNonce.getPaymentId());


                return params;
            }
        };

        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "GET_OTP");
    }


    /**
     * Posts device details and the package age as JSON to the prepare-order URL with the package
     * id appended. For example, a package with id 42 is posted to braintreePrepareOrderV2Url
     * followed by 42.
     */
    public void fetchPaypalOrder(SubscriptionPackage subscriptionPackage) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        // If filling the map fails, the error is only logged, and the request still goes out with
        // the entries put in before the failure.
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

        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.braintreePrepareOrderV2Url + subscriptionPackage.getId(), parameters,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Keeps the order in the field before PayPal starts, because
                        // postPaymentNonce reads it when the nonce comes back.
                        paypalOrder = new Gson().fromJson(response.toString(), PaypalOrderPojo.class);


                        try {
                            // The fragment attaches to this activity and delivers its callbacks to
                            // the listener methods implemented here. If newInstance throws
                            // BraintreeException, the flow ends as a failed result.
                            BraintreeFragment b = BraintreeFragment.newInstance(PaypalActivity.this, paypalOrder.getClientToken());


                            // The amount is made into text by string concatenation, so an amount
                            // of 12.5 becomes "12.5". The "authorize" intent asks PayPal to
                            // authorize the payment rather than capture it at once.
                            PayPalRequest request = new PayPalRequest(paypalOrder.getConsumerOrder().getOrderDetails().getAmount() + "")
                                    .currencyCode(paypalOrder.getConsumerOrder().getOrderDetails().getCurrency())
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
                // Failure is reported first. Calling finish does not stop this method, so if the
                // server sent an error body it is still logged afterwards as UTF-8 text.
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
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PaypalActivity.this).getAccessToken());
                return headers;
            }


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
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    // Invoked when the PayPal flow is cancelled
    @Override
    public void onCancel(int i) {
        // A cancelled PayPal flow is reported like any other failure, with an empty UserInfo.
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
        // Decodes the "subscriptionDetails" JSON extra into a SubscriptionPackage and starts the
        // order fetch at once, with no user step in between.
        fetchPaypalOrder(new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class));

    }


    /**
     * Any error Braintree reports ends the flow as a failure with an empty UserInfo.
     */
    @Override
    public void onError(Exception e) {
        sendResultBack(new UserInfo(), "FAILED");
        Log.e("Error", "Error");

    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce responseData) {
        responseData.getNonce();
        // Only a PayPalAccountNonce moves on to checkout. Any other nonce type leaves the activity
        // open without setting a result.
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

    /**
     * Packs the gateway name "PAYPAL", the user info and a success flag into JSON under
     * "paymentResponse", then finishes. The result code is RESULT_OK for both outcomes, so the
     * caller has to read paymentSucceeded to tell them apart.
     */
    public void sendResultBack(UserInfo userInfo, String result) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYPAL");
        paymentResultResponsePojo.setUserInfo(userInfo);

        // The match ignores case: "SUCCESS" or "success" sets true, while "FAILED" or any other
        // text sets false.
        if (result.equalsIgnoreCase("SUCCESS"))
            paymentResultResponsePojo.setPaymentSucceeded(true);
        else paymentResultResponsePojo.setPaymentSucceeded(false);


        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(RESULT_OK, intent);
        finish();


    }


}
