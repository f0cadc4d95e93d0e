/*
 * Runs a Google Play in-app purchase for a subscription package passed in as JSON, and returns the
 * outcome to the calling activity. onCreate decodes the package and asks the server for a consumer
 * order. Only after that order arrives does initPayment connect the BillingClient, query the
 * package's product and launch the Play purchase screen. Play reports back to onPurchasesUpdated,
 * which sends each purchase token to the server with the order id and consumes the purchase.
 * Success and failure are both reported through sendResultBack, which puts the result in the
 * intent and finishes.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;
import wrapper.ContextWrapperUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GoogleInAppPurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Set from the createConsumerOrder response and read in inAppSuccessCheckout; billing starts
     * only after it is set, so its id is there when a purchase arrives.
     */
    ConsumerOrder consumerOrder;

    /**
     * Built in initPayment; it stays null if the order request fails, which is why onDestroy
     * checks it.
     */
    private BillingClient billingClient;

    /**
     * Decoded from the "subscriptionDetails" extra; gives the order URL suffix, the age sent with
     * the order and the Play product id.
     */
    SubscriptionPackage subscriptionPackage;


    /**
     * Counts failed server confirmations; as a field it is shared by every purchase and resend in
     * this activity and is never reset.
     */
    private int checkoutAttempts = 0;

    /**
     * Product details callback. On OK it opens one Play purchase screen per returned product. On
     * any other code, or an empty list, nothing is launched and the activity stays open with no
     * result set.
     */
    private void launchPurchaseFlows(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (ProductDetails productDetails : productDetailsList) {
                // Launch the purchase flow
                ImmutableList<BillingFlowParams.ProductDetailsParams> productParamsList =
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .build()
                        );

                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productParamsList)
                        .build();

                billingClient.launchBillingFlow(GoogleInAppPurchaseActivity.this, flowParams);
            }

        }
    }

    /**
     * The response code is read and not kept, so this query does not change what the activity
     * does.
     */
    private static void logQueryResult(BillingResult billingResult, List<Purchase> purchases) {
        billingResult.getResponseCode();
    }

    /**
     * Runs after a successful billing connection; both queries are asynchronous and can answer in
     * either order.
     */
    private void getProductDetailsAndSetResponseListeners() {
        // Query for product details
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(subscriptionPackage.getItunesProductId())
                        .setProductType("inapp") // Use "inapp" for in-app purchase products
                        .build()
        );

        QueryProductDetailsParams params =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> launchPurchaseFlows(billingResult, productDetailsList));

        // Query for in-app purchases
        QueryPurchasesParams queryParams =
                QueryPurchasesParams.newBuilder()
                        .setProductType("inapp") // Use "inapp" for in-app purchase products
                        .build();

        billingClient.queryPurchasesAsync(queryParams, (billingResult, purchases) -> logQueryResult(billingResult, purchases)
        );
    }


    /**
     * The server confirmation and the consume request start back to back; consuming does not wait
     * for the server, and its result is read but not acted on.
     */
    private void handlePurchase(Purchase purchase) {
        // Handle successful purchase
        inAppSuccessCheckout(purchase);

        // Consume the purchase
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                billingResult.getResponseCode();
            }
        };
        // Consuming the purchase lets the same in-app product be bought again.
        billingClient.consumeAsync(consumeParams, listener);

    }

    /**
     * On a success response the body is parsed as UserInfo and reported as SUCCESS. Each error
     * adds one to checkoutAttempts and resends while it is below 3. From zero, failures 1 and 2
     * resend and failure 3 reports FAILED, three requests in all.
     */
    private void inAppSuccessCheckout(Purchase purchase) {
        HashMap<String, String> map = new HashMap<>();
        // If a getter throws, the trace is printed and the request still goes out with the keys
        // added so far.
        try {
            map.put("consumerOrderId", consumerOrder.getId());
            map.put("packageName", purchase.getPackageName());

            // Only the first product is sent; an empty product list leaves productId out.
            if (purchase.getProducts().size() > 0) {
                map.put("productId", purchase.getProducts().get(0));
            }
            map.put("userPurchaseToken", purchase.getPurchaseToken());

        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(map);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                ApiUrls.googleInappSuccessUrl, jsonObject,

                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject responseJsonObject = (JSONObject) response;

                        Gson gson = new Gson();
                        UserInfo userInfo = gson.fromJson(responseJsonObject.toString(), UserInfo.class);
                        sendResultBack(userInfo, "SUCCESS");
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkoutAttempts = checkoutAttempts + 1;
                if (checkoutAttempts < 3) {
                    inAppSuccessCheckout(purchase);
                } else {
                    sendResultBack(new UserInfo(), "FAILED");
                }
            }
        }) {

            @Override
            public Map getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Volley reads headers when it sends the request, so each resend fetches the
                // access token again.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(GoogleInAppPurchaseActivity.this).getAccessToken());

                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError error) {
                return super.parseNetworkError(error);
            }

            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        AppUtils.applyRetryPolicy(jsObjRequest);
        VolleySingleton.getInstance(GoogleInAppPurchaseActivity.this).
                addToRequestQueue(jsObjRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Pending purchases are enabled and this activity receives purchase updates. Only an OK setup
     * result moves on to the product query; another code or a disconnect starts nothing more.
     */
    private void initPayment() {
        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(this);
        billingClientBuilder.setListener(this);
        billingClientBuilder.enablePendingPurchases();
        billingClient = billingClientBuilder.build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    getProductDetailsAndSetResponseListeners();
                }
            }


            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * First network step. Posts device details, platform, SDK level, app version and the package
     * age to the prepare-order URL plus the package id. The response becomes consumerOrder and
     * only then is billing started. An error reports FAILED at once, with no resend.
     */
    public void createConsumerOrder(SubscriptionPackage subscriptionPackage1) {
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("Manufacturer", Build.MANUFACTURER);
            map.put("Model", Build.MODEL);
            map.put("Device", Build.DEVICE);
            map.put("Platform", "ANDROID");
            map.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            map.put("AppVersion", "2.0.8");
            String age = subscriptionPackage1.getAge();
            map.put("Age", age);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(map);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                ApiUrls.googleIapPrepareOrderUrl + subscriptionPackage1.getId(), jsonObject,

                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject responseJsonObject = (JSONObject) response;

                        Gson gson = new Gson();
                        consumerOrder = gson.fromJson(responseJsonObject.toString(), ConsumerOrder.class);
                        initPayment();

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
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(GoogleInAppPurchaseActivity.this).getAccessToken());

                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError error) {
                return super.parseNetworkError(error);
            }

            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        AppUtils.applyRetryPolicy(jsObjRequest);
        VolleySingleton.getInstance(GoogleInAppPurchaseActivity.this).
                addToRequestQueue(jsObjRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity attaches the wrapped context, so its resources and configuration come from
        // ContextWrapperUtils.wrap.
        Context context = ContextWrapperUtils.wrap(newBase);
        super.attachBaseContext(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_google_inapp_purchase);
        ButterKnife.bind(this);


        // The order request is sent as soon as the package is decoded; the layout shows while the
        // network and billing steps run.
        if (getIntent() != null) {
            String subscriptionStr = getIntent().getStringExtra("subscriptionDetails");
            Gson gson = new Gson();
            subscriptionPackage = gson.fromJson(subscriptionStr, SubscriptionPackage.class);
            createConsumerOrder(subscriptionPackage);
        }
    }


    /**
     * Releases the Play connection when the activity goes away; the null check covers a close
     * before any client was built.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * An OK code with a non-null list handles each purchase. Any other code, such as a user
     * cancel, or a null list, reports FAILED. An OK code with an empty list does nothing.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Handle successful purchase
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            sendResultBack(new UserInfo(), "FAILED");
        }

    }


    /**
     * The result code is RESULT_OK for both outcomes, so the caller tells them apart by the flag
     * inside the "paymentResponse" JSON. The match ignores case: "success" sets it true, "FAILED"
     * sets it false.
     */
    public void sendResultBack(UserInfo userInfo, String paymentResult) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("GOOGLE_PLAY");
        paymentResultResponsePojo.setUserInfo(userInfo);

        if(paymentResult.equalsIgnoreCase("SUCCESS")){
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();

    }
}
