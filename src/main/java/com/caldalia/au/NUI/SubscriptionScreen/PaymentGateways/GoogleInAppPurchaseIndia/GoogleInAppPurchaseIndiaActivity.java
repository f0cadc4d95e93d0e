/*
 * Carries out a Google Play in-app purchase for a subscription package received as JSON, and hands
 * the outcome back to the activity that started it. The flow is strictly ordered. onCreate asks
 * the server for a consumer order, and the order's arrival triggers the BillingClient connection,
 * the product query and the Play purchase screen. onPurchasesUpdated then confirms each purchase
 * token with the server and consumes it. The server's UserInfo and a success flag go into the
 * result intent through sendResultBack, which also finishes the activity.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchaseIndia;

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

public class GoogleInAppPurchaseIndiaActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Filled from the prepare-order response; its id is sent with every purchase confirmation, and
     * billing is started only once it exists.
     */
    ConsumerOrder consumerOrder;

    /**
     * Created in initPayment after the order succeeds; it remains null otherwise, hence the check
     * in onDestroy.
     */
    private BillingClient billingClient;

    /**
     * Parsed from the "subscriptionDetails" extra; supplies the package id, the age and the Play
     * product id.
     */
    SubscriptionPackage subscriptionPackage;


    /**
     * Failed confirmation count shared across all purchases and resends in this activity; it is
     * not reset.
     */
    private int checkoutAttempts = 0;

    /**
     * Callback for the product query. With OK it opens a Play purchase screen for each product
     * returned. With any other code, or no products, nothing opens and the activity waits without
     * a result.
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

                billingClient.launchBillingFlow(GoogleInAppPurchaseIndiaActivity.this, flowParams);
            }

        }
    }

    /**
     * Reads the response code without keeping it; existing purchases found here do not affect the
     * flow.
     */
    private static void logQueryResult(BillingResult billingResult, List<Purchase> purchases) {
        billingResult.getResponseCode();
    }

    /**
     * Called once the billing connection reports OK; the two queries run asynchronously and their
     * callbacks may come in either order.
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
     * Confirmation and consumption are started one after the other; consumption does not wait for
     * the server reply, and its response code is not acted on.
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
        // A consumed in-app product can be purchased again.
        billingClient.consumeAsync(consumeParams, listener);

    }

    /**
     * A success response becomes UserInfo and is reported as SUCCESS. An error raises
     * checkoutAttempts and resends while the count stays under 3. Starting at zero: errors 1 and 2
     * resend and error 3 reports FAILED, so three requests at most.
     */
    private void inAppSuccessCheckout(Purchase purchase) {
        HashMap<String, String> map = new HashMap<>();
        // A throwing getter prints its trace; the request is still sent with whatever keys were
        // already added.
        try {
            map.put("consumerOrderId", consumerOrder.getId());
            map.put("packageName", purchase.getPackageName());

            // Sends the first product only; no products means no productId key.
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
                // Headers are built when Volley sends the request, so every resend reads a fresh
                // access token.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(GoogleInAppPurchaseIndiaActivity.this).getAccessToken());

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
        VolleySingleton.getInstance(GoogleInAppPurchaseIndiaActivity.this).
                addToRequestQueue(jsObjRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Sets this activity as the purchase listener and enables pending purchases before connecting.
     * An OK setup leads to the product query; other codes and disconnects trigger nothing further.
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
     * Starts the flow. Posts device data, platform, SDK level, app version and the package age to
     * the prepare-order URL plus the package id. Its response is stored as consumerOrder before
     * billing begins. An error returns FAILED immediately without resending.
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
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(GoogleInAppPurchaseIndiaActivity.this).getAccessToken());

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
        VolleySingleton.getInstance(GoogleInAppPurchaseIndiaActivity.this).
                addToRequestQueue(jsObjRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Attaches the wrapped context as the base, so resources and configuration come from
        // ContextWrapperUtils.wrap.
        Context context = ContextWrapperUtils.wrap(newBase);
        super.attachBaseContext(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_google_inapp_purchase_india);
        ButterKnife.bind(this);


        // The order request goes out right after decoding; the layout stays visible while network
        // and billing work proceed.
        if (getIntent() != null) {
            String subscriptionStr = getIntent().getStringExtra("subscriptionDetails");
            Gson gson = new Gson();
            subscriptionPackage = gson.fromJson(subscriptionStr, SubscriptionPackage.class);
            createConsumerOrder(subscriptionPackage);
        }
    }


    /**
     * Ends the Play connection when the activity is destroyed; nothing is ended if the client was
     * never built.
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
     * OK with a non-null list handles each purchase. Any other code, for example a user cancel, or
     * a null list sends FAILED. OK with an empty list leaves the activity open.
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
     * The result code is RESULT_OK whatever the outcome; the caller reads the paymentSucceeded
     * flag in the "paymentResponse" JSON. Comparison ignores case, so "success" gives true and
     * "FAILED" gives false.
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
