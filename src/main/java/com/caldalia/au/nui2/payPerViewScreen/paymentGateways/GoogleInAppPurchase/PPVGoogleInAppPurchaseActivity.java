/*
 * Runs a pay-per-view rental through Google Play Billing. On create, it reads the pricing package
 * from the intent and posts device details to the server to prepare a rent order. It then connects
 * a billing client, queries the in-app product named by the package's category pricing and
 * launches the purchase flow. Purchases come back through onPurchasesUpdated. Each purchase is
 * reported to the server's success endpoint with the stored rent order id and purchase token, and
 * is then consumed. The rentOrder field must be filled by the prepare response before checkout
 * reads it. The failure paths and the successful checkout end in sendResultBack, which returns the
 * outcome as JSON and finishes the activity.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.GoogleInAppPurchase;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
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
import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.GoogleInAppPurchase.Pojos.RentOrder;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PPVPricingPackage;

import wrapper.ContextWrapperUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PPVGoogleInAppPurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    ConsumeResponseListener consumeResponseListener;
    private BillingClient mBillingClient;
    /**
     * Filled from the prepare-order response and read by inAppSuccessCheckout for the rentOrderId
     * key.
     */
    RentOrder rentOrder;
    PPVPricingPackage ppvPricingPackage;
    /**
     * Counts failed checkout requests for the activity's lifetime. It is shared by all purchases
     * and never reset.
     */
    private int checkoutRetryCount = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logging_in_layout);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Kept in a field because the product lookup later reads its category pricing.
            ppvPricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");
            prepareOrderForInAppPurchase(ppvPricingPackage);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only after a prepared order started billing, so it may be null here.
        if (mBillingClient != null) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        int response = billingResult.getResponseCode();
        // An OK code with a list handles each purchase. Any other code, including a user cancel,
        // returns a FAILED result.
        if (response == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else {
            sendResultBack(new UserInfo(), "FAILED");
        }
    }

    /**
     * Asks the server to prepare a rent order for the given media.
     * The response holds the new order, after which the billing flow is started.
     **/

    public void prepareOrderForInAppPurchase(PPVPricingPackage pricingPackage) {
        // These entries become the "extraInfo" object of the request body. A failure while
        // building it is logged, and the body is sent without it.
        HashMap<String, String> deviceMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            deviceMap.put("Manufacturer", Build.MANUFACTURER);
            deviceMap.put("Model", Build.MODEL);
            deviceMap.put("Device", Build.DEVICE);
            deviceMap.put("Platform", "ANDROID");
            deviceMap.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            deviceMap.put("AppVersion", "2.0.8");
            jsonObject.put("extraInfo", new JSONObject(deviceMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The media id is appended to the prepare-order URL.
        final JsonObjectRequest get_subscription_order_id_request = new JsonObjectRequest(Request.Method.POST, ApiUrls.rentMediaGooglePrepareOrderUrl + pricingPackage.getMediaID(), jsonObject, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                onResponse((JSONObject) response);
            }

            public void onResponse(JSONObject subscriptionOrder) {
                // The order is stored before billing starts, because checkout needs its id.
                rentOrder = new Gson().fromJson(subscriptionOrder.toString(), RentOrder.class);
                initPayment();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or server error ends the flow with a FAILED result.
                sendResultBack(new UserInfo(), "FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerMap = new HashMap<>();
                // The token is fetched when Volley builds the headers, so each attempt, retries
                // included, sends the current access token.
                headerMap.put("authorization", "bearer " + OauthTokenHelper.getToken(PPVGoogleInAppPurchaseActivity.this).getAccessToken());
                return headerMap;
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
        // AppUtils sets the retry policy before the request is queued under its tag.
        AppUtils.applyRetryPolicy(get_subscription_order_id_request);
        VolleySingleton.getInstance(this).addToRequestQueue(get_subscription_order_id_request, "GET_SUBSCRIPTION_ORDER_ID");
    }

    private void initPayment() {
        // Registering this activity as the listener routes purchase results to onPurchasesUpdated.
        // Pending purchases must be enabled for the client to build.
        mBillingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup goes on to query the product; other codes do nothing
                // further here.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    getProductDetailsAndSetResponseListeners();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }


    private void getProductDetailsAndSetResponseListeners() {
        List<String> skuList = new ArrayList<>();
        // A single product id, taken from the category pricing's getItunesProductId, is queried as
        // an in-app item.
        skuList.add(ppvPricingPackage.getCategoryPricing().getItunesProductId());
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Launch the purchase flow for each returned product.

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                            for (SkuDetails skuDetails : skuDetailsList) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetails)
                                        .build();
                                // The billing UI opens over this activity, and its result arrives
                                // in onPurchasesUpdated.
                                mBillingClient.launchBillingFlow(PPVGoogleInAppPurchaseActivity.this, flowParams);
                            }
                        }
                    }
                });


        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
                new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(
                            BillingResult billingResult, List<PurchaseHistoryRecord> purchasesList) {
                        billingResult.getResponseCode();
                    }
                });
    }

    private void handlePurchase(Purchase purchase) {
        // The server checkout is queued first, but both calls are asynchronous, so consumption
        // does not wait for the server's reply.
        inAppSuccessCheckout(purchase);
        ConsumeResponseListener consumeResponseListener;
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();


        consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                int responseCode = billingResult.getResponseCode();
            }
        };
        // Consuming the purchase lets the same in-app product be bought again for a later rental.
        mBillingClient.consumeAsync(consumeParams, consumeResponseListener);
    }

    private void inAppSuccessCheckout(Purchase purchase) {
        HashMap<String, String> inAppSuccessCheckoutRequestParam = new HashMap<>();
        try {
            // If any step throws, for example when rentOrder is null, the exception is logged and
            // the keys after it are not added.
            inAppSuccessCheckoutRequestParam.put("rentOrderId", rentOrder.getId());
            inAppSuccessCheckoutRequestParam.put("packageName", purchase.getPackageName());
            // Only the first product id is sent. A purchase with no ids omits the productId key.
            if (purchase.getSkus().size() > 0)
                inAppSuccessCheckoutRequestParam.put("productId", purchase.getSkus().get(0));
            inAppSuccessCheckoutRequestParam.put("userPurchaseToken", purchase.getPurchaseToken());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        JSONObject paramJsonObject = new JSONObject(inAppSuccessCheckoutRequestParam);
        JsonObjectRequest checkoutRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.rentMediaGoogleSuccessUrl, paramJsonObject, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                onResponse((JSONObject) response);
            }

            public void onResponse(JSONObject uerJSON) {
                // The server's reply is parsed as the user's updated info and returned as a
                // success.
                UserInfo userInfo = new Gson().fromJson(uerJSON.toString(), UserInfo.class);
                sendResultBack(userInfo, "SUCCESS");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The first failure sets the count to 1 and retries, and the second sets it to 2
                // and retries. The third sets it to 3 and returns FAILED, for at most three
                // attempts while the count starts at zero.
                checkoutRetryCount++;
                if (checkoutRetryCount < 3) {
                    inAppSuccessCheckout(purchase);
                } else {
                    sendResultBack(new UserInfo(), "FAILED");
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("authorization", "bearer " + OauthTokenHelper.getToken(PPVGoogleInAppPurchaseActivity.this).getAccessToken());
                return headerMap;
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
        AppUtils.applyRetryPolicy(checkoutRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(checkoutRequest, "GET_PRODUCT_REVIEWS");
    }

    // Returns the payment result to the calling activity and closes this one.
    public void sendResultBack(UserInfo userInfo, String result) {
        PaymentResultResponsePojo resultResponseData = new PaymentResultResponsePojo();
        resultResponseData.setPaymentGetwayName("GOOGLE_PLAY");
        resultResponseData.setUserInfo(userInfo);
        // Any string other than "SUCCESS", compared ignoring case, is reported as a failed
        // payment.
        if (result.equalsIgnoreCase("SUCCESS")) {
            resultResponseData.setPaymentSucceeded(Boolean.TRUE);
        } else {
            resultResponseData.setPaymentSucceeded(Boolean.FALSE);
        }
        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(resultResponseData));
        // RESULT_OK is set in both cases. The caller reads paymentSucceeded from the JSON in the
        // "paymentResponse" extra to tell the outcome apart.
        setResult(RESULT_OK, intent);
        finish();
    }

}
