/*
 * Takes a card payment for a pay-per-view rental through a Stripe PaymentIntent and returns the
 * outcome to the calling activity. onCreate configures the Stripe client and loads the stored
 * user. startPayment then fills the price panel and asks the server to prepare an order, whose
 * client secret is kept in clientScret. The pay button validates the card and confirms the intent
 * on a worker thread. A succeeded status returns SUCCESS, while a 3D Secure step opens the
 * redirect URL and the final status is fetched in onNewIntent. Every outcome ends in
 * sendResultBack, which finishes the activity.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Stripe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Stripe.Pojos.StripePrepareOrderResponse;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PPVPricingPackage;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.Card;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentIntentParams;
import com.stripe.android.model.SourceParams;
import com.stripe.android.view.CardMultilineWidget;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import wrapper.ContextWrapperUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PPVStripePaymentActivity extends AppCompatActivity {
    /**
     * Client secret of the prepared PaymentIntent. The prepare-order response writes it and the
     * card confirmation reads it; it stays empty until that response arrives.
     */
    String clientScret="";
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.llProgressBarContainer)
    LinearLayout llProgressBarContainer;
    @BindView(R.id.llCardInfoContainer)
    LinearLayout llCardInfoContainer;
    @BindView(R.id.cardWidCardInfo)
    CardMultilineWidget cardWidCardInfo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * Built from the publishable key in onCreate and shared by the confirm and retrieve calls on
     * worker threads.
     */
    Stripe stripe;
    /**
     * Stored user profile read from preferences. It is what the caller receives on success, while
     * failures send a new, empty UserInfo.
     */
    UserInfo userInfo;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppv_stripe_payment);
        ButterKnife.bind(this);
        // The publishable key has to be registered before the Stripe client reads it back on the
        // next statement.
        PaymentConfiguration.init(getString(R.string.stripeProductionPK));
        stripe = new Stripe(
                this,
                PaymentConfiguration.getInstance().getPublishableKey()
        );
        userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this), UserInfo.class);

        startPayment();


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent whose URI has a query string is handled. Its payment_intent_client_secret
        // parameter identifies the intent to look up.
        if (intent.getData() != null && intent.getData().getQuery() != null) {
            final String clientSecret = intent.getData().getQueryParameter("payment_intent_client_secret");
            // The synchronous retrieve call does network work, so it runs on a new thread instead
            // of the main thread.
            new Thread(new Runnable() {
                public void run() {
                    PaymentIntentParams paymentIntentParams = PaymentIntentParams.createRetrievePaymentIntentParams(clientSecret);
                    try {
                        PaymentIntent paymentIntent = stripe.retrievePaymentIntentSynchronous(paymentIntentParams, getString(R.string.stripeProductionPK));

                        // Only succeeded yields SUCCESS. requires_source and every other status
                        // fail alike.
                        if(paymentIntent.getStatus().equalsIgnoreCase("requires_source")){
                            sendResultBack(new UserInfo(), "FAILED");
                        }else if (paymentIntent.getStatus().equalsIgnoreCase("succeeded")){
                            sendResultBack(userInfo, "SUCCESS");
                        }else{
                            sendResultBack(new UserInfo(), "FAILED");
                        }
                        Log.e("STRIPE  RETURN STATUS",paymentIntent.getStatus());
                    } catch (AuthenticationException e) {
                        // Each of the four Stripe exception types shows its message through the UI
                        // thread and reports FAILED.
                        showToast(e.getMessage());
                        sendResultBack(new UserInfo(), "FAILED");
                        e.printStackTrace();
                    } catch (InvalidRequestException e) {
                        showToast(e.getMessage());
                        sendResultBack(new UserInfo(), "FAILED");
                    } catch (APIConnectionException e) {
                        showToast(e.getMessage());
                        sendResultBack(new UserInfo(), "FAILED");
                    } catch (APIException e) {
                        showToast(e.getMessage());
                        sendResultBack(new UserInfo(), "FAILED");
                    }
                }
            }).start();
        }
    }

    /**
     * Fills the summary panel: the base price struck through, the listed price enlarged and bold,
     * and the media title in two fonts.
     */
    private void setSubsDetails(PPVPricingPackage ppvpp) {

        TextView tvDiscount, tvCouponDiscount, tvPrice;
        tvDiscount = (TextView) findViewById(R.id.tvDiscount);
        tvCouponDiscount = (TextView) findViewById(R.id.tvCouponDiscount);
        TextView tvMediaDescription = (TextView) findViewById(R.id.tvMediaDescription);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvMediaDescription.setText("Rent Movie");
        // A null symbol falls back to a single space, so the price text still starts with one
        // character that the spans skip.
        String currencySymbol = " ";

        if (ppvpp.getCategoryPricing().getCurrencySymbol() != null) {
            currencySymbol = ppvpp.getCategoryPricing().getCurrencySymbol();
        }
        tvDiscount.setText(currencySymbol + " " + ppvpp.getCategoryPricing().getBasePrice());
        tvDiscount.setPaintFlags(tvDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        SpannableString spannableString = new SpannableString(currencySymbol + " " + ppvpp.getCategoryPricing().getListedPrice());
        // The spans start at index 1 to leave the first character alone. With "$" and a listed
        // price of 4.99 the text is "$ 4.99", and " 4.99" is enlarged 1.4 times and set in
        // Exo2-Bold.
        spannableString.setSpan(new RelativeSizeSpan(1.4f), 1, spannableString.length(), 0);
        Typeface extra_bold = TypefaceUtils.load(getAssets(),
                "fonts/Exo2-Bold.ttf");
        spannableString.setSpan(new CalligraphyTypefaceSpan(extra_bold), 1, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);

        // media title: first two letters in a script font, the rest bold
        Typeface schoolbelTypeFace = TypefaceUtils.load(getAssets(),
                "fonts/Courgette-Regular.ttf");
        // Expects a title of at least two characters, since the first spans run from 0 to 2 and
        // the bold span runs from 2 to the end.
        SpannableString spannableString2 = new SpannableString(ppvpp.getMediaTitle());
        spannableString2.setSpan(new CalligraphyTypefaceSpan(schoolbelTypeFace), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0);

        Typeface extra_bold_remaining_text = TypefaceUtils.load(getAssets(),
                "fonts/Exo2-Bold.ttf");
        spannableString2.setSpan(new CalligraphyTypefaceSpan(extra_bold_remaining_text), 2, spannableString2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCouponDiscount.setText(spannableString2);

    }

    /**
     * Hides the card form behind the progress view, then fills the summary and requests the order.
     * The form is shown again only once the server returns a client secret.
     */
    private void startPayment() {
        llCardInfoContainer.setVisibility(View.GONE);
        llProgressBarContainer.setVisibility(View.VISIBLE);
        // The caller has to pass the package under this key, because both the summary and the
        // order URL read it.
        PPVPricingPackage ppvPricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");
        setSubsDetails(ppvPricingPackage);
        prepareOrderAndGetClientIDForPayment(ppvPricingPackage);

    }

    /**
     * Confirms the PaymentIntent with the widget's card as the source, and shows progress in place
     * of the form while this runs.
     */
    private void verifyCardInfoAndInitiatePayment() {
        llCardInfoContainer.setVisibility(View.GONE);
        llProgressBarContainer.setVisibility(View.VISIBLE);
        // clientScret must already hold the prepared secret. The return URL is handed to Stripe
        // for use after any redirect step.
        final PaymentIntentParams paymentIntentParams = PaymentIntentParams.createConfirmPaymentIntentWithSourceDataParams(SourceParams.createCardParams(cardWidCardInfo.getCard()), clientScret, "atrangii://ppvstripestatus");

        new Thread(new Runnable() {
            public void run() {
                try {
                    Log.e("STRIPE****", "Payment process initiated");
                    // The synchronous confirm call blocks on the network, which is why it runs on
                    // this worker thread.
                    PaymentIntent paymentIntent = stripe.confirmPaymentIntentSynchronous(paymentIntentParams, getString(R.string.stripeProductionPK));
                    Log.e("STRIPE****", "Checking for redirection url status : " + paymentIntent.getStatus());

                    // When the status is requires_source_action and a redirect URL is present, the
                    // URL is opened and the activity stays open. The outcome is then decided in
                    // onNewIntent once the return URL is delivered there. Without a redirect URL
                    // the payment fails.
                    if (paymentIntent.getStatus().equals("requires_source_action")) {
                        // Open the 3D Secure URL
                        if (paymentIntent.getRedirectUrl() != null) {
                            AppUtils.openUrl(paymentIntent.getRedirectUrl(), PPVStripePaymentActivity.this);
                            Log.e("STRIPE****", "Redirect to 3D secure URL");
                        } else {
                            sendResultBack(new UserInfo(), "FAILED");
                        }
                    } else if (paymentIntent.getStatus().equalsIgnoreCase("succeeded")) {
                        sendResultBack(userInfo, "SUCCESS");
                    } else {
                        sendResultBack(new UserInfo(), "FAILED");
                    }
                } catch (AuthenticationException e) {
                    showToast(e.getMessage());
                    sendResultBack(new UserInfo(), "FAILED");
                    e.printStackTrace();
                } catch (InvalidRequestException e) {
                    showToast(e.getMessage());
                    sendResultBack(new UserInfo(), "FAILED");
                } catch (APIConnectionException e) {
                    showToast(e.getMessage());
                    sendResultBack(new UserInfo(), "FAILED");
                } catch (APIException e) {
                    showToast(e.getMessage());
                    sendResultBack(new UserInfo(), "FAILED");
                }
            }
        }).start();
    }

    /**
     * Posts the device details, wrapped under extraInfo, to the Stripe prepare-order URL for the
     * media id. A non-empty client secret reveals the card form. A null or empty secret, or any
     * Volley error, reports FAILED.
     */
    public void prepareOrderAndGetClientIDForPayment(final PPVPricingPackage ppvpp) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {

            map.put("Manufacturer", Build.MANUFACTURER);
            map.put("Model", Build.MODEL);
            map.put("Device", Build.DEVICE);
            map.put("Platform", "ANDROID");
            map.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            map.put("AppVersion", "2.0.8");

            jsonObject.put("extraInfo", new JSONObject(map));

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // The media id is inserted with String.format, so the configured URL has to contain a
        // format placeholder.
        String orderUrl = String.format(ApiUrls.rentOrderStripePrepareOrderUrl, ppvpp.getMediaID());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, orderUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StripePrepareOrderResponse prepareOrderResponse = new Gson().fromJson(response.toString(), StripePrepareOrderResponse.class);
                clientScret = prepareOrderResponse.getStripeClientSecret();
                if (clientScret == null || clientScret.equalsIgnoreCase("")) {
                    sendResultBack(new UserInfo(), "FAILED");
                } else {
                    llCardInfoContainer.setVisibility(View.VISIBLE);
                    llProgressBarContainer.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After the failure is sent, the error body, when present, is decoded as UTF-8 and
                // logged.
                sendResultBack(new UserInfo(), "FAILED");
                if (error != null) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        try {
                            String responseString = new String(response.data, "UTF-8");
                            Log.e("ll", responseString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<>();
                // The bearer token is read each time Volley builds the request headers.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(PPVStripePaymentActivity.this).getAccessToken());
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
        VolleySingleton.getInstance(PPVStripePaymentActivity.this).addToRequestQueue(jsonObjectRequest, "PAYPAL_ORDER_ID");
    }

    /**
     * Packs the gateway name, the user info and a success flag into the paymentResponse JSON
     * extra. The flag is set only for SUCCESS, ignoring case. The result code is RESULT_OK in
     * every case, so callers have to read the flag instead.
     */
    public void sendResultBack(UserInfo userInfo, String status) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("STRIPE");
        paymentResultResponsePojo.setUserInfo(userInfo);

        if (status.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        } else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }

        Intent returnIntent = new Intent();

        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Hides the keyboard, then proceeds only with a card that the widget returns and that passes
     * validateCard. A null card and an invalid card each get their own message.
     */
    @OnClick
    protected void setBtnPay() {
        AppUtils.hideKeyboard(PPVStripePaymentActivity.this);
        Card cardToValidate = cardWidCardInfo.getCard();
        if (cardToValidate != null) {
            if (cardToValidate.validateCard()) {
                verifyCardInfoAndInitiatePayment();
            } else {
                Toast.makeText(this, "Please enter valid card details to proceed.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "Please enter card details to proceed.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Called from the worker threads in the confirm and retrieve paths, so the toast is posted to
     * the UI thread.
     */
    public void showToast(final String message) {
        runOnUiThread(() -> Toast.makeText(PPVStripePaymentActivity.this, message,
                Toast.LENGTH_LONG).show());
    }
}
