/*
 * Runs one pay-per-view rental payment through the Paytm SDK and returns the outcome to the
 * calling screen. onCreate reads the pricing package and posts a prepare-order request, and the
 * server's paytmParams become a PaytmOrder that starts the SDK with this activity as callback.
 * When the SDK reports a transaction, its bundle is posted to the checkout URL and the returned
 * user info goes back as a success. Each SDK failure callback and request error instead calls
 * sendResultBack with an empty UserInfo and FAILED, and sendResultBack finishes the activity.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Paytm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.R;
import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Paytm.Pojos.PPVPaytmOrderPojo;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PPVPricingPackage;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import wrapper.ContextWrapperUtils;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PPVPaytmActivity extends AppCompatActivity implements PaytmPaymentTransactionCallback {

    /**
     * Starts the production SDK service on the order built from the server's params. The activity
     * is passed both as the context and as the transaction callback, so the SDK's outcome arrives
     * in the callback methods below.
     */
    private void initializedPayment(PaytmOrder allParams) {
        PaytmPGService paytmPGService = PaytmPGService.getProductionService();
        paytmPGService.initialize(allParams, null);
        paytmPGService.startPaymentTransaction(this, true, true, this);
    }

    /**
     * This is the second server call: it posts the SDK's transaction fields to the rent checkout
     * URL and maps the reply body straight onto UserInfo.
     */
    private void paytmSuccessCheckout(JSONObject jsonObject){

        JsonObjectRequest getOrderListRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.rentMediaPayTmCheckoutUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        UserInfo userInfo=new Gson().fromJson(response.toString(),UserInfo.class);
                        sendResultBack(userInfo,"SUCCESS");
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // A null networkResponse makes this line throw, which drops to the catch
                    // below.
                    String body = new String(error.networkResponse.data, "UTF-8");
                    Log.e("BODYYYYYYY",body);
                    sendResultBack(new UserInfo(),"FAILED");

                } catch (Exception e) {
                    e.printStackTrace();
                    // errors without a response body (e.g. timeouts) still have to end the payment
                    sendResultBack(new UserInfo(),"FAILED");
                }

            }

        }) {

            // The header is built on each call from the current OAuth access token and sent as
            // "bearer <token>".
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PPVPaytmActivity.this).getAccessToken());
                return headers;
            }


            // Both of these overrides only delegate to JsonObjectRequest's own parsing.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }
        };

        // Retry settings come from AppUtils, and the request is then queued on the app-wide Volley
        // singleton under a string tag.
        AppUtils.applyRetryPolicy(getOrderListRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(getOrderListRequest, "GET_PRODUCT_REVIEWS");

    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    /**
     * This and the other SDK failure callbacks all report FAILED, which also finishes the
     * activity.
     */
    public void clientAuthenticationFailed(String message) {
        Log.e("PAYTM","on Auth failed");
        sendResultBack(new UserInfo(),"FAILED");
    }

    /**
     * This is the first server call: it posts device details under extraInfo to the prepare-order
     * URL for this media and, on success, starts the SDK payment with the returned params. The
     * media id is appended with no separator, so if getMediaID() returns "m42", the request goes
     * to the URL constant followed directly by "m42".
     */
    public void getCheckhasumForPayment(PPVPricingPackage pricingPackage) {
        final String getOrderId = ApiUrls.rentMediaPayTmPrepareOrderUrl+pricingPackage.getMediaID();

        HashMap<String, String> extraInfo = new HashMap<>();
        JSONObject jsonObject=new JSONObject();

        // If building the JSON fails, the error is only printed and the request is still sent with
        // whatever body was built so far.
        try
        {
            extraInfo.put("Manufacturer", Build.MANUFACTURER);
            extraInfo.put("Model", Build.MODEL);
            extraInfo.put("Device", Build.DEVICE);
            extraInfo.put("Platform","ANDROID");
            // The SDK level is sent as a string, so level 30 becomes "30".
            extraInfo.put("PlatformOSVersion",Build.VERSION.SDK_INT+"");
            extraInfo.put("AppVersion","2.0.8");

            jsonObject.put("extraInfo", new JSONObject(extraInfo));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        JsonObjectRequest getOrderListRequest = new JsonObjectRequest(Request.Method.POST, getOrderId, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Only paytmParams is used from the reply, and a reply without it passes
                        // null into PaytmOrder.
                        PPVPaytmOrderPojo pojo=new Gson().fromJson(response.toString(),PPVPaytmOrderPojo.class);
                        PaytmOrder pgOrder = new PaytmOrder(pojo.getPaytmParams());
                        initializedPayment(pgOrder);

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any prepare-order error, network or HTTP, ends the flow as FAILED before the SDK
                // is started.
                sendResultBack(new UserInfo(),"FAILED");
            }

        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PPVPaytmActivity.this).getAccessToken());
                return headers;
            }


            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }
        };

        AppUtils.applyRetryPolicy(getOrderListRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(getOrderListRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }


    @Override
    public void networkNotAvailable() {
        Log.e("PAYTM","on Network Not available");
        sendResultBack(new UserInfo(),"FAILED");
    }

    @Override
    public void onBackPressedCancelTransaction() {
        // The result is sent before the log line here, and finish() does not stop the method, so
        // the log still runs.
        sendResultBack(new UserInfo(),"FAILED");
        Log.e("PAYTM","on press cancel");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);
        ButterKnife.bind(this);

        // The caller must put a PPVPricingPackage under this key. If it is missing, pricingPackage
        // is null and getMediaID() throws inside getCheckhasumForPayment.
        PPVPricingPackage  pricingPackage= (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");

        getCheckhasumForPayment(pricingPackage);

    }

    public void onErrorLoadingWebPage(int errorCode, String description, String failingUrl) {
        Log.e("PAYTM","on weberror");
        sendResultBack(new UserInfo(),"FAILED");
    }

    @Override
    public void onErrorProceed(String message) {
        sendResultBack(new UserInfo(),"FAILED");

    }

    /**
     * Any pointer capture change on this window is also treated as a failed payment.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        Log.e("PAYTM","on ponter capter change");
        sendResultBack(new UserInfo(),"FAILED");
    }

    @Override
    public void onTransactionCancel(String message, Bundle bundle) {
        sendResultBack(new UserInfo(),"FAILED");
        Log.e("PAYTM","on cancel");
    }

    /**
     * Copies every bundle entry into a JSON object under the same key and forwards it to the
     * checkout call.
     */
    @Override
    public void onTransactionResponse(Bundle bundle) {

        JSONObject jsonObject=new JSONObject();

        Set<String> keys = bundle.keySet();
        for (String obj: keys) {
            try {
                jsonObject.put(obj, bundle.get(obj));
            } catch (JSONException e) {
                // A value that JSONObject rejects reports FAILED here, but the loop still
                // continues and paytmSuccessCheckout still runs after it.
                sendResultBack(new UserInfo(),"FAILED");
            }
        }

        paytmSuccessCheckout(jsonObject);

    }

    /**
     * Packs the outcome as JSON under "paymentResponse" with RESULT_OK in both cases, so the
     * caller must read the paymentSucceeded flag rather than the result code. The match is
     * case-insensitive: "success" and "SUCCESS" both set true, and any other string sets false.
     */
    public void sendResultBack(UserInfo userInfo,String status){
        PaymentResultResponsePojo paymentResultResponsePojo=new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYTM");
        paymentResultResponsePojo.setUserInfo(userInfo);
        if (status.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }
        Intent intent=new Intent();
        intent.putExtra("paymentResponse",new Gson().toJson(paymentResultResponsePojo));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void someUIErrorOccurred(String message) {
        sendResultBack(new UserInfo(),"FAILED");
        Log.e("PAYTM","on UI error Occur");
    }
}
