/*
 * Runs a PhonePe QR payment for a subscription package. onCreate reads the package JSON from the
 * intent, fills the header views, then prepareOrder posts device details to the prepare-order
 * endpoint. handleOrderResponse keeps the consumer order id, shows the Base64 QR image and starts
 * a three-minute CountDownTimer that asks the confirm-order endpoint about the order on every
 * fifth second. The close button, back press, order failure, timeout and confirm response each end
 * in sendResultBack, which returns a JSON PaymentResultResponsePojo and finishes the activity.
 * consumerOrderId and pollingTimer are the state these steps share.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PhonePeQr;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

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
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo.PhonePeOrderOtherResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;

import app.databinding.ProfileDetailsBaseBinding;
import com.bumptech.glide.Glide;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PhonePeQrActivity extends AppCompatActivity {

    private ProfileDetailsBaseBinding binding;
    private SubscriptionPackage subscriptionPackage;
    /**
     * Null until the first order response starts polling; it also serves as the guard that keeps
     * to one timer, and onDestroy cancels it.
     */
    private CountDownTimer pollingTimer;
    /**
     * Set from the prepare-order response and sent with each confirm request; null or empty there
     * ends the screen as FAILED.
     */
    private String consumerOrderId;

    /**
     * Only the category code lookup is guarded: the label becomes visible just when the code is
     * non-null, and an exception while reading it is printed and ignored.
     */
    private void bindPackageDetails(final SubscriptionPackage mSubscriptionPackage) {

        binding.tvCurrencySymbol.setText(mSubscriptionPackage.getCategory().getCurrencySymbol());
        binding.tvPlanTitle.setText(mSubscriptionPackage.getTitle() + " subscription plan");

        try {
            if (mSubscriptionPackage.getCategory().getCode() != null) {
                binding.tvCategoryCode.setText("( " + mSubscriptionPackage.getCategory().getCode() + " )");
                binding.tvCategoryCode.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleOrderResponse(JSONObject response) {

        binding.progressBarContainer.setVisibility(View.GONE);
        Gson gson = new Gson();
        PhonePeOrderOtherResponsePojo obj = gson.fromJson(response.toString(), PhonePeOrderOtherResponsePojo.class);
        // If the response has no consumer order, getId throws here; the catch leaves
        // consumerOrderId null so the check below reports FAILED.
        try {
            consumerOrderId = obj.getConsumerOrder().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (consumerOrderId == null || consumerOrderId.equalsIgnoreCase("")) {
                sendResultBack(new UserInfo(),"FAILED");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The QR code arrives as a Base64 encoded image
        byte[] imageByte = Base64.decode(obj.getData().getInstrumentResponse().getQrData(), Base64.DEFAULT);
        Glide.with(PhonePeQrActivity.this).load(imageByte).centerCrop().into(binding.ivQrCode);

        try {
            // A missing order detail leaves the amount view unchanged instead of stopping the
            // flow.
            binding.tvAmount.setText(obj.getConsumerOrder().getOrderDetails().getAmount() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Polling starts only after the order id passed the check above, so the confirm requests
        // carry that id.
        startPollingForTransStatus();
    }

    /**
     * Every branch reports FAILED; only the toast differs. Example: HTTP 422 with body code 119
     * shows the unable-to-process toast, any other parsed error shows the generic text, and an
     * error with no network response or an unparseable body closes without a toast.
     */
    private void handleOrderError(VolleyError error) {

        binding.progressBarContainer.setVisibility(View.GONE);
        VolleyErrorPojo errorResponse = null;
        if (error != null && error.networkResponse != null) {
            errorResponse = AppUtils.parseVolleyError(error);
            if (errorResponse == null) {
                sendResultBack(new UserInfo(),"FAILED");
                return;
            }

            if (error.networkResponse.statusCode == 422) {
                if (errorResponse.getCode() == 119) {
                    ToastUtils.showToast(PhonePeQrActivity.this, "Oops! Unable to process this request at the moment !!");
                    sendResultBack(new UserInfo(),"FAILED");
                    return;
                }
            }
            ToastUtils.showToast(PhonePeQrActivity.this, getString(R.string.generic_error));
            sendResultBack(new UserInfo(),"FAILED");
        } else {
            sendResultBack(new UserInfo(),"FAILED");
        }
    }

    /**
     * Any successful response is parsed as UserInfo and reported as SUCCESS, which finishes the
     * activity; an error response does nothing, so the screen stays open and a later tick asks
     * again.
     */
    private void sendResultToServerForValidation(){
        //use phonePeQrConfirmOrderUrl

        String url = ApiUrls.phonePeQrConfirmOrderUrl;

        Map<String, String> params = new HashMap<>();
        params.put("consumerOrderId", consumerOrderId);
        JSONObject param = new JSONObject(params);

        JsonObjectRequest getPaymentGatewaysList = new JsonObjectRequest(Request.Method.POST, url, param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        UserInfo obj = gson.fromJson(response.toString(), UserInfo.class);
                        sendResultBack(obj,"SUCCESS");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> headers = new HashMap<String, String>();
                // getHeaders is called for each request, so each poll reads the access token
                // afresh.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PhonePeQrActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(getPaymentGatewaysList);
        VolleySingleton.getInstance(this).addToRequestQueue(getPaymentGatewaysList, "GET_PRODUCT_REVIEWS");
    }


    private void setListeners() {
        binding.btnClose.setOnClickListener(v -> {
            sendResultBack(new UserInfo(),"FAILED");
        });
    }

    private void startPollingForTransStatus() {

        // Without this return a second call would start a parallel timer and double the confirm
        // requests.
        if(pollingTimer != null){
            return;
        }

        // Checks the payment status every 5 seconds for 3 minutes
        pollingTimer = new CountDownTimer(180000, 1000) {
            // Example: with about 175 s left, i is 175 and 175 % 5 is 0, so a confirm request goes
            // out; at 174 s only the label changes. After the full 180000 ms onFinish reports
            // FAILED.
            public void onTick(long millisUntilFinished) {

                long i = millisUntilFinished / 1000;

                if(i % 5 ==0){
                    sendResultToServerForValidation();
                }

                binding.tvTimer.setText(i + " seconds.");
            }

            public void onFinish() {
                sendResultBack(new UserInfo(),"FAILED");
            }
        }.start();
    }

    /**
     * Sends make, model, device, OS level, a fixed app version and the package age; if reading a
     * value throws, the entries gathered so far are still sent. The package id is put into the URL
     * format string, and the progress overlay stays until one of the handlers hides it.
     */
    public void prepareOrder(final SubscriptionPackage mSubscriptionPackage) {

        binding.progressBarContainer.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("Manufacturer", android.os.Build.MANUFACTURER);
            params.put("Model", android.os.Build.MODEL);
            params.put("Device", android.os.Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", "" + android.os.Build.VERSION.SDK_INT);
            params.put("AppVersion", "2.0.8");
            params.put("Age", mSubscriptionPackage.getAge());

        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject param = new JSONObject(params);

        String url = String.format(ApiUrls.phonePeQrPrepareOrderUrl, mSubscriptionPackage.getId());

        JsonObjectRequest getPaymentGatewaysList = new JsonObjectRequest(Request.Method.POST, url, param,
                response -> handleOrderResponse((JSONObject) response), this::handleOrderError) {
            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PhonePeQrActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(getPaymentGatewaysList);
        VolleySingleton.getInstance(this).addToRequestQueue(getPaymentGatewaysList, "PREPARE_ORDER");
    }

    @Override
    public void onBackPressed() {
        sendResultBack(new UserInfo(),"FAILED");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // binding must exist before bindPackageDetails and prepareOrder, which both write to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.profile_details_base);

        String subscriptionPackageStr = getIntent().getStringExtra("subscriptionDetails");
        Gson gson = new Gson();
        subscriptionPackage = gson.fromJson(subscriptionPackageStr, SubscriptionPackage.class);

        bindPackageDetails(subscriptionPackage);
        setListeners();

        prepareOrder(subscriptionPackage);
    }

    @Override
    protected void onDestroy() {
        // Stop polling once the screen is gone
        if (pollingTimer != null) {
            pollingTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Always sets RESULT_OK, so the caller has to read paymentSucceeded from the JSON extra; it is
     * true only when boolValue equals SUCCESS, ignoring case. Failure paths pass an empty
     * UserInfo.
     */
    public void sendResultBack(final UserInfo object, final String boolValue){
        //You can send the data back using the code below.
        PaymentResultResponsePojo resultObject = new PaymentResultResponsePojo();
        resultObject.setPaymentGetwayName("PHONE_PE");
        resultObject.setUserInfo(object);
        if(boolValue.equalsIgnoreCase("SUCCESS")){
            resultObject.setPaymentSucceeded(true);

        }else {
            resultObject.setPaymentSucceeded(false);
        }
        Intent i = new Intent();
        i.putExtra("paymentResponse", new Gson().toJson(resultObject));
        setResult(RESULT_OK, i);
        finish();
    }
}
