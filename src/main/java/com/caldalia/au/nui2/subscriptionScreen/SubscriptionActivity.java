/*
 * Runs the subscription plans screen. onCreate binds the layout, reads the cached user from
 * preferences and shows the active plan card. It shows a warning banner chosen by the intent
 * extra, then posts a request for the applicable packs and sorts them into a gold and a silver
 * tier. Clicking a row loads that tier into a plan fragment. Fragments report a chosen package
 * through sticky EventBus events, which lead either to an age picker and the payment gateway
 * activity, or to a coupon dialog and a redeem request. A sticky UserSubscriptionSuccess event
 * logs the purchase, asks for a user refresh and closes the screen. Events arrive only between
 * onStart and onStop, because that is when the activity is registered.
 */
package com.caldalia.au.nui2.subscriptionScreen;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import com.facebook.appevents.AppEventsLogger;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.dialogs2.CouponDialog;
import app.dialogs.LoadingDialog;

import app.databinding.AbstractDetailsBinding;
import app.databinding.AbstractDetailsBinding2;
import app.databinding.ScreenHeaderBinding;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.CommonEnums;
import com.caldalia.au.CommonUtils.EventBusEvents.SubscriptionPackageSelectEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.ForceUpdateUtils.VersionChecker;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.subscriptionScreen.fragments.GoldPlanFragment;
import com.caldalia.au.nui2.subscriptionScreen.fragments.SilverPlanFragment;
import com.caldalia.au.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;
import com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.ApplicablePacksResponse;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SubscriptionActivity extends AppCompatActivity {


    /**
     * Intent extra compared against CommonEnums names. It picks both the banner text in
     * initWarningMessage and the tier row clicked after the fetch; when it is null the silver row
     * is opened by default.
     */
    private String warningMessageForType;

    /**
     * Created in init before fetchAllSubscriptions shows it, and dismissed by both request
     * listeners.
     */
    LoadingDialog progressBar;
    private UserInfo userInfo;


    /**
     * Filled by the fetch response and null until then; a null tier makes the matching navigate
     * method pass HIDE_SUBSCRIPTION_PLANS instead of packages.
     */
    ApplicablePacksResponse silverTier = null;
    ApplicablePacksResponse goldTier = null;

    ScreenHeaderBinding binding;


    /**
     * Posts the platform and network type with a bearer token, reads the pageable response into
     * the two tier fields, then clicks a row. performClick runs the row listener, so setListener
     * must already have run; init does that before onCreate calls this method.
     */
    private void fetchAllSubscriptions() {
        progressBar.show();

        final JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("platform", "ANDROID");
            reqParams.put("nType", "WIFI");
        } catch (Exception e) {
        }

        JsonObjectRequest loginReq = new JsonObjectRequest(Request.Method.POST, ApiUrls.applicableSubscriptionsUrl, reqParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (progressBar != null) {
                                progressBar.dismiss();
                            }
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds ApplicablePacksResponse objects inside the page instead
                            // of plain maps.
                            Type type = new TypeToken<PageableResponse<ApplicablePacksResponse>>() {
                            }.getType();
                            PageableResponse pageableResponse = gson.fromJson(response.toString(), type);
                            List<ApplicablePacksResponse> allTiersList = pageableResponse.getContent();

                            // Titles are matched case-insensitively and anything other than gold
                            // or silver is ignored; a second tier with the same title overwrites
                            // the first. A tier with no subscriptionTier or title throws, the
                            // catch below logs it, and no row is clicked.
                            for (ApplicablePacksResponse tier : allTiersList) {
                                if (tier.getSubscriptionTier().getTitle().equalsIgnoreCase("gold")) {
                                    goldTier = tier;
                                } else
                                    if (tier.getSubscriptionTier().getTitle().equalsIgnoreCase("silver")) {
                                    silverTier = tier;
                                }
                            }


                            // JUMP_TO_SILVER opens silver, while JUMP_TO_GOLD and
                            // JUMP_AND_ONLY_SHOW_GOLD open gold. Other non-null values, such as
                            // DOWNLOAD_SUBS, click no row here.
                            if (warningMessageForType != null) {
                                if (warningMessageForType.equals(CommonEnums.JUMP_TO_SILVER.toString())) {
                                    binding.fourthRow.performClick();
                                } else if (warningMessageForType.equals(CommonEnums.JUMP_TO_GOLD.toString())) {
                                    binding.secondRow.performClick();
                                } else if (warningMessageForType.equals(CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
                                    // Clearing silver before the click means a later tap on the
                                    // silver row passes HIDE_SUBSCRIPTION_PLANS, so only gold
                                    // packages are offered.
                                    silverTier = null;
                                    binding.secondRow.performClick();
                                }

                            } else {
                                binding.fourthRow.performClick();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Without a network response this returns at once, so neither the dialog dismissal
                // nor the finish below runs for that failure.
                if (error == null || error.networkResponse == null) {
                    return;
                }

                if (progressBar != null) {
                    progressBar.dismiss();
                }

                // 422 alone gets an explanatory toast, but every error that carries a response
                // closes the screen through finish below.
                if (error.networkResponse.statusCode == 422) {
                    Toast.makeText(SubscriptionActivity.this,
                            "Currently there are no subscription packages available for your country. Try again after sometime", Toast.LENGTH_SHORT).show();
                }
                Log.e("ERROR", error.toString());
                finish();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Volley asks for the headers when it performs the request, so the token is read
                // at send time rather than when the request is built.
                params.put("authorization", "bearer " + OauthTokenHelper.getToken(SubscriptionActivity.this).getAccessToken());
                return params;
            }
        };

        // The tag passed with the request lets the queue address it by name; the same tag is used
        // for the coupon request.
        AppUtils.applyRetryPolicy(loginReq);
        VolleySingleton.getInstance(this).addToRequestQueue(loginReq, "GET_PRODUCT_REVIEWS");
    }


    /**
     * Order matters: the dialog must exist before the fetch shows it, and userInfo and the extra
     * must be set before initViews and initWarningMessage read them.
     */
    private void init() {
        progressBar = new LoadingDialog(this);


        // userInfo can end up null when no usable user JSON is stored, and initViews checks for
        // that.
        userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this), UserInfo.class);

        if (getIntent().getStringExtra("warningMessageForType") != null) {
            warningMessageForType = getIntent().getStringExtra("warningMessageForType");

        }

        initViews();
        setListener();

        // The banner shows only while AppUtils reports the warning as unseen; nothing in this
        // class marks it seen.
        if (!AppUtils.hasSeenWarning(this)) {
            initWarningMessage();
        }

    }

    /**
     * A card is added only when a subscription exists, is not EXPIRED and reads ACTIVE. Any other
     * non-expired status adds no card and leaves firstRow at its layout visibility, while a
     * missing subscription hides the row.
     */
    private void initViews() {

        if (userInfo != null && userInfo.getConsumerSubscription() != null &&
                !userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {
            if (userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {


                binding.firstRow.setVisibility(View.VISIBLE);
                SubscriptionPackage subscriptionPackage = userInfo.getConsumerSubscription().getSubscriptionPackage();

                // A gold active tier gets the gold card layout; a missing tier or any other title
                // falls back to the generic details layout.
                if (userInfo.getActiveSubscriptionTier() != null && userInfo.getActiveSubscriptionTier().getTitle().equalsIgnoreCase("gold")) {
                    AbstractDetailsBinding2 viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.gold_subscription_card, null, false);

                    viewBinding.titleText.setText(subscriptionPackage.getTitle());
                    // The pattern gives the day, the short month name and the year, then the
                    // 12-hour time with an AM or PM marker.
                    viewBinding.expiryText.setText("Expiring on : " + AppUtils.formatDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a"));
                    viewBinding.descriptionText.setText(subscriptionPackage.getDescription());
                    // Listed price is shown plainly and base price is struck through, each
                    // prefixed by the category currency symbol and a space.
                    viewBinding.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getListedPrice());

                    viewBinding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getBasePrice());
                    viewBinding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.contentLayout.addView(viewBinding.getRoot());

                } else {

                    AbstractDetailsBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.abstract_details, null, false);
                    viewBinding.labelFive.setText(subscriptionPackage.getTitle());
                    viewBinding.labelThree.setText("Expiring on : " + AppUtils.formatDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a"));
                    viewBinding.labelTwo.setText(subscriptionPackage.getDescription());
                    viewBinding.labelFour.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getListedPrice());

                    viewBinding.labelOne.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getBasePrice());
                    viewBinding.labelOne.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    binding.contentLayout.addView(viewBinding.getRoot());
                }


            }
        } else {
            binding.firstRow.setVisibility(View.GONE);

        }


    }

    /**
     * Each known type builds a SpannableString from a string resource. The whole text gets the
     * medium font, then one range gets the bold font and the primary color, the banner is shown
     * and an analytics event type is logged. Unknown or empty types show nothing and log nothing.
     */
    private void initWarningMessage() {
        if (warningMessageForType != null && !warningMessageForType.equals("")) {
            if (warningMessageForType.equals(CommonEnums.DOWNLOAD_SUBS.toString())) {

                // The bold, colored range runs from character offset 20 to the end of the text.
                // The resource must therefore be at least 20 characters long in every locale, or
                // setSpan throws.
                SpannableString str = new SpannableString(getString(R.string.download_content_subs_message));
                int color = getResources().getColor(R.color.color_primary);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf")), 0, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 20, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new ForegroundColorSpan(color), 20, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showWarningWindow(str);
                logNotSubscribedErrors("SubscribeToDownload");
            } else if (warningMessageForType.equals(CommonEnums.CONTINUE_WATCHING_SUBS.toString())) {
                // Here the highlighted range starts at offset 58 and runs to the end, so the same
                // length rule applies to this resource.
                SpannableString str = new SpannableString(getString(R.string.continue_watching_subscript_message));
                int color = getResources().getColor(R.color.color_primary);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf")), 0, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 58, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new ForegroundColorSpan(color), 58, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showWarningWindow(str);
                logNotSubscribedErrors("SubscribeToWatchAgain");
            } else if (warningMessageForType.equals(CommonEnums.SKIP_FINISHED.toString())) {
                // Offsets 7 to 16 are start-inclusive and end-exclusive, so characters 7 through
                // 15 (nine characters) become bold and colored. The next three branches repeat
                // this exact text, range and event type.
                SpannableString str = new SpannableString(getString(R.string.finished_watching_skip_message));
                int color = getResources().getColor(R.color.color_primary);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf")), 0, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 7, 16,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new ForegroundColorSpan(color), 7, 16,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showWarningWindow(str);
                logNotSubscribedErrors("SubscribeToWatch");
            } else if (warningMessageForType.equals(CommonEnums.JUMP_TO_SILVER.toString())) {
                SpannableString str = new SpannableString(getString(R.string.finished_watching_skip_message));
                int color = getResources().getColor(R.color.color_primary);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf")), 0, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 7, 16,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new ForegroundColorSpan(color), 7, 16,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showWarningWindow(str);
                logNotSubscribedErrors("SubscribeToWatch");
            } else if (warningMessageForType.equals(CommonEnums.JUMP_TO_GOLD.toString())) {
                SpannableString str = new SpannableString(getString(R.string.finished_watching_skip_message));
                int color = getResources().getColor(R.color.color_primary);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf")), 0, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 7, 16,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new ForegroundColorSpan(color), 7, 16,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showWarningWindow(str);
                logNotSubscribedErrors("SubscribeToWatch");
            }
            else if (warningMessageForType.equals(CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
                SpannableString str = new SpannableString(getString(R.string.finished_watching_skip_message));
                int color = getResources().getColor(R.color.color_primary);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf")), 0, str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")), 7, 16,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new ForegroundColorSpan(color), 7, 16,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showWarningWindow(str);
                logNotSubscribedErrors("SubscribeToWatch");
            }

        }
    }

    /**
     * The status parameter is "NA" when no token is stored and "NotSubscribed" when the user has a
     * token but no subscription or status; otherwise it is the status enum name. The user is
     * parsed again from preferences, so a missing cached user throws, is caught, and nothing is
     * logged.
     */
    private void logNotSubscribedErrors(String eventType) {
        try {
            String subStatusFirebaseCdParam = "NA";
            boolean isLoggedIn = false;
            if (OauthTokenHelper.getToken(this) != null) {
                UserInfo userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this), UserInfo.class);

                if (userInfo.getConsumerSubscription() == null || userInfo.getConsumerSubscription().getSubscriptionStatus() == null) {
                    subStatusFirebaseCdParam = "NotSubscribed";

                } else {
                    subStatusFirebaseCdParam = userInfo.getConsumerSubscription().getSubscriptionStatus().name();
                }
                isLoggedIn = true;
            }
            Bundle eventBundle = new Bundle();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            eventBundle.putString("SubscriptionStatus", subStatusFirebaseCdParam);
            eventBundle.putBoolean("IsLoggedIn", isLoggedIn);
            eventBundle.putString("EventType", eventType);
            // All six banner types log the same event name; only the EventType parameter tells
            // them apart.
            firebaseAnalytics.logEvent("TrialOver", eventBundle);

            // The topic changes run after the event, so the device joins one topic and leaves the
            // other two. Among these three topics it then receives only the first one's pushes.
            FirebaseMessaging.getInstance().subscribeToTopic("AndroidTrialOver_imli");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_imli");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_imli");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a purchase with the package id, title, transaction id, listed price and payment method.
     * Currency is USD for paypal or stripe in any letter case, and INR for every other method,
     * including a null one. The Facebook log runs only if nothing above threw.
     */
    private void logStartPurchaseEvent(UserSubscriptionSuccess subscriptionSuccess) {
        try {
            SubscriptionPackage subscriptionPackage = subscriptionSuccess.getSubscriptionPackage();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getId());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, subscriptionSuccess.getTransID());
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, subscriptionSuccess.getMethod());
            if (subscriptionSuccess.getMethod() != null && (subscriptionSuccess.getMethod().equalsIgnoreCase("paypal") || subscriptionSuccess.getMethod().equalsIgnoreCase("stripe"))) {
                bundle.putString("currency", "USD");
            } else {
                bundle.putString("currency", "INR");
            }

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
            logStartPurchaseEventFB(subscriptionSuccess);
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The currency comes from the package category code, which Currency.getInstance accepts only
     * as an ISO 4217 code. Any other value throws IllegalArgumentException, which the catch
     * swallows, so no purchase is logged. A missing category or code falls back to INR.
     */
    private void logStartPurchaseEventFB(UserSubscriptionSuccess subscriptionSuccess) {
        try {
            AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(this);
            Bundle fbParams = new Bundle();
            fbParams.putString("fb_content_type", subscriptionSuccess.getSubscriptionPackage().getTitle());
            fbParams.putString("fb_content_id", subscriptionSuccess.getSubscriptionPackage().getId());
            if (subscriptionSuccess.getSubscriptionPackage().getCategory() == null
                    || subscriptionSuccess.getSubscriptionPackage().getCategory().getCode() == null) {
                facebookEventLogger.logPurchase(
                        BigDecimal.valueOf(subscriptionSuccess.getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance("INR"), fbParams);
            } else {
                facebookEventLogger.logPurchase(
                        BigDecimal.valueOf(subscriptionSuccess.getSubscriptionPackage().getListedPrice()),
                        Currency.getInstance(subscriptionSuccess.getSubscriptionPackage().getCategory().getCode()), fbParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends device details as the body to the coupon URL with the code formatted in. On success it
     * posts a sticky UserSubscriptionSuccess, which onMessage in this same activity picks up to
     * log the purchase, refresh the user and finish. No loading dialog is shown for this request.
     */
    private void redeemCoupon(String validCouponCode) {

        Map<String, String> deviceInfoMap = new HashMap<>();
        try {
            deviceInfoMap.put("Manufacturer", Build.MANUFACTURER);
            deviceInfoMap.put("Model", Build.MODEL);
            deviceInfoMap.put("Device", Build.DEVICE);
            deviceInfoMap.put("Platform", "ANDROID");
            // Concatenating with an empty string turns the SDK level int into the string value the
            // map needs.
            deviceInfoMap.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            deviceInfoMap.put("AppVersion", "2.0.8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObjectReq = new JSONObject(deviceInfoMap);

        String couponUrlWithId = String.format(ApiUrls.consumeCouponV2Url, validCouponCode);
        JsonObjectRequest loginReq = new JsonObjectRequest(Request.Method.POST, couponUrlWithId, jsonObjectReq,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Toast.makeText(SubscriptionActivity.this, "Coupon successfully applied.", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().postSticky(new UserSubscriptionSuccess(validCouponCode, "COUPON"));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null && error.networkResponse != null) {
                    try {
                        // 409 means an existing plan and returns early. A 400 body is decoded as
                        // UTF-8 JSON and its error field name is shown in a toast. Any other
                        // status is ignored without a message.
                        if (error.networkResponse.statusCode == 409) {
                            Toast.makeText(SubscriptionActivity.this, "You already have a subscription plan.", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (error.networkResponse.statusCode == 400) {
                            if (error.networkResponse.data != null) {
                                String jsonError = new String(error.networkResponse.data, "UTF-8");
                                Log.e("ll", jsonError);
                                // A 400 body that does not parse into this shape throws inside the
                                // try, so only the stack trace is printed and no toast appears.
                                VolleyErrorPojo errorPojo = new Gson().fromJson(jsonError, VolleyErrorPojo.class);
                                Toast.makeText(SubscriptionActivity.this, errorPojo.getError().getFieldName(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OauthTokenHelper.getToken(SubscriptionActivity.this).getAccessToken());
                return params;
            }
        };

        AppUtils.applyRetryPolicy(loginReq);
        VolleySingleton.getInstance(this).addToRequestQueue(loginReq, "GET_PRODUCT_REVIEWS");
    }

    /**
     * The event is posted sticky, so a subscriber that registers after this call still receives
     * the latest refresh request.
     */
    private void sendRefreshUserDetailsRequest() {

        UpdateUserInfoEvent updateEvent = new UpdateUserInfoEvent();
        EventBus.getDefault().postSticky(updateEvent);
    }


    /**
     * Each row listener sets the same two rows in opposite states before swapping fragments, so
     * exactly one of thirdRow and fifthRow is visible after either click.
     */
    private void setListener() {
        binding.appBar.setOnClickListener(view -> {
            finish();
        });

        binding.fourthRow.setOnClickListener(view -> {
            binding.thirdRow.setVisibility(View.GONE);
            binding.fifthRow.setVisibility(View.VISIBLE);
            navigateToSilverPackageScreen();
        });
        binding.secondRow.setOnClickListener(view -> {
            binding.thirdRow.setVisibility(View.VISIBLE);
            binding.fifthRow.setVisibility(View.GONE);
            navigateToGoldPackageScreen();
        });
    }

    /**
     * With no gold tier, it passes only the hide flag set to 1. Otherwise it passes the package
     * list and the tier details as JSON strings. replace leaves a single plan fragment in
     * mainLayout.
     */
    public void navigateToGoldPackageScreen() {
        try {
            Bundle args = new Bundle();

            if (goldTier == null) {
                args.putInt("HIDE_SUBSCRIPTION_PLANS", 1);
            } else {
                args.putString("SUBSCRIPTION_LIST", new Gson().toJson(goldTier.getSubscriptionPackages()));
                args.putString("PACKAGE_TIER_DETAILS", new Gson().toJson(goldTier.getSubscriptionTier()));
            }
            GoldPlanFragment goldPlanFragment = new GoldPlanFragment();
            goldPlanFragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainLayout, goldPlanFragment, "GOLD_PLAN_FRAGMENT");
            // commit throws IllegalStateException if the activity state is already saved, which
            // can happen when the fetch callback runs late. The surrounding catch then just logs
            // it.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of the gold method for the silver tier, using its own fragment tag.
     */
    public void navigateToSilverPackageScreen() {
        try {
            Bundle args = new Bundle();
            if (silverTier == null) {
                args.putInt("HIDE_SUBSCRIPTION_PLANS", 1);
            } else {
                args.putString("SUBSCRIPTION_LIST", new Gson().toJson(silverTier.getSubscriptionPackages()));
                args.putString("PACKAGE_TIER_DETAILS", new Gson().toJson(silverTier.getSubscriptionTier()));
            }
            SilverPlanFragment silverPlanFragment = new SilverPlanFragment();
            silverPlanFragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainLayout, silverPlanFragment, "SLIVER_PLAN_FRAGMENT");
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init, because initViews and setListener write to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.screen_header);
        init();

        // This starting state matches what a silver-row click produces, before the fetch clicks a
        // row.
        binding.thirdRow.setVisibility(View.GONE);
        binding.fifthRow.setVisibility(View.VISIBLE);

        sendRefreshUserDetailsRequest();
        new VersionChecker(this).check();

        fetchAllSubscriptions();
        // Each CleverTap event sits in its own try, so a failure in the first still lets the
        // second fire, and neither can break onCreate.
        try {
            CleverTapEvent.builder(this)
                    .addScreenViewEventProperty("Subscription Screen")
                    .build()
                    .triggerEvent();
        } catch (Exception e) {
        }
        try {
            CleverTapEvent.builder(this)
                    .addLandingOnSubscriberPlansScreenEventProperty()
                    .build()
                    .triggerEvent();
        } catch (Exception e) {
        }
    }


    /**
     * Removing the sticky event stops it from being delivered again when onStart registers next
     * time. Because the subscription is sticky, a success posted while this activity is stopped is
     * delivered on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessage(UserSubscriptionSuccess event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
        logStartPurchaseEvent(event);
        sendRefreshUserDetailsRequest();
        finish();
    }

    /**
     * register and unregister are paired across onStart and onStop. EventBus throws on a second
     * registration of the same subscriber, so the pair must stay balanced.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs only when the header is currently GONE, so a call while the banner is showing is
     * ignored. The text goes into the header's child view with id text, and the banner is hidden
     * again after 4000 ms.
     */
    public void showWarningWindow(SpannableString text) {
        if (binding.headerView.getVisibility() == View.GONE) {
            TextView txt = binding.headerView.findViewById(R.id.text);
            txt.setText(text);
            Animation slide_down = AnimationUtils.loadAnimation(SubscriptionActivity.this,
                    R.anim.slide_down);
            Animation slide_up = AnimationUtils.loadAnimation(SubscriptionActivity.this,
                    R.anim.slide_up);
            binding.headerView.setVisibility(View.VISIBLE);

            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here, so the hide runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.headerView.setVisibility(View.GONE);
                }
            }, 4000);
        }
    }

    /**
     * Because the subscription is sticky, a selection posted before registration is still handled
     * once onStart registers. The event is removed at the end so it is handled only once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriptionPackageClickEvent(SubscriptionPackageSelectEvent subscriptionPackageSelectEvent) {


        if (subscriptionPackageSelectEvent != null) {

            try {
                CleverTapEvent.builder(this)
                        .addSubscriptionSelectEventProperty(subscriptionPackageSelectEvent.getSubscriptionPackage())
                        .build()
                        .triggerEvent();
            } catch (Exception e) {
            }

            // A package selection goes through the age picker to payment; any other selection
            // opens the coupon dialog. Its verified text goes straight to redeemCoupon, and the
            // package passed back is not used.
            if (subscriptionPackageSelectEvent.isSubSubscriptionPackageSelect()) {
                showAgeSelectorAndProceedToPaymentGateways(subscriptionPackageSelectEvent);
            } else {
                CouponDialog couponCodeDialog = new CouponDialog(this, "Please enter coupon code below",
                        new CouponDialog.CouponListener() {
                            @Override
                            public void onVerified(String userEnteredStr, SubscriptionPackage subscriptionPackage) {
                                redeemCoupon(userEnteredStr);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                couponCodeDialog.show();
            }

            EventBus.getDefault().removeStickyEvent(subscriptionPackageSelectEvent);
        }


    }

    /**
     * Lists the age groups from a string array resource and stores the chosen one on the event's
     * package, changing that shared object. It then starts the payment activity with the package
     * and tier as JSON extras. This activity stays open and waits for the success event.
     */
    private void showAgeSelectorAndProceedToPaymentGateways(final SubscriptionPackageSelectEvent subscriptionPackageSelectEvent) {
        android.app.Dialog dialog = null;
        // For example, a 1080 by 2400 pixel display gives a dialog of 972 by 1440 pixels, since
        // casting to int drops any fraction.
        int dialogWidth = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.90); // 90% of screen width
        int dialogHeight = (int) (this.getResources().getDisplayMetrics().heightPixels * 0.60); // 60% of screen height
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.SlidingDialogTheme);
        builder.setTitle("Select your age to continue.");
        final String[] ages = this.getResources().getStringArray(R.array.age_groups);


        builder.setItems(ages, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int pos) {
                dialog.dismiss();

                String selectedItem = ages[pos];

                final SubscriptionPackage subscriptionPackage = subscriptionPackageSelectEvent.getSubscriptionPackage();
                subscriptionPackage.setAge(selectedItem);

                Intent i = new Intent(SubscriptionActivity.this, PaymentGatewaysDialogActivity.class);
                i.putExtra("SELECTED_SUBSCRIPTION_PACKAGE", new Gson().toJson(subscriptionPackage));
                i.putExtra("PACKAGE_TIER_DETAILS", new Gson().toJson(subscriptionPackageSelectEvent.getSubscriptionTier()));
                startActivity(i);
            }
        }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(true);


        dialog = builder.create();
        dialog.show();
        // The size is applied after show, so the dialog window already exists when setLayout
        // overrides its default dimensions.
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);

    }
}
