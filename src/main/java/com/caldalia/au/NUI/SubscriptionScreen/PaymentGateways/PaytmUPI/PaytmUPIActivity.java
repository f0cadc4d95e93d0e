/*
 * Runs a UPI subscription payment and hands the outcome back to the calling screen. onCreate reads
 * the package and calls createOrder, whose server reply is kept in paytmUPIOrder and passed to
 * startPaytmPayment. Once the payment listener reports completion, a three-minute timer posts a
 * verification request every five seconds until the server answers or time runs out. Errors, the
 * back key, timer expiry and a verified payment all end in sendResultBack, which packs the result
 * as JSON, cancels the timer and finishes.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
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
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI.Pojos.PaytmUPIOrderPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import app.upi.intent.UpiPaymentRequest;
import com.paytm.intentupi.common.ErrorCode;
import com.paytm.intentupi.common.PaymentListener;
import wrapper.ContextWrapperUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaytmUPIActivity extends AppCompatActivity {

    @BindView(R.id.tv_message)
    TextView tvMessage;
    private CountDownTimer pollingTimer;
    /**
     * Set from the prepare-order reply; verification reads its order id, so it can only work after
     * createOrder has succeeded.
     */
    PaytmUPIOrderPojo paytmUPIOrder;
    UserInfo userInfo;

    private void startPaytmPayment(PaytmUPIOrderPojo paytmUpiOrderPojo) {
        try {
            String vpa = paytmUpiOrderPojo.getPaytmUPIpayeeVpa();
            String payeeName = paytmUpiOrderPojo.getPaytmUPIpayeeName();
            String merchantCode = paytmUpiOrderPojo.getPaytmUPImerchantCode();
            // The consumer order id is the UPI transaction reference and later fills the
            // verification URL, tying the payment to the server order.
            String transactionRefId = paytmUpiOrderPojo.getConsumerOrder().getId();
            // Two decimals, e.g. a price of 99 becomes "99.00" and 149.5 becomes "149.50".
            String txnAmount = new DecimalFormat("0.00").format(paytmUpiOrderPojo.getConsumerOrder().getSubscriptionPackage().getListedPrice());

            UpiPaymentRequest upiPaymentRequest = new UpiPaymentRequest.Builder(vpa,payeeName,merchantCode,transactionRefId,txnAmount,new PaymentListener(){

                @Override
                public void onTransactionComplete() {
                    // Completion from the payment app is not taken as success; the server is
                    // polled to confirm it.
                    startPollingForTransStatus();
                }

                @Override
                public void onError(ErrorCode errorCode, String errorMessage) {
                    Toast.makeText(PaytmUPIActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    sendResultBack(new UserInfo(),"FAILED");
                }
            }).build();
            upiPaymentRequest.startPayment(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure while reading the order or building the request, such as a missing
            // consumer order, ends the flow as failed.
            sendResultBack(new UserInfo(),"FAILED");
        }

    }

    private void sendResultToServerForValidation()
    {
        String transactionVerificationUrl = String.format(ApiUrls.payTmVerifyTransactionUrl,paytmUPIOrder.getConsumerOrder().getId());
        JsonObjectRequest verifyTransactionRequest = new JsonObjectRequest(Request.Method.POST, transactionVerificationUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                // A successful reply is parsed as UserInfo and returned with SUCCESS, which also
                // stops polling and closes the activity.
                UserInfo userInfo = gson.fromJson(response.toString(), UserInfo.class);
                sendResultBack(userInfo, "SUCCESS");
            }
        }, new Response.ErrorListener() {
            // A failed check does nothing, so polling goes on and the next five-second tick tries
            // again until the timer ends.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headerMap = new HashMap<String, String>();
                // The token is read when Volley asks for headers, so each send uses whatever token
                // the helper holds then.
                headerMap.put("authorization", "bearer " + OauthTokenHelper.getToken(PaytmUPIActivity.this).getAccessToken());
                return headerMap;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError vErr) {
                return super.parseNetworkError(vErr);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };

        AppUtils.applyRetryPolicy(verifyTransactionRequest);
        VolleySingleton.getInstance(PaytmUPIActivity.this).addToRequestQueue(verifyTransactionRequest, "GET_PRODUCT_REVIEWS");

    }

    private void startPollingForTransStatus()
    {
        // Returns early if a timer already exists, so repeated completion callbacks never stack
        // timers.
        if (pollingTimer != null)
            return;
        // 180000 ms with 1000 ms ticks; onFinish fires only if no verified reply has closed the
        // activity first.
        pollingTimer = new CountDownTimer(180000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the milliseconds, e.g. 175,400 ms gives 175, a multiple
                // of 5, so a check is sent; 174,400 ms gives 174 and only updates the text.
                long finishedSeconds = millisUntilFinished / 1000;
                if (finishedSeconds % 5 == 0)
                {
                    sendResultToServerForValidation();
                }
                tvMessage.setText("Verifying transaction please wait for "+finishedSeconds+" seconds.");
            }

            @Override
            public void onFinish() {
                // Three minutes without a verified reply counts as a failed payment.
                sendResultBack(new UserInfo(), "FAILED");
            }
        };
        pollingTimer.start();
    }

    public void createOrder(SubscriptionPackage subscriptionPackage)
    {

        // Device and app details sent as the order body; every value is a string, including the
        // SDK level.
        Map<String, String> phonemap = new HashMap<String, String>();
        try {
            phonemap.put("Manufacturer", Build.MANUFACTURER);
            phonemap.put("Model", Build.MODEL);
            phonemap.put("Device",Build.DEVICE);
            phonemap.put("Platform", "ANDROID");
            phonemap.put("PlatformOSVersion",Build.VERSION.SDK_INT+"");
            phonemap.put("AppVersion", "2.0.8");
            phonemap.put("Age", subscriptionPackage.getAge());
        }
        catch (Exception e)
        {
            // Entries added before a failure stay in the map and are still sent.
            e.printStackTrace();
        }
        JSONObject params = new JSONObject(phonemap);

        // The package id is appended straight to the URL; the reply must carry the payee VPA,
        // name, merchant code and consumer order that startPaytmPayment reads.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiUrls.payTmPrepareOrderV2Url +subscriptionPackage.getId(), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                paytmUPIOrder = gson.fromJson(response.toString(), PaytmUPIOrderPojo.class);
                startPaytmPayment(paytmUPIOrder);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If no order can be created, no payment is attempted and the flow ends as failed.
                sendResultBack(new UserInfo(),"FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("authorization", "bearer " + OauthTokenHelper.getToken(PaytmUPIActivity.this).getAccessToken());
                return headerMap;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError vErr) {
                return super.parseNetworkError(vErr);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };

        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(PaytmUPIActivity.this).addToRequestQueue(request, "GET_SUBSCRIPTION_ORDER_ID");

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytmupi_container);
        // Must follow setContentView so tv_message exists when it is looked up; the timer writes
        // to tvMessage later.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String subscriptionInfoJSON = intent.getStringExtra("subscriptionDetails");
        Gson gson = new Gson();
        SubscriptionPackage subscriptionPackage = gson.fromJson(subscriptionInfoJSON,SubscriptionPackage.class);

        String userInfoJSON = AppUtils.getPreference(ApiUrls.userDetailsHeader,"",this);
        gson = new Gson();
        userInfo = gson.fromJson(userInfoJSON,UserInfo.class);

        createOrder(subscriptionPackage);
    }

    @Override
    protected void onDestroy() {
        // Stops ticks so no verification request or text update runs after the activity is gone.
        if (pollingTimer != null)
            pollingTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back ends the flow as failed even while verification is running; the default key
        // handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            sendResultBack(new UserInfo(),"FAILED");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Any change in pointer capture also ends the flow as failed.
        sendResultBack(new UserInfo(),"FAILED");
    }

    public void sendResultBack(UserInfo userInfo, String status)
    {
        PaymentResultResponsePojo paymentResultResponse = new PaymentResultResponsePojo();
        paymentResultResponse.setPaymentGetwayName("PAYTM");
        paymentResultResponse.setUserInfo(userInfo);

        // Only SUCCESS, compared ignoring case, marks success; every other status is a failure.
        if (status.equalsIgnoreCase("SUCCESS"))
            paymentResultResponse.setPaymentSucceeded(true);
        else
            paymentResultResponse.setPaymentSucceeded(false);
        Intent replyIntent = new Intent();
        Gson gson = new Gson();
        replyIntent.putExtra("paymentResponse",gson.toJson(paymentResultResponse));
        // RESULT_OK is set for failures too, so the caller must read paymentSucceeded from the
        // "paymentResponse" JSON rather than the result code.
        setResult(RESULT_OK,replyIntent);

        try {
            // Cancelled here as well as in onDestroy so no later tick calls back in after the
            // result is set.
            if (pollingTimer != null)
                pollingTimer.cancel();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        finish();
    }

}
