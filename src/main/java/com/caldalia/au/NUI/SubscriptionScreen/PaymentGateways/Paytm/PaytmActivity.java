/*
 * Runs one Paytm SDK payment for a subscription package passed in as JSON, then returns the
 * outcome to the calling activity and closes. onCreate parses the package and calls
 * requestPaytmOrder, which posts device details to the server. The Paytm parameters in the reply
 * start the SDK transaction, and the SDK's callbacks land on this activity. A transaction response
 * goes to paytmSuccessCheckout for confirmation by the server, and each exit path ends in
 * sendResultBack, which packs a PaymentResultResponsePojo as JSON and finishes. Both requests
 * authenticate with a bearer token read from OauthTokenHelper when Volley asks for headers.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paytm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paytm.Pojos.PaytmOrderPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import wrapper.ContextWrapperUtils;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaytmActivity extends AppCompatActivity implements PaytmPaymentTransactionCallback {

    /**
     * Starts the production Paytm flow with the order built from the server's parameters; this
     * activity is passed both as the context and as the callback, so the transaction overrides
     * below receive the outcome.
     */
    private void initializedPayment(PaytmOrder paytmOrder) {
        PaytmPGService pgService = PaytmPGService.getProductionService();
        pgService.initialize(paytmOrder, null);
        pgService.startPaymentTransaction(this, true, true, this);
    }


    /**
     * Posts the Paytm response fields to the checkout endpoint; only a successful reply, parsed as
     * the updated UserInfo, reports SUCCESS, so the server's answer rather than the SDK callback
     * decides the result.
     */
    private void paytmSuccessCheckout(JSONObject responseObject) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.payTmCheckoutUrl, responseObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseObj) {
                UserInfo userInfo = new Gson().fromJson(responseObj.toString(), UserInfo.class);
                sendResultBack(userInfo,"SUCCESS");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try{
                    // The error body is decoded as UTF-8 and logged, then failure is reported.
                    String errorBody = new String(error.networkResponse.data, "UTF-8");
                    Log.e("BODYYYYYYY",errorBody);
                    sendResultBack(new UserInfo(),"FAILED");
                }catch (Exception e){e.printStackTrace();}
            }
        }) {
            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PaytmActivity.this).getAccessToken());
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(PaytmActivity.this).addToRequestQueue(request, "GET_PRODUCT_REVIEWS");
    }


    /**
     * Asks the server to prepare a Paytm order for the package: the body carries manufacturer,
     * model, device name, platform, SDK level, app version and the package's age value, and the
     * package id is appended to the prepare URL.
     */
    public void requestPaytmOrder(SubscriptionPackage subscriptionPackage) {
        Map<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            // The SDK level becomes a string by concatenation, e.g. 30 becomes "30".
            params.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            params.put("AppVersion", "2.0.8");
            params.put("Age",subscriptionPackage.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // JSONObject turns each map entry into a top-level key of the request body.
        JSONObject object = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.payTmPrepareOrderV2Url + subscriptionPackage.getId(), object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseObj) {
                // Gson maps paytmParams into the HashMap that becomes the PaytmOrder; if the
                // request fails, FAILED is reported instead and the SDK is never opened.
                PaytmOrderPojo paytmOrderPojo = new Gson().fromJson(responseObj.toString(), PaytmOrderPojo.class);
                PaytmOrder paytmOrder = new PaytmOrder(paytmOrderPojo.getPaytmParams());
                initializedPayment(paytmOrder);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendResultBack(new UserInfo(),"FAILED");
            }
        }) {
            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PaytmActivity.this).getAccessToken());
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(PaytmActivity.this).addToRequestQueue(request, "GET_SUBSCRIPTION_ORDER_ID");
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paytm_dummy_activity);
        ButterKnife.bind(this);
        // The launching intent must carry the package as JSON under subscriptionDetails; Gson
        // yields null for a missing extra, and requestPaytmOrder would then throw on the null
        // package.
        String subDetails = getIntent().getStringExtra("subscriptionDetails");
        SubscriptionPackage subscriptionPackage = new Gson().fromJson(subDetails,SubscriptionPackage.class);
        requestPaytmOrder(subscriptionPackage);
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        JSONObject responseObject = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                responseObject.put(key, bundle.get(key));
            } catch (JSONException e) {
                sendResultBack(new UserInfo(),"FAILED");
            }
        }
        paytmSuccessCheckout(responseObject);
    }

    @Override
    public void networkNotAvailable() {
        Log.e("PAYTM","on Network Not available");
        sendResultBack(new UserInfo(),"FAILED");
    }

    @Override
    public void onErrorProceed(String s) {
        sendResultBack(new UserInfo(),"FAILED");
    }

    @Override
    public void onBackPressedCancelTransaction() {
        sendResultBack(new UserInfo(),"FAILED");
        Log.e("PAYTM","on press cancel");
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        sendResultBack(new UserInfo(),"FAILED");
        Log.e("PAYTM","on cancel");
    }

    @Override
    public void someUIErrorOccurred(String s) {
        sendResultBack(new UserInfo(),"FAILED");
        Log.e("PAYTM","on UI error Occur");
    }

    @Override
    public void onPointerCaptureChanged(boolean b) {
        Log.e("PAYTM","on ponter capter change");
        sendResultBack(new UserInfo(),"FAILED");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    /**
     * Builds the shared result object tagged PAYTM, serialises it with Gson under paymentResponse,
     * and finishes. RESULT_OK is set even for failures, so the caller must read paymentSucceeded
     * from the JSON. Status matching ignores case, so "success" counts as success and any other
     * text counts as failure.
     */
    public void sendResultBack(UserInfo userInfo, String status) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYTM");
        paymentResultResponsePojo.setUserInfo(userInfo);
        if (status.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        } else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }
        Intent resultIntent = new Intent();
        String resultPojoStr = new Gson().toJson(paymentResultResponsePojo);
        resultIntent.putExtra("paymentResponse", resultPojoStr);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

}
