/*
 * Runs a wallet payment for a subscription package inside a WebView and hands the outcome back to
 * the activity that started it. onCreate reads the package from the "subscriptionDetails" extra
 * and calls requestPaymentOrder, which POSTs device details and the package age to the
 * prepare-order endpoint. The HTML form in the response is loaded by loadPaymentPage, whose
 * WebViewClient watches for the subscribe callback URL and reads its status query parameter. A
 * success status leads to getUserInfo, which refetches the user's details before reporting
 * success. Failures, a confirmed cancel and the back key report through sendResultBack, which sets
 * the result and finishes.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.OauthUtils.Token;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.Pojo.MobikwikPaymentPojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Expects to be started for a result with a "subscriptionDetails" extra holding a
 * SubscriptionPackage serialized as JSON by Gson.
 */
public class MobikwikPaymentActivity extends AppCompatActivity {

    /**
     * Both views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.mobikwikWebView)
    WebView mobikwikWebView;
    @BindView(R.id.ivBackbtn)
    ImageView ivBackbtn;
    /**
     * Parsed once in onCreate; requestPaymentOrder reads its id for the URL and its age for the
     * request body.
     */
    SubscriptionPackage subscriptionPackage;
    /**
     * Holds the consumer order id from the prepare-order response and stays empty until a
     * non-empty payment form arrives.
     */
    private String consumerOrderId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobikwik_payment);
        // Binding must follow setContentView so the views exist, and must precede the listener
        // setup that uses ivBackbtn.
        ButterKnife.bind(this);

        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);

        ivBackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelDialog();
            }
        });
        // The order request starts at once, so the WebView stays blank until its response arrives.
        requestPaymentOrder(subscriptionPackage);


    }

    /**
     * The client is installed before loadData so that redirects from the very first page are
     * already watched.
     */
    private void loadPaymentPage(String htmlPayloafing) {


        mobikwikWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Both sides are lowercased, so the match ignores case; for example
                // ".../ImliPayment/MobiKwik/subscribe?status=Success" matches, and "Success"
                // equals "success" ignoring case, which leads to getUserInfo.
                if (url.toLowerCase().contains("imliPayment/mobikwik/subscribe".toLowerCase())) {
                    if (Uri.parse(url).getQueryParameter("status").equalsIgnoreCase("success")) {
                        getUserInfo();

                    }else{
                        sendResultBack(new UserInfo(),"FAILED");
                    }
                }

                Log.e("Finish", "Finish" + url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("Finish", "Started" + url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same check with a shorter path fragment; returning true keeps the WebView from
                // loading the callback URL so the app handles it instead, while any other URL
                // returns false and loads normally.
                if (url.toLowerCase().contains("Payment/mobikwik/subscribe".toLowerCase())) {
                    // Any status other than "success" (in any case) reports a failed payment.
                    if (Uri.parse(url).getQueryParameter("status").equalsIgnoreCase("success")) {
                        getUserInfo();

                    }else{
                    sendResultBack(new UserInfo(),"FAILED");
                    }
                return true;
                }
                return false;
            }
        });

        // Enabled before loadData so that scripts in the payment form can run.
        mobikwikWebView.getSettings().setJavaScriptEnabled(true);
        // The form HTML is loaded directly from the string with no server base URL.
        mobikwikWebView.loadData(htmlPayloafing, "text/html", "utf-8");


    }

    /**
     * Only "Yes" ends the payment with a failed result; "No" just closes the dialog and leaves the
     * payment page open.
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning");
        builder.setMessage("Are you sure want to cancel this transaction ?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendResultBack(new UserInfo(),"FAILED");

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


    /**
     * Sends the system back key through the same confirmation, so the activity does not finish
     * directly.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();

    }


    /**
     * Runs after a success callback: it fetches the user's details with the bearer token, saves
     * the raw JSON and reports success with the parsed UserInfo.
     */
    private void getUserInfo() {


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ApiUrls.myDetailsUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                    userInfo.getId().toLowerCase();
                    // Saved before sendResultBack so the stored details are already current when
                    // the caller receives the result.
                    AppUtils.savePreference(ApiUrls.userDetailsHeader, response.toString(), MobikwikPaymentActivity.this);
                    sendResultBack(userInfo,"SUCCESS");
                } catch (Exception e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Volley calls this when it sends the request, so the access token is read at send
            // time and sent as "bearer " plus the token.
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                Token oauthTokenHelper = OauthTokenHelper.getToken(MobikwikPaymentActivity.this);
                params.put("authorization", "bearer " + oauthTokenHelper.getAccessToken());
                return params;
            }
        };

        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Builds a JSON body of device and app fields plus the package age, then POSTs it to the order
     * URL for this package.
     */
    public void requestPaymentOrder(SubscriptionPackage subscriptionPackage) {


        HashMap<String, String> hs = new HashMap<>();
        try {
            hs.put("Manufacturer", android.os.Build.MANUFACTURER);
            hs.put("Model", Build.MODEL);
            hs.put("Device", Build.DEVICE);
            hs.put("Platform", "ANDROID");
            hs.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            hs.put("AppVersion", "2.0.8");
            hs.put("Age", subscriptionPackage.getAge());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(hs);
        // The package id is filled into the endpoint's format string.
        String url = String.format(ApiUrls.mobiKwikPrepareOrderUrl, subscriptionPackage.getId());


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MobikwikPaymentPojo mobikwikPaymentPojo = new Gson().fromJson(response.toString(), MobikwikPaymentPojo.class);
                String htmlResponse = mobikwikPaymentPojo.getMobikwikParams();
                // With a null or empty form there is nothing to show, so the payment is reported
                // as failed at once.
                if(htmlResponse==null||htmlResponse.equalsIgnoreCase("")){
                    sendResultBack(new UserInfo(),"FAILED");
                }else{
                    consumerOrderId = mobikwikPaymentPojo.getConsumerOrder().getId();

                    loadPaymentPage(htmlResponse);
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // finish() does not stop this callback, so the error body is still logged after
                // the failed result is set.
                sendResultBack(new UserInfo(),"FAILED");
                if(error!=null&&error.networkResponse!=null){
                    try {
                        Log.e("ll", new String(error.networkResponse.data, "UTF-8"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }
        }) {
            // Same header rule as in getUserInfo: the token is read when Volley sends the request.
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                Token oauthTokenHelper = OauthTokenHelper.getToken(MobikwikPaymentActivity.this);
                params.put("authorization", "bearer " + oauthTokenHelper.getAccessToken());
                return params;
            }

            // Both parse overrides only delegate to the default JsonObjectRequest behaviour.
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
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "PAYPAL_ORDER_ID");
    }
    /**
     * Packs a gateway label, the user info and a success flag into a PaymentResultResponsePojo,
     * serializes it under "paymentResponse" and finishes. Only a result equal to "SUCCESS",
     * ignoring case, sets the flag to true; "FAILED" or any other string sets it to false.
     */
    public void sendResultBack(UserInfo userInfoss,String result) {


        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("STRIPE");
        paymentResultResponsePojo.setUserInfo(userInfoss);
        if(result.equalsIgnoreCase("SUCCESS")){
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }else{
            paymentResultResponsePojo.setPaymentSucceeded(false);

        }

        Intent data = new Intent();
        data.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        // RESULT_OK is used for both outcomes, so the caller must read paymentSucceeded from the
        // JSON rather than the result code.
        setResult(RESULT_OK, data);
        finish();


    }

}
