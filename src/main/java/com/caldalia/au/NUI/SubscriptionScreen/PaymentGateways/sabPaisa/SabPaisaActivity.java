/*
 * Collects the buyer's name, mobile number and email, then pays for a subscription through the
 * SabPaisa SDK and returns the outcome as a JSON result extra. onCreate parses the package from
 * the intent, and init prefills the form from the stored user info. The pay button validates the
 * inputs and calls prepareOrder. That response supplies transaction details, which both configure
 * the gateway and set clientTxnId. SDK success goes to reportTransaction and then to getUserInfo,
 * while failures and the toolbar back action go to sendResultBack. A progress bar is shown during
 * backend calls, and sendResultBack always sets RESULT_OK and finishes.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisa;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisa.pojo.SabPaisaPrepareOrderPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway;
import com.sabpaisa.gateway.android.sdk.interfaces.IPaymentSuccessCallBack;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.LoginFormBinding;

public class SabPaisaActivity extends AppCompatActivity {

    private LoginFormBinding binding;
    private SubscriptionPackage subscriptionPackage;
    /**
     * Set from the prepare-order response before the gateway starts. It is added to the payload
     * that reportTransaction posts back.
     */
    private String clientTxnId;


    /**
     * Changes visibility only when it differs from GONE. Any exception, for example from a binding
     * without a progress bar, is ignored.
     */
    private void hideProgress(){
        try{
            if(binding.progressBar.getVisibility() != View.GONE)
                binding.progressBar.setVisibility(View.GONE);
        }catch (Exception e){

        }
    }

    /**
     * Builds the SDK gateway from two sources: payment parameters in the prepare-order response,
     * and the form fields as they read at this moment. Edits made after prefilling are therefore
     * what the gateway receives.
     */
    private void startGateway(SabPaisaPrepareOrderPojo prepareOrderResponse){


        SabPaisaGateway.Companion companion = SabPaisaGateway.Companion;

        // The amount is narrowed with floatValue for the SDK. MCC and transaction date are turned
        // into strings by concatenating them with "". Production mode and the SDK's own payment
        // screen are both switched on.
        SabPaisaGateway paisaGateway = companion.builder()
                .setAmount(prepareOrderResponse.getSabPaisaPaymentDetails().getAmount().floatValue()) //pass amount of type float
                .setFirstName(binding.firstNameInput.getText().toString()) //string
                .setLastName(binding.lastNameInput.getText().toString()) // string
                .setMobileNumber(binding.mobileNumberInput.getText().toString()) //string
                .setEmailId(binding.emailInput.getText().toString()) //string
                .setClientTransactionId(prepareOrderResponse.getSabPaisaPaymentDetails().getClientTransactionId()) //string
                .setClientCode(prepareOrderResponse.getSabPaisaPaymentDetails().getClientCode())
                .setAesApiIv(prepareOrderResponse.getSabPaisaPaymentDetails().getAuthIv())
                .setAesApiKey(prepareOrderResponse.getSabPaisaPaymentDetails().getAuthKey())
                .setTransUserName(prepareOrderResponse.getSabPaisaPaymentDetails().getUserName()) //transUserName
                .setTransUserPassword(prepareOrderResponse.getSabPaisaPaymentDetails().getPassword()) //transUserPassword
                .setIsProd(true)
                .setSabPaisaPaymentScreen(true)
                .setCurrency(prepareOrderResponse.getSabPaisaPaymentDetails().getCurrency())
                .setMCC(""+ prepareOrderResponse.getSabPaisaPaymentDetails().getMcc())
                .setCallbackUrl(prepareOrderResponse.getSabPaisaPaymentDetails().getCallbackUrl()) //callbackUrl
                .setUdf20(prepareOrderResponse.getSabPaisaPaymentDetails().getUdf20())
                .setTransDate(""+prepareOrderResponse.getSabPaisaPaymentDetails().getTransactionDate())
                .build();

        // The SDK endpoints are set on the shared companion after build but before init, which is
        // the call that starts the payment.
        companion.setInitUrlSabpaisa("https://securepay.sabpaisa.in/SabPaisa/sabPaisaInit?v=1");
        companion.setEndPointBaseUrlSabpaisa("https://securepay.sabpaisa.in");
        companion.setTxnEnquiryEndpointSabpaisa("https://txnenquiry.sabpaisa.in");

        // init launches the payment flow. A failure callback sends FAILED, and a success callback
        // forwards the SDK response to reportTransaction for backend confirmation.
        paisaGateway.init(this, new IPaymentSuccessCallBack<TransactionResponsesModel>() {
            @Override
            public void onPaymentFail(TransactionResponsesModel response) {
                sendResultBack(new UserInfo(), "FAILED");
            }

            @Override
            public void onPaymentSuccess(TransactionResponsesModel response) {
                SabPaisaActivity.this.reportTransaction(response);
            }
        });

    }


    // The payment itself went through, so fall back to the locally stored user details.
    private void handleUserInfoError(VolleyError error){
        // Gson parses the JSON string stored under the user-details preference key into a
        // UserInfo.
        sendResultBack(new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this), UserInfo.class), "SUCCESS");
    }

    /**
     * Hides the progress bar, then parses the response. clientTxnId is recorded before
     * startGateway, so it is already set when a success callback reaches reportTransaction.
     */
    private void handlePrepareOrderResponse(JSONObject response){
        hideProgress();
        SabPaisaPrepareOrderPojo prepareOrderResponse = new Gson().fromJson(response.toString(), SabPaisaPrepareOrderPojo.class);
        clientTxnId = prepareOrderResponse.getSabPaisaPaymentDetails().getClientTransactionId();
        startGateway(prepareOrderResponse);
    }

    /**
     * Any prepare-order error, with or without a server status, hides the progress bar and reports
     * FAILED.
     */
    private void handlePrepareOrderError(VolleyError error){
        hideProgress();
        sendResultBack(new UserInfo(), "FAILED");
    }

    /**
     * Mirrors hideProgress, setting VISIBLE only when needed and ignoring any exception.
     */
    private void showProgress(){

        try{
            if(binding.progressBar.getVisibility() != View.VISIBLE)
                binding.progressBar.setVisibility(View.VISIBLE);
        }catch (Exception e){

        }
    }

    /**
     * Fetches the current user's details with a GET request, after substituting "ANDROID_PLAY"
     * into the details URL. A successful parse is returned as SUCCESS. A network error falls back
     * to the stored details, which are also reported as SUCCESS.
     */
    private void getUserInfo(){

        String url = String.format(ApiUrls.myDetailsUrl, "ANDROID_PLAY");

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
                }, volleyError -> handleUserInfoError(volleyError)) {

            @Override
            public Map getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(SabPaisaActivity.this).getAccessToken());

                return headers;
            }
        };

        AppUtils.applyRetryPolicy(jor1);
        VolleySingleton.getInstance(this).addToRequestQueue(jor1, "GET_PRODUCT_REVIEWS");

    }


    /**
     * Listeners are attached first. The fields are then prefilled only from values that are
     * present and non-empty.
     */
    private void init(){
        setListeners();

        UserInfo userInfo = AppUtils.getUserInfo(this);

        if(userInfo != null){
            // A name that is blank or just "-" is treated as no name, and both name fields stay
            // empty.
            if(userInfo.getFullName() != null && !userInfo.getFullName().equalsIgnoreCase("") && !userInfo.getFullName().equalsIgnoreCase("-")){
                try{
                    // The name is split on single spaces. For example, "A B C" puts "C" in the
                    // last name and "A B" in the first name, while a one-word name fills only the
                    // first name.
                    String split[] = userInfo.getFullName().split(" ");

                    // The last word becomes the last name, everything before it the first name.
                    if(split.length == 1){
                        binding.firstNameInput.setText(userInfo.getFullName());
                    }else if(split.length > 1){
                        binding.lastNameInput.setText(split[split.length - 1]);
                        String firstName = "";
                        for(int i = 0; i < split.length - 1; i++){
                            if(firstName.equalsIgnoreCase("")){
                                firstName = split[i];
                            }else{
                                firstName = firstName.concat(" ").concat(split[i]);
                            }
                        }

                        binding.firstNameInput.setText(firstName);
                    }
                }catch (Exception e){

                }

            }
            // Mobile number and email are prefilled independently of the name and of each other.
            try {
                if(userInfo.getContact() != null && !userInfo.getContact().equalsIgnoreCase("")){
                    binding.mobileNumberInput.setText(userInfo.getContact());
                }
                if(userInfo.getEmail() != null && !userInfo.getEmail().equalsIgnoreCase("")){
                    binding.emailInput.setText(userInfo.getEmail());
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Checks all four fields without stopping at the first failure, so every empty field shows its
     * own error. The collected messages only decide the return value. Text containing only spaces
     * counts as filled.
     */
    private boolean isAllInputsValid(){
        List<String> errorMessages = new ArrayList<>();

        if(binding.firstNameInput.getText().toString().equalsIgnoreCase("")){
            binding.firstNameLayout.setError(getString(R.string.should_not_be_empty));
            errorMessages.add("First Name Required");
        }

        if(binding.lastNameInput.getText().toString().equalsIgnoreCase("")){
            binding.lastNameLayout.setError(getString(R.string.should_not_be_empty));
            errorMessages.add("Last Name Required");
        }
        if(binding.mobileNumberInput.getText().toString().equalsIgnoreCase("")){
            errorMessages.add("Mobile Number Required");
            binding.mobileNumberLayout.setError(getString(R.string.should_not_be_empty));
        }
        if(binding.emailInput.getText().toString().equalsIgnoreCase("")){
            binding.emailLayout.setError(getString(R.string.should_not_be_empty));
            errorMessages.add("Email ID Required");
        }

        return errorMessages.isEmpty();
    }

    private void setListeners(){
        // Leaving through the toolbar is reported to the caller as FAILED.
        binding.toolbar.setOnBackPressedListener(() -> sendResultBack(new UserInfo(), "FAILED"));

        // The order is requested only after validation passes. The package is the one parsed in
        // onCreate.
        binding.payButton.setOnClickListener(view -> {

            if(isAllInputsValid()){
                prepareOrder(subscriptionPackage);
            }
        });

        binding.firstNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Typing into a field clears its error, so the message disappears as soon as the
                // user edits it.
                binding.firstNameLayout.setError("");
                binding.firstNameLayout.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.lastNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                binding.lastNameLayout.setError("");
                binding.lastNameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                binding.mobileNumberLayout.setError("");
                binding.mobileNumberLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                binding.emailLayout.setError("");
                binding.emailLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sends the SDK transaction to the backend for confirmation. A Gson round trip turns the model
     * into a Map, clientTxnId is added, and the Map is POSTed to the verify URL. Any success
     * response leads to getUserInfo, and any error reports FAILED. The progress bar stays visible
     * until sendResultBack finishes the activity.
     */
    public void reportTransaction(TransactionResponsesModel transactionResponse){
        showProgress();
        Gson gson = new Gson();
        // Serializing and then parsing into a Map gives a key per JSON field of the model. Gson
        // returns nested objects as maps and numbers as doubles.
        Map map = gson.fromJson(gson.toJson(transactionResponse), Map.class);

        try{
            // The put is guarded so that a failure here only prints a stack trace before the body
            // is built.
            map.put("clientTxnId", clientTxnId);
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject obj = new JSONObject(map);

        // The response content is ignored, so any successful reply counts as confirmed.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.sabpaisaVerifyOrderUrl, obj, new Response.Listener<JSONObject>() {
            public void handleResponse(JSONObject response) {

                    getUserInfo();

            }

            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                sendResultBack(new UserInfo(), "FAILED");
            }
        }) {
            @Override
            public Map getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(SabPaisaActivity.this).getAccessToken());
                return headers;
            }
        };


        AppUtils.applyRetryPolicy(jsonObjectRequest);
        // The tag only labels the request in the shared queue.
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "FETCH_PAYMENT_STATUS");

    }

    /**
     * Shows progress and POSTs device details plus the package age, with the package id appended
     * to the prepare URL. handlePrepareOrderResponse and handlePrepareOrderError each hide the
     * progress bar again.
     */
    public void prepareOrder(SubscriptionPackage subscriptionPackage){

        showProgress();

        HashMap<String, Object> hashMap = new HashMap<>();
        try{
            hashMap.put("Manufacturer", Build.MANUFACTURER);
            hashMap.put("Model", Build.MODEL);
            hashMap.put("Device", Build.DEVICE);
            hashMap.put("Platform", "ANDROID");
            hashMap.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            hashMap.put("AppVersion", "2.0.8");
            // The try covers this call too: if getAge throws, the exception is printed and the
            // request is sent without an age.
            hashMap.put("Age", subscriptionPackage.getAge());
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject params = new JSONObject(hashMap);


        JsonObjectRequest jor1 = new JsonObjectRequest(Request.Method.POST, ApiUrls.sabpaisaPrepareOrderUrl + subscriptionPackage.getId(), params,
                response -> {
                    handlePrepareOrderResponse(response);
                }, error -> {
            handlePrepareOrderError(error);

        }) {
            @Override
            public Map getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The token is read when Volley builds the headers, not when the request is
                // created.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(SabPaisaActivity.this).getAccessToken());

                return headers;
            }
        };
        AppUtils.applyRetryPolicy(jor1);
        VolleySingleton.getInstance(this).addToRequestQueue(jor1, "PREPARE_ORDER");
    }



    /**
     * Any touch while a view holds focus hides the soft keyboard. The event is then dispatched
     * normally, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_form);

        // The package is parsed without a null check, and the pay button later passes it to
        // prepareOrder.
        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);

        init();
    }

    /**
     * Wraps the outcome for the caller. key is compared case-insensitively to "SUCCESS", and any
     * other value clears the flag. The result is always RESULT_OK, and the activity finishes.
     */
    public void sendResultBack(UserInfo userInfo, String key) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PHONE_PE");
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
