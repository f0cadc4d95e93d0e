/*
 * Runs a Paytm payment for a subscription package. onCreate reads the package and payment option
 * from the intent, requestOrderId asks the server to prepare an order, and startPayment hands the
 * returned order and token to the Paytm SDK. The SDK callbacks or onActivityResult then lead
 * either to fetchUserInfo, which checks the transaction on the server, or straight to a failure,
 * and results go back to the caller through sendResultBack, which also finishes the activity. The
 * orderId field is the state shared between placing and checking the order, so startPayment must
 * set it before any check.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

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
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.pojos.PaytmAllInOneOrderPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.TransactionManager;
import wrapper.ContextWrapperUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaytmAllInOneActivity extends AppCompatActivity {
    /**
     * Set from the server order in startPayment and read by fetchUserInfo to build the
     * verification URL; null until an order has been prepared.
     */
    private String orderId;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code passed to startTransaction; when the Paytm app returns with data
        // the outcome is checked on the server, while a null data intent sends no result here.
        if(requestCode == 123){
            if(data != null){
                fetchUserInfo();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_all_in_one);

        Intent intent = getIntent();
        // The package arrives as JSON text under subscriptionDetails and is rebuilt by Gson.
        String subscriptionPackageString = intent.getStringExtra("subscriptionDetails");

        Gson gson = new Gson();
        SubscriptionPackage pack = gson.fromJson(subscriptionPackageString, SubscriptionPackage.class);
        String paymentOption = "";
        try {
            if(getIntent() != null){
                // A missing option falls back to the general all-in-one flow, which is also what
                // the else branch in requestOrderId picks.
                paymentOption = getIntent().getStringExtra("paymentOption");
                if(paymentOption == null)
                    paymentOption = "PAYTM_ALL_IN_ONE";
            }
        }catch (Exception e){

        }
        requestOrderId(pack, paymentOption);
    }

        private void requestOrderId(SubscriptionPackage pack, String paymentOption) {
        // Device details and the package age form the POST body; an exception while filling the
        // map is printed and the request is still sent with the entries added so far.
        Map params = new HashMap<>();
        try{
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", Build.VERSION.SDK_INT +"");
            params.put("AppVersion", "2.0.8");
            params.put("Age", pack.getAge());
        }catch (Exception e){
            e.printStackTrace();
        }

        JSONObject obj = new JSONObject(params);
        String url = "";

        // Matching ignores case, so paytm_all_in_one_upi picks the UPI URL; any unmatched value,
        // PAYTM_ALL_IN_ONE included, uses the general URL, and the package id is appended to
        // whichever base is chosen.
        if(paymentOption.equalsIgnoreCase("PAYTM_ALL_IN_ONE_UPI"))
            url = ApiUrls.paytmAllInUpiPrepareOrderUrl + pack.getId();
        else if(paymentOption.equalsIgnoreCase("PAYTM_ALL_IN_ONE_NB"))
            url = ApiUrls.paytmAllInNetbankingPrepareOrderUrl + pack.getId();
        else if(paymentOption.equalsIgnoreCase("PAYTM_ALL_IN_ONE_CARDS"))
            url = ApiUrls.paytmAllInCardsPrepareOrderUrl + pack.getId();
        else
            url = ApiUrls.paytmAllInPrepareOrderUrl + pack.getId();

        // Success goes to startPayment and any Volley error to handleOrderError.
        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.POST, url, obj, response -> startPayment(response), error -> handleOrderError(error)){
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The access token is read each time Volley asks for headers, not when this
                // request object is created.
                headers.put("authorization", "bearer "+ OauthTokenHelper.getToken(PaytmAllInOneActivity.this).getAccessToken());
                return headers;
            }
        };
        // Retry settings come from AppUtils; the tag names this request in the shared queue.
        AppUtils.applyRetryPolicy(postReq);
        VolleySingleton.getInstance(this).addToRequestQueue(postReq, "GET_SUBSCRIPTION_ORDER_ID");
    }

    private void startPayment(JSONObject response) {
        Gson gson = new Gson();
        PaytmAllInOneOrderPojo pojo = gson.fromJson(response.toString(), PaytmAllInOneOrderPojo.class);

        // Stored before the SDK starts so a later check, from either the callback or
        // onActivityResult, can look the order up.
        orderId = pojo.getConsumerOrder().getId();

        // The token comes from the nested body of the token response, so a missing level there
        // throws; the amount becomes text by concatenation with an empty string.
        initializedPayment(new PaytmOrder( pojo.getConsumerOrder().getId(), pojo.getMid(), pojo.getPaymtmAllInTxnTokenResponse().getBody().getTxnToken(), pojo.getConsumerOrder().getOrderDetails().getAmount() + "", pojo.getCallbackurl()));
    }

    private void handleOrderError(VolleyError error) {

        // Errors while preparing the order are reported as a failed payment with an empty
        // UserInfo.
        sendResultBack(new UserInfo(), "FAILED");
        sendResultBack(new UserInfo(), "FAILED");
    }

    /**
     * Only onTransactionResponse leads to a server check; every other callback logs which one
     * fired and reports a failure at once.
     */
    private void initializedPayment(PaytmOrder params) {
        TransactionManager service = new TransactionManager( params, new com.paytm.pgsdk.PaytmPaymentTransactionCallback(){

            @Override
            public void networkNotAvailable() {
                Log.e("PAYTM", "networkNotAvailable");
                sendResultBack(new UserInfo(), "FAILED");
            }

            @Override
            public void onBackPressedCancelTransaction() {
                Log.e("PAYTM", "onBackPressedCancelTransaction");
                sendResultBack(new UserInfo(), "FAILED");
            }

            @Override
            public void onErrorProceed(String s) {
                Log.e("PAYTM", "onErrorProceed");
                sendResultBack(new UserInfo(), "FAILED");
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                Log.e("PAYTM", "onTransactionCancel");
                sendResultBack(new UserInfo(), "FAILED");
            }

            @Override
            public void onTransactionResponse(Bundle bundle) {
                Log.e("PAYTM", "onTransactionResponse");
                fetchUserInfo();
            }

            @Override
            public void someUIErrorOccurred(String s) {
                Log.e("PAYTM", "someUIErrorOccurred");
                sendResultBack(new UserInfo(), "FAILED");
            }
        });
        // With app invoke enabled, the flow can return through onActivityResult, which matches the
        // same request code 123 passed here.
        service.setAppInvokeEnabled(true);
        service.startTransaction(this, 123);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        sendResultBack(new UserInfo(), "FAILED");
    }

    public void sendResultBack(UserInfo userInfo, String status) {
        // Builds the result that the calling screen reads from the paymentResponse extra.
        PaymentResultResponsePojo resp = new PaymentResultResponsePojo();
        resp.setPaymentGetwayName("PAYTM");
        resp.setUserInfo(userInfo);

        // Only SUCCESS, in any letter case, marks the payment as succeeded; FAILED or any other
        // text counts as failure.
        if(status.equalsIgnoreCase("SUCCESS"))
            resp.setPaymentSucceeded(true);
        else
            resp.setPaymentSucceeded(false);


        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse",new Gson().toJson(resp));
        // RESULT_OK is set for failures too, so the caller has to read paymentSucceeded from the
        // JSON, not the result code.
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    private void fetchUserInfo() {

        // orderId fills the format placeholder in the verify URL, so startPayment must have set
        // it.
        String url = String.format(ApiUrls.paytmAllInVerifyTransactionUrl, orderId);

        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A successful verify reply is parsed as the user's info and reported as success.
                UserInfo info = new Gson().fromJson(response.toString(), UserInfo.class);
                sendResultBack(info , "SUCCESS");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs the server's error body when one exists, then reports failure.
                try {
                    // Errors such as timeouts carry no response body
                    if (error.networkResponse != null) {
                        String body = new String(error.networkResponse.data, "UTF-8");
                        Log.e("BODYYYYYYY", body);
                    }
                    sendResultBack(new UserInfo(), "FAILED");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }){
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer "+ OauthTokenHelper.getToken(PaytmAllInOneActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(postReq);
        VolleySingleton.getInstance(this).addToRequestQueue(postReq, "GET_PRODUCT_REVIEWS");
    }
}
