/*
 * Shows a Paytm QR code for a subscription package and polls the server until the payment is
 * confirmed or three minutes pass, then returns the outcome to the caller. onCreate fills the
 * price labels and calls requestQrCodeOrder. Its reply stores the order id, decodes the Base64 QR
 * image into the view and starts the countdown. About every fifth second the timer posts to the
 * confirm URL built from orderId, and the first successful reply reports SUCCESS with the returned
 * UserInfo. Timeout, back press or a prepare failure reports FAILED; sendResultBack and onDestroy
 * both cancel the timer so polling stops when the screen closes.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos.PaytmQRCodePrepareOrderResponse;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import imageloader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaytmQrCodePaymentActivity extends AppCompatActivity {
    /**
     * Empty until the prepare reply arrives; polling starts only after it is set, because it is
     * appended to the confirm URL.
     */
    private String orderId = "";
    /**
     * Created at most once, by startPollingForTransStatus, and cancelled when a result is sent or
     * the activity is destroyed.
     */
    private CountDownTimer pollTimer;

    /**
     * Parsed in onCreate from the stored user details preference.
     */
    private UserInfo userInfo;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @BindView(R.id.tv_timer)
    TextView tvTimer;

    @BindView(R.id.progress_bar)
    View progressBar;

    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_subscription_details)
    TextView tvSubscriptionDetails;

    @BindView(R.id.tv_currency_code)
    TextView tvCurrencyCode;

    /**
     * Fills the price card from the package. The currency code label is made visible only when the
     * category has a code, so a code XYZ shows as "( XYZ )". An exception while reading the code
     * is printed and leaves the label as laid out.
     */
    private void showPackageDetails(SubscriptionPackage subscriptionPackage){
        tvCurrencySymbol.setText(subscriptionPackage.getCategory().getCurrencySymbol());
        tvPrice.setText(""+subscriptionPackage.getListedPrice());

        tvSubscriptionDetails.setText(subscriptionPackage.getTitle() +" subscription plan");
        try{
            if(subscriptionPackage.getCategory().getCode() != null) {
                tvCurrencyCode.setText("( "+subscriptionPackage.getCategory().getCode() +" )");
                tvCurrencyCode.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Asks the server to confirm the order with a body-less POST to the confirm URL plus orderId;
     * a successful reply is parsed as UserInfo and reports SUCCESS. An error is only logged, so
     * the screen stays open and the next poll tries again.
     */
    private void sendResultToServerForValidation() {
        String url = ApiUrls.paytmQrConfirmOrderUrl.concat(orderId);
             JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseObj) {
                UserInfo userInfo = new Gson().fromJson(responseObj.toString(), UserInfo.class);
                sendResultBack(userInfo,"SUCCESS");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Log.e("ERROR PAYTM QR 1","EROR on QR cod");
                    // The null checks guard the logging, because a timeout or connection failure
                    // carries no network response.
                    if(error!=null){
                        if(error.networkResponse!=null){
                            String data = new String(error.networkResponse.data, "UTF-8");
                            Log.e("ERROR PAYTM QR 1",error.networkResponse.statusCode+"  -------   "+data);
                        }
                    }

                }catch (Exception e){e.printStackTrace();}
            }
        }){
            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("authorization","bearer "+ OauthTokenHelper.getToken(PaytmQrCodePaymentActivity.this).getAccessToken());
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
        VolleySingleton.getInstance(PaytmQrCodePaymentActivity.this).addToRequestQueue(request, "GET_PRODUCT_REVIEWS");
    }

    private void startPollingForTransStatus(){
        // The null check keeps a second call from starting a parallel countdown.
        if(pollTimer == null) {
            // Counts down 180000 ms, which is three minutes, in 1000 ms ticks.
            pollTimer = new CountDownTimer(180000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, truncated: 175400 ms gives 175, a multiple of five, so
                    // that tick polls; 174400 ms gives 174 and only updates the text. Tick timing
                    // is approximate, so polls come about five seconds apart.
                    long seconds = millisUntilFinished/1000;
                    // check the transaction status every five seconds
                    if(seconds%5 == 0){
                        sendResultToServerForValidation();
                    }
                    tvTimer.setText("Verifying transaction\nplease wait for\n"+seconds+" seconds.");
                }

                @Override
                public void onFinish() {
                    // Three minutes without a confirmed payment ends the attempt as FAILED.
                    sendResultBack(new UserInfo(), "FAILED");
                }
            };
            pollTimer.start();
        }

    }

    /**
     * Prepares a QR order for the package with the same device fields as the Paytm SDK flow,
     * posting to the QR prepare URL plus the package id.
     */
    public void requestQrCodeOrder(SubscriptionPackage subscriptionPackage) {

        Map<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            params.put("AppVersion", "2.0.8");
            params.put("Age", subscriptionPackage.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject object = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.paytmQrPrepareOrderUrl + subscriptionPackage.getId(), object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseObj) {
                // A null part of the reply or bad Base64 throws inside this block and is reported
                // as FAILED, so the timer never starts for a reply that can't be used.
                try {
                    PaytmQRCodePrepareOrderResponse paytmQRCodePrepareOrderResponse = new Gson().fromJson(responseObj.toString(), PaytmQRCodePrepareOrderResponse.class);
                    // The order id is stored before polling starts below, because each poll builds
                    // its URL from it.
                    orderId = paytmQRCodePrepareOrderResponse.getConsumerOrder().getId();
                    String qrBase64Image = paytmQRCodePrepareOrderResponse.getPaytmQrCodeResponse().getBody().getImage();
                    // The server sends the QR as Base64 text, which is decoded to raw image bytes
                    // for ImageLoader.
                    byte[] imageBytes = Base64.decode(qrBase64Image, Base64.DEFAULT);
                    ImageLoader.with(PaytmQrCodePaymentActivity.this).load(imageBytes).applyDefaults().into(ivQrCode);
                    progressBar.setVisibility(View.GONE);
                    startPollingForTransStatus();
                } catch (Exception e) {
                    e.printStackTrace();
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
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PaytmQrCodePaymentActivity.this).getAccessToken());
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
        VolleySingleton.getInstance(PaytmQrCodePaymentActivity.this).addToRequestQueue(request, "GET_SUBSCRIPTION_ORDER_ID");
        }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paytm_qr_activity);
        ButterKnife.bind(this);
        String subDetails = getIntent().getStringExtra("subscriptionDetails");
        SubscriptionPackage subscriptionPackage = new Gson().fromJson(subDetails, SubscriptionPackage.class);
        // Reads the stored user details JSON into userInfo.
        userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader,"",this),UserInfo.class);
        // The labels are filled from the package before the network request, so the price shows
        // while the QR loads.
        showPackageDetails(subscriptionPackage);
        requestQrCodeOrder(subscriptionPackage);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the ticks from updating views or posting polls once the activity
        // is gone.
        if(pollTimer!=null)
            pollTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        sendResultBack(new UserInfo(),"FAILED");
    }

    /**
     * Packs the result the same way as the Paytm SDK screen but tags it PAYTM_QR. RESULT_OK is set
     * in every case, and success travels in the paymentSucceeded flag of the JSON extra. The timer
     * is cancelled before finish so no poll fires during shutdown.
     */
    public void sendResultBack(UserInfo userInfo, String status) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYTM_QR");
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
        try{
            if(pollTimer!=null)
                pollTimer.cancel();
        }catch (Exception e){e.printStackTrace();}
        finish();
    }
}
