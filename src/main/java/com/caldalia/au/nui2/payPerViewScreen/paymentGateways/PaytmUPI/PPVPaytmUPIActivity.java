/*
 * Runs one pay-per-view purchase through a UPI intent and returns the outcome to the calling
 * activity. onCreate reads the pricing package and posts a prepare-order request. Its response is
 * stored in paytmUPIOrderPojo and handed to startPayment, which launches the UPI payment. When the
 * UPI flow reports completion, a three-minute CountDownTimer asks the server about the order, and
 * the first successful verification ends the activity with SUCCESS. The back key, request errors
 * and timer expiry all go through sendResultBack, which packs the result as JSON, cancels the
 * timer and finishes.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.PaytmUPI;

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

import com.android.volley.AuthFailureError;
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
import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Paytm.Pojos.PPVPaytmOrderPojo;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PPVPricingPackage;

import com.paytm.intentupi.common.ErrorCode;
import com.paytm.intentupi.common.PaymentListener;
import app.upi.intent.UpiPaymentRequest;
import wrapper.ContextWrapperUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PPVPaytmUPIActivity extends AppCompatActivity {

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    /**
     * Order details from the prepare-order response. startPayment reads the payee fields from it,
     * and the verification request later reuses its rent order id, so it must be set before
     * polling begins.
     */
    PPVPaytmOrderPojo paytmUPIOrderPojo;
    /**
     * Stays null until the first transaction-complete callback. Once it is non-null, a second
     * poller is blocked. It is cancelled both in sendResultBack and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Pricing passed in by the caller. startPayment reads the listed price from it, so it has to
     * be assigned before the order response arrives.
     */
    private PPVPricingPackage ppvPricingPackage;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_paytm_upi);
        ButterKnife.bind(this);
        // The caller has to pass the package under this key, because prepareOrderForPayment reads
        // its media id right away.
        ppvPricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");
        prepareOrderForPayment(ppvPricingPackage);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks, so no verification request or text update is started for an
        // activity that is being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is reported as a failed payment with an empty UserInfo, and the default
            // key handling still runs afterwards.
            sendResultBack(new UserInfo(), "FAILED");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any pointer capture change is treated as a cancelled payment.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        sendResultBack(new UserInfo(), "FAILED");
    }

    /**
     * Posts device details to the prepare-order endpoint, with the package's media id appended
     * directly to the URL. A response is deserialised and starts the UPI flow, while any Volley
     * error ends the activity as FAILED.
     */
    public void prepareOrderForPayment(final PPVPricingPackage ppvpp) {
        HashMap<String, String> map = new HashMap<>();
        try {

            // The device and build fields form a flat JSON body. The try block only guards these
            // map puts.
            map.put("Manufacturer", Build.MANUFACTURER);
            map.put("Model", Build.MODEL);
            map.put("Device", Build.DEVICE);
            map.put("Platform", "ANDROID");
            map.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            map.put("AppVersion", "2.0.8");

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(map);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.rentMediaPayTmPrepareOrderUrl + ppvpp.getMediaID(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                paytmUPIOrderPojo = new Gson().fromJson(response.toString(), PPVPaytmOrderPojo.class);
                startPayment(paytmUPIOrderPojo);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendResultBack(new UserInfo(), "FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<>();
                // The current OAuth access token is read each time Volley builds the headers, and
                // it is sent as a bearer authorization header.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PPVPaytmUPIActivity.this).getAccessToken());
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // Both parse overrides only delegate to Volley's default handling.
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        // The tag labels the request in the shared singleton queue, which also carries the
        // verification calls.
        VolleySingleton.getInstance(PPVPaytmUPIActivity.this).addToRequestQueue(jsonObjectRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }

    /**
     * Builds the UPI request from the order's payee address, payee name and merchant code, using
     * the rent order id as the transaction id, then launches it. Any exception while reading those
     * fields or starting the payment is reported as FAILED.
     */
    private void startPayment(PPVPaytmOrderPojo paytmUPIOrderPojo) {
        try {

            String payeeVpa = paytmUPIOrderPojo.getPaytmUPIpayeeVpa();
            String payeeName = paytmUPIOrderPojo.getPaytmUPIpayeeName();
            String mcc = paytmUPIOrderPojo.getPaytmUPImerchantCode();
            String transactionId = paytmUPIOrderPojo.getRentOrder().getId();
            // The listed price is always sent with two decimals, so 49.5 becomes "49.50" and 100
            // becomes "100.00".
            String payAmount = new DecimalFormat("0.00").format(ppvPricingPackage.getCategoryPricing().getListedPrice());


            UpiPaymentRequest upiPaymentRequest = new UpiPaymentRequest.Builder(payeeVpa, payeeName, mcc, transactionId, payAmount, new PaymentListener() {
                @Override
                public void onError(ErrorCode errorCode, String message) {
                    // The library's error message is shown before the activity closes as FAILED.
                    Toast.makeText(PPVPaytmUPIActivity.this, message, Toast.LENGTH_SHORT).show();
                    sendResultBack(new UserInfo(), "FAILED");
                }

                @Override
                public void onTransactionComplete() {
                    // Completion from the UPI flow is not taken as success. The result is decided
                    // by the server check instead.
                    startPollingForTransStatus();
                }

            }).build();

            upiPaymentRequest.startPayment(this);

        } catch (Exception e) {
            e.printStackTrace();
            sendResultBack(new UserInfo(), "FAILED");
        }
    }


    private void startPollingForTransStatus() {
        // A repeated completion callback returns here, so only one timer ever polls.
        if (countDownTimer != null) {
            return;
        }
        // Runs 180000 ms in total and ticks once every 1000 ms.
        countDownTimer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // timeLeft is whole seconds rounded down, so 175000 ms gives 175 and triggers a
                // check, while 174990 ms gives 174 and does not.
                long timeLeft = millisUntilFinished / 1000;
                // ask the server every five seconds whether the payment went through
                if (timeLeft % 5 == 0) {
                    sendResultToServerForValidation();
                }
                // The countdown text is refreshed on every tick, whether or not a check was sent.
                tvMessage.setText("Verifying transaction please wait for " + timeLeft + " seconds.");
            }

            @Override
            public void onFinish() {
                // Three minutes without a successful verification ends the purchase as FAILED.
                sendResultBack(new UserInfo(), "FAILED");
            }

        };


        countDownTimer.start();
    }


    /**
     * Posts an empty-bodied request to the verify URL, which is formatted with the rent order id.
     * Any successful response is read as the user's updated info and closes the activity as
     * SUCCESS. Errors are ignored, which leaves the timer to try again or time out.
     */
    private void sendResultToServerForValidation() {

        final String orderSubscriptionUrl = String.format(ApiUrls.rentOrderPayTmVerifyUrl, paytmUPIOrderPojo.getRentOrder().getId());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, orderSubscriptionUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                        sendResultBack(userInfo, "SUCCESS");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PPVPaytmUPIActivity.this).getAccessToken());
                return headers;
            }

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
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");

    }


    /**
     * Sends the payment result to the calling activity using setResult.
     */
    public void sendResultBack(UserInfo userInfo, String status) {

        // The result carries the gateway name, the user info and a success flag. Only the status
        // SUCCESS, ignoring case, sets the flag.
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYTM");
        paymentResultResponsePojo.setUserInfo(userInfo);

        if (status.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        } else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }

        Intent returnIntent = new Intent();

        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));

        // RESULT_OK is set for failures too, so the caller has to read paymentSucceeded from the
        // JSON extra rather than the result code.
        setResult(RESULT_OK, returnIntent);
        try {
            // Cancelling here stops further polls once a result has been sent.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
