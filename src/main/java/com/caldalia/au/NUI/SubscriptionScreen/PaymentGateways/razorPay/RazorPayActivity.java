/*
 * Runs a subscription purchase through the Razorpay checkout and hands the outcome back to the
 * calling activity as a JSON result extra. onCreate configures the Checkout SDK, then init reads
 * the package from the "subscriptionDetails" extra and prepareOrder asks the backend for an order.
 * Its response stores orderId and opens the checkout sheet, and the SDK answers through
 * onPaymentSuccess or onPaymentError. Success leads to verifyPayment for the stored orderId and
 * then to getUserInfo for fresh account details. Most outcomes end in sendResultBack, which always
 * sets RESULT_OK and carries the success flag inside the payload, so callers must read that flag
 * rather than the result code.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.razorPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojos.RazorPayPrepareOrderPojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojos.RazorpayOrder;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;
import com.razorpay.Checkout;
import com.razorpay.PayloadHelper;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.RootLayoutBinding;
import network.ApiRequestBuilder;
import toast.ToastUtils;

/**
 * Implements PaymentResultWithDataListener so the Checkout SDK delivers its result to
 * onPaymentSuccess or onPaymentError on this activity once checkout.open has been called.
 */
public class RazorPayActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    private RootLayoutBinding binding;

    /**
     * Created and keyed in onCreate before init runs, so it is ready by the time a prepare-order
     * response reaches openCheckout.
     */
    private Checkout checkout;
    /**
     * Parsed from the intent in init and never null past that point, because init finishes the
     * activity first; prepareOrder reads its age and id.
     */
    private SubscriptionPackage subscriptionPackage;
    private String TAG = "RazorPayActivity";

    /**
     * Consumer order id from the prepare-order response. It is stored before checkout opens so
     * that verifyPayment can still use it when the SDK callback arrives later.
     */
    private String orderId;

    /**
     * Asks the backend to confirm the order by formatting orderId into the verify URL. A success
     * response moves on to fetching user info. Any error reports failure, even though the checkout
     * itself reported success.
     */
    private void verifyPayment(){
        RazorPayActivity activity = this;
        new ApiRequestBuilder(this)
                .setUrl(String.format(ApiUrls.razorpayVerifyOrderUrl, orderId))
                .setResponseType(Object.class)
                .setMethod(1)
                .onSuccess(response -> activity.handleVerifySuccess(response))
                .onError(error -> activity.handleVerifyError(error))
                .execute();
    }

    /**
     * The response body is ignored, so any successful reply counts as a verified payment.
     */
    private void handleVerifySuccess(Object response){
        getUserInfo();
    }


    /**
     * A failed verification sends an empty UserInfo with the FAILED flag.
     */
    private void handleVerifyError(VolleyError error){
        sendResultBack(new UserInfo(), "FAILED");
    }

    // The payment itself went through, so fall back to the locally stored user details.
    private void handleUserInfoError(VolleyError error){
        // Gson parses the JSON string stored under the user-details preference key into a
        // UserInfo.
        sendResultBack(new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this), UserInfo.class), "SUCCESS");
    }


    /**
     * Builds a JSON body of device details plus the package age and POSTs it with a bearer token
     * to the prepare-order URL. The package id is appended to that URL. The response either opens
     * checkout or ends the screen with a failure.
     */
    private void prepareOrder(){
        HashMap<String, Object> hashMap = new HashMap<>();
        // An exception while filling the map is printed only, and the request still goes out with
        // whatever entries were added before it.
        try{
            hashMap.put("Manufacturer", Build.MANUFACTURER);
            hashMap.put("Model", Build.MODEL);
            hashMap.put("Device", Build.DEVICE);
            hashMap.put("Platform", "ANDROID");
            // SDK_INT is an int, and appending "" sends it as a string.
            hashMap.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            hashMap.put("AppVersion", "2.0.8");
            hashMap.put("Age", subscriptionPackage.getAge());
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject params = new JSONObject(hashMap);

        // The id is appended with no separator, so the base URL must already end where the id
        // belongs; for example, id 42 becomes base + "42".
        String url = ApiUrls.razorpayPrepareOrderV2Url + subscriptionPackage.getId();

        JsonObjectRequest jor1 = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {

            public void handleResponse(JSONObject response) {
                RazorPayPrepareOrderPojo razorPayPrepareOrderPojo = new Gson().fromJson(response.toString(), RazorPayPrepareOrderPojo.class);
                try {
                    // The response must carry a consumer order with an id, because verification
                    // later depends on it. If any link in that chain is null, the caller gets
                    // FAILED and checkout never opens.
                    if (razorPayPrepareOrderPojo == null || razorPayPrepareOrderPojo.getConsumerOrder() == null || razorPayPrepareOrderPojo.getConsumerOrder().getId() == null) {
                        sendResultBack(new UserInfo(), "FAILED");
                        return;
                    } else {
                        orderId = razorPayPrepareOrderPojo.getConsumerOrder().getId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Razorpay order details are checked separately inside openCheckout.
                openCheckout(razorPayPrepareOrderPojo);
            }

            @Override
            public void onResponse(JSONObject response) {
                // Volley calls onResponse on the main thread, and it only forwards to
                // handleResponse.
                handleResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A networkResponse exists only when the server actually replied with a status.
                // Timeouts and connectivity errors skip this block and fail at the last line.
                if (error != null && error.networkResponse != null) {

                    VolleyErrorPojo errorPojo = AppUtils.parseVolleyError(error);

                    if (errorPojo == null) {
                        sendResultBack(new UserInfo(), "FAILED");

                        return;
                    }

                    // Two known server error pairs get a promo-code toast: status 422 with code
                    // 119, and status 400 with code 101. Every branch still ends in FAILED, so
                    // only the message shown differs.
                    if (error.networkResponse.statusCode == 422 && errorPojo.getCode() == 119) {
                        ToastUtils.showToast(RazorPayActivity.this, "Oops! PromoCode discount not applicable at the moment !!");
                        sendResultBack(new UserInfo(), "FAILED");

                        return;
                    }

                    if (error.networkResponse.statusCode == 400 && errorPojo.getCode() == 101) {
                        ToastUtils.showToast(RazorPayActivity.this, "Oops! Invalid promoCode!!");

                        sendResultBack(new UserInfo(), "FAILED");
                        return;
                    }

                    sendResultBack(new UserInfo(), "FAILED");

                    return;
                }
                sendResultBack(new UserInfo(), "FAILED");
            }

        }) {
            @Override
            public Map getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The access token is read each time Volley asks for headers, so a token refreshed
                // between retries is picked up.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(RazorPayActivity.this).getAccessToken());

                return headers;
            }
        };

        // The retry policy must be set before queueing. The tag labels the request inside the
        // shared queue.
        AppUtils.applyRetryPolicy(jor1);
        VolleySingleton.getInstance(this).addToRequestQueue(jor1, "GET_SUBSCRIPTION_ORDER_ID");
    }

    /**
     * Opens the Razorpay sheet from the gateway order. If that order or its id is missing, the
     * activity finishes without calling sendResultBack, so the caller receives no paymentResponse
     * extra.
     */
    private void openCheckout(RazorPayPrepareOrderPojo razorPayPrepareOrderPojo){
        if(razorPayPrepareOrderPojo.getRazorpayOrder() == null || razorPayPrepareOrderPojo.getRazorpayOrder().getOrderId() == null){
            finish();
            return;
        }
        RazorpayOrder order = razorPayPrepareOrderPojo.getRazorpayOrder();

        // Currency, amount and order id are passed through exactly as the backend returned them.
        // The amount is not converted here, so it must already be in the unit the SDK expects.
        PayloadHelper helper = new PayloadHelper(order.getCurrency(), order.getAmount(), order.getOrderId());
        helper.setName(order.getName());
        helper.setColor("#FF8F12");
        // open launches the checkout UI. The result comes back asynchronously through this
        // activity's listener methods.
        checkout.open(this, helper.getJson());

    }

    /**
     * Fetches the current user's details with a GET request, after substituting "ANDROID_PLAY"
     * into the details URL. A successful parse is returned as SUCCESS. A network error falls back
     * to the stored details through handleUserInfoError, which also reports SUCCESS.
     */
    private void getUserInfo(){

        String url = String.format(ApiUrls.myDetailsUrl, "ANDROID_PLAY");

        RazorPayActivity activity = this;

        JsonObjectRequest jor1 = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    public void handleResponse(JSONObject response) {
                        try {
                            UserInfo userInfo  = new Gson().fromJson(response.toString(), UserInfo.class);
                            sendResultBack(userInfo, "SUCCESS");

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        handleResponse(response);

                    }
                }, volleyError -> activity.handleUserInfoError(volleyError)) {

            @Override
            public Map getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(RazorPayActivity.this).getAccessToken());

                return headers;
            }
        };

        AppUtils.applyRetryPolicy(jor1);
        // The queue tag is only a label, and it does not affect which endpoint is called.
        VolleySingleton.getInstance(this).addToRequestQueue(jor1, "GET_PRODUCT_REVIEWS");

    }

    /**
     * Ends the screen quietly when the extra is absent or does not parse. No result is set in that
     * case, so the caller sees the default result.
     */
    private void init(){
        if(getIntent() == null || getIntent().getStringExtra("subscriptionDetails") == null){
            finish();
            return;
        }
        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        if(subscriptionPackage == null){
            finish();
            return;
        }
        prepareOrder();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.root_layout);
        // The integration check runs before the Checkout instance is created and configured.
        Checkout.sdkCheckIntegration(this);
        checkout = new Checkout();
        // The key comes from a string resource, and the logo drawable is shown in the checkout
        // sheet.
        checkout.setKeyID(getString(R.string.razor_pay_api_key));
        checkout.setImage(R.drawable.app_logo);
        // init runs last so that checkout is configured before any prepare-order response can call
        // openCheckout.
        init();
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        sendResultBack(new UserInfo(), "FAILED");
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        verifyPayment();
    }

    /**
     * Wraps the outcome for the caller. key is compared case-insensitively to "SUCCESS", and any
     * other value clears the flag. The activity finishes in every case.
     */
    public void sendResultBack(UserInfo userInfo, String key) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("RAZORPAY");
        paymentResultResponsePojo.setUserInfo(userInfo);

        if (key.equalsIgnoreCase("SUCCESS"))
            paymentResultResponsePojo.setPaymentSucceeded(true);
        else
            paymentResultResponsePojo.setPaymentSucceeded(false);


        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
