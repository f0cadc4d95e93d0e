/*
 * Takes a card payment for a subscription package through a Stripe PaymentIntent. onCreate sets up
 * Stripe with the publishable key and loads the stored UserInfo, then startPayment shows the
 * package and requestClientSecret asks the server for the intent's client secret; only after that
 * is the card form shown. The pay button checks the card and confirms the intent on a worker
 * thread, which either finishes at once or opens a 3D Secure page whose return link reaches
 * onNewIntent, where the intent is fetched again to read its final status. Every outcome goes
 * through sendResultBack, which returns a JSON result and finishes.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Stripe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.android.volley.NetworkResponse;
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
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Stripe.Pojos.StripePaymentPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import wrapper.ContextWrapperUtils;

public class StripePaymentActivity extends AppCompatActivity {
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.cardWidCardInfo)
    CardMultilineWidget cardWidCardInfo;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.llCardInfoContainer)
    LinearLayout llCardInfoContainer;
    @BindView(R.id.llProgressBarContainer)
    LinearLayout llProgressBarContainer;

    /**
     * Empty until the prepare-order response sets it; the card form is shown only once it is
     * non-empty, and the confirm call uses it.
     */
    String clientSecret = "";
    /**
     * Loaded from preferences in onCreate and handed back only when a payment succeeds.
     */
    UserInfo userInfo;
    /**
     * Built in onCreate and shared by the confirm thread and the return-link thread.
     */
    Stripe stripe;

    /**
     * Example: with symbol "$" and listed price 499 the text is "$ 499"; the spans from index 1
     * enlarge " 499" by 1.4 and set it in Exo2 bold, leaving the symbol plain. The base price is
     * struck through by OR-ing the flag into its existing paint flags. A null category leaves the
     * symbol as a single space.
     */
    private void bindPackageViews(final SubscriptionPackage mSubscriptionPackage) {

        TextView listedPrice = findViewById(R.id.listedPrice);
        TextView basePrice = findViewById(R.id.basePrice);

        TextView packageTitle = findViewById(R.id.packageTitle);
        TextView packageDescription = findViewById(R.id.packageDescription);

        packageDescription.setText(mSubscriptionPackage.getDescription());

        String currencySymbol = " ";
        if (mSubscriptionPackage.getCategory() != null) {
            currencySymbol = mSubscriptionPackage.getCategory().getCurrencySymbol();
        }

        basePrice.setText(currencySymbol + " " + mSubscriptionPackage.getBasePrice());
        basePrice.setPaintFlags(basePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        SpannableString finalTextToSet = new SpannableString(
                currencySymbol + " " + mSubscriptionPackage.getListedPrice());
        finalTextToSet.setSpan(new RelativeSizeSpan(1.4f), 1,
                finalTextToSet.length(), 0);
        finalTextToSet.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(),
                        "fonts/Exo2-Bold.ttf")),
                1, finalTextToSet.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        listedPrice.setText(finalTextToSet);

        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(),
                "fonts/Courgette-Regular.ttf"));
        SpannableString packageTitleFinalTextToSet = new SpannableString(mSubscriptionPackage.getTitle());
        // The title must have at least two characters: the first two get the Courgette font at 1.7
        // size and the rest Exo2 bold.
        packageTitleFinalTextToSet.setSpan(typefaceSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        packageTitleFinalTextToSet.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0);

        packageTitleFinalTextToSet.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(),
                        "fonts/Exo2-Bold.ttf")),
                2, packageTitleFinalTextToSet.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        packageTitle.setText(packageTitleFinalTextToSet);

    }

    /**
     * Hides the card form behind the progress bar until the client secret arrives; the package is
     * parsed from the subscriptionDetails extra.
     */
    private void startPayment() {

        llCardInfoContainer.setVisibility(View.GONE);
        llProgressBarContainer.setVisibility(View.VISIBLE);

        String addonServiceStr = getIntent().getStringExtra("subscriptionDetails");
        Gson gson = new Gson();
        final SubscriptionPackage subscriptionPackage = gson.fromJson(addonServiceStr, SubscriptionPackage.class);

        bindPackageViews(subscriptionPackage);

        requestClientSecret(subscriptionPackage);
    }

    private void verifyCardInfoAndInitiatePayment() {

        llCardInfoContainer.setVisibility(View.GONE);
        llProgressBarContainer.setVisibility(View.VISIBLE);

        // Combines the entered card with clientSecret and the app's return URL, which Stripe sends
        // the user back to after 3D Secure.
        final SourceParams sourceParams = SourceParams
                .createCardParams(cardWidCardInfo.getCard());

        final PaymentIntentParams paymentIntentParams = PaymentIntentParams
                .createConfirmPaymentIntentWithSourceDataParams(sourceParams, clientSecret,
                        "imli://stripestatus");

        // The confirm call is blocking network work, so it runs off the main thread; toasts from
        // here go through showToast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PaymentIntent paymentIntent = null;
                try {
                    Log.e("STRIPE****", "Payment process initiated");
                    paymentIntent = stripe.confirmPaymentIntentSynchronous(paymentIntentParams,
                            getString(R.string.stripe_key));
                    Log.e("STRIPE****", "Checking for redirection url status : " + paymentIntent.getStatus());
                    // requires_source_action means the bank wants 3D Secure: the redirect URL is
                    // opened and the result comes later through onNewIntent; with no URL the
                    // payment fails. Only "succeeded" reports SUCCESS with the stored userInfo;
                    // every other status is FAILED.
                    if (paymentIntent.getStatus().equals("requires_source_action")) {
                        if (paymentIntent.getRedirectUrl() != null) {
                            AppUtils.openUrl(paymentIntent.getRedirectUrl(), StripePaymentActivity.this);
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
     * Posts the device fields and package age to the Stripe prepare-order URL formatted with the
     * package id. A null or empty stripeClientSecret in the response ends the screen as FAILED;
     * otherwise the card form replaces the progress bar.
     */
    public void requestClientSecret(final SubscriptionPackage mSubscriptionPackage) {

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

        String url = String.format(ApiUrls.stripePrepareOrderUrl, mSubscriptionPackage.getId());

        JsonObjectRequest getPaymentGatewaysList = new JsonObjectRequest(Request.Method.POST, url, param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        StripePaymentPojo obj = gson.fromJson(response.toString(), StripePaymentPojo.class);
                        clientSecret = obj.getStripeClientSecret();
                        if (clientSecret == null || clientSecret.equalsIgnoreCase("")) {
                            sendResultBack(new UserInfo(), "FAILED");
                        } else {
                            llCardInfoContainer.setVisibility(View.VISIBLE);
                            llProgressBarContainer.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure is reported first; logging the error body as UTF-8 text afterwards
                // does not change the outcome.
                sendResultBack(new UserInfo(), "FAILED");
                if (error != null && error.networkResponse != null) {
                    try {
                        String xs = new String(error.networkResponse.data,"UTF-8");
                        Log.e("ll", xs);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(StripePaymentActivity.this).getAccessToken());
                return headers;
            }

            // Both parse overrides pass straight through to Volley's default handling.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };

        AppUtils.applyRetryPolicy(getPaymentGatewaysList);
        VolleySingleton.getInstance(this).addToRequestQueue(getPaymentGatewaysList, "PAYPAL_ORDER_ID");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context is installed before onCreate, so every view this activity inflates
        // uses it.
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_stripe_payment);

        ButterKnife.bind(this);

        // The key must be set before the Stripe instance is built, since the constructor reads it
        // back from PaymentConfiguration.
        PaymentConfiguration.init(getString(R.string.stripe_key));
        stripe = new Stripe(this, PaymentConfiguration.getInstance().getPublishableKey());

        String userDetailsJson = AppUtils.getPreference(ApiUrls.userDetailsHeader, "",
                StripePaymentActivity.this);
        Gson gson = new Gson();
        userInfo = gson.fromJson(userDetailsJson, UserInfo.class);

        // startPayment needs stripe and userInfo set above, because the later pay and return steps
        // use both.
        startPayment();
    }

    /**
     * Handles the 3D Secure return link; the client secret comes from its
     * payment_intent_client_secret query parameter, and a link with no query is ignored. The
     * intent is fetched on a worker thread: "succeeded" reports SUCCESS with userInfo, while
     * requires_source and any other status report FAILED.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getData() != null) {

            if (intent.getData().getQuery() != null) {
                final String paymentIntentClientSecret = intent.getData().getQueryParameter("payment_intent_client_secret");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final PaymentIntentParams paymentIntentParams = PaymentIntentParams
                                .createRetrievePaymentIntentParams(paymentIntentClientSecret);

                        try {
                            PaymentIntent paymentIntent = stripe.retrievePaymentIntentSynchronous(paymentIntentParams,
                                    getString(R.string.stripe_key));
                            if (paymentIntent.getStatus().equalsIgnoreCase("requires_source")) {
                                sendResultBack(new UserInfo(), "FAILED");
                            } else if (paymentIntent.getStatus().equalsIgnoreCase("succeeded")) {
                                sendResultBack(userInfo, "SUCCESS");
                            } else {
                                sendResultBack(new UserInfo(), "FAILED");
                            }
                            Log.e("STRIPE  RETURN STATUS", paymentIntent.getStatus());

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
        }
    }

    /**
     * Can be called from the worker threads because the toast is posted to the UI thread.
     */
    public void showToast(String msg) {
        runOnUiThread(() -> {
            Toast.makeText(StripePaymentActivity.this, msg, Toast.LENGTH_LONG).show();
        });

    }

    /**
     * Always sets RESULT_OK with gateway name STRIPE; success is carried only by paymentSucceeded,
     * true when boolValue equals SUCCESS, ignoring case.
     */
    public void sendResultBack(final UserInfo object, final String boolValue) {
        //You can send the data back using the code below.
        PaymentResultResponsePojo resultObject = new PaymentResultResponsePojo();
        resultObject.setPaymentGetwayName("STRIPE");
        resultObject.setUserInfo(object);
        if (boolValue.equalsIgnoreCase("SUCCESS")) {
            resultObject.setPaymentSucceeded(true);

        } else {
            resultObject.setPaymentSucceeded(false);
        }
        Intent i = new Intent();
        i.putExtra("paymentResponse", new Gson().toJson(resultObject));
        setResult(RESULT_OK, i);
        finish();
    }

    @OnClick
    protected void setBtnPay() {

        AppUtils.hideKeyboard(StripePaymentActivity.this);

        Card card = cardWidCardInfo.getCard();
        if (card != null) {
            if (card.validateCard()) {
                verifyCardInfoAndInitiatePayment();
            } else {
                Toast.makeText(StripePaymentActivity.this, "Please enter valid card details to proceed.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(StripePaymentActivity.this, "Please enter card details to proceed.", Toast.LENGTH_LONG).show();
        }
    }
}
