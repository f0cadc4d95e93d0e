/*
 * Shows the subscription packages fetched from the server and runs a purchase: a package tap leads
 * to an age choice, then a payment-method sheet, then either a payment activity or an in-app
 * Razorpay checkout, with coupon redemption as a second route. onCreateView binds views, reads the
 * stored user details and remote config, then refreshSubscriptionState picks the subscribed or
 * unsubscribed panel and starts the package request. Payment activities report back through
 * onActivityResult. A confirmed payment or a redeemed coupon posts UserSubscriptionSuccess on
 * EventBus, which onMessage handles while the fragment is started. The analytics methods read
 * selectedPackage, so it must be set for them to log package fields.
 */
package com.caldalia.au.NUI.SubscriptionScreen.fragments;

import com.facebook.appevents.AppEventsLogger;

import app.dialogs.LoadingDialog;
import dialogs.OrderErrorDialog;

import app.dialogs2.ConfirmDialog;
import app.dialogs2.CouponDialog;
import app.dialogs2.YesNoDialog;

import optiondialogs.OptionDialog;

import imageloader.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.ForceUpdateUtils.VersionChecker;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase.GoogleInAppPurchaseActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.MobikwikPaymentActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paypal.PaypalActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia.PaypalIndiaActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paytm.PaytmActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI.PaytmUPIActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Stripe.StripePaymentActivity;
import com.caldalia.au.NUI.SubscriptionScreen.SubscriptionScreenActivityNew;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import com.caldalia.au.nui2.supportScreen.SupportScreenActivity;
import com.caldalia.au.plugins.CustomProgressBar;
import com.razorpay.Checkout;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Its views come from ButterKnife bindings, which exist only after onCreateView has called bind,
 * so every method that touches a bound field depends on that call having run.
 */
public class SubscribeFragment extends Fragment {
    /**
     * refreshSubscriptionState shows one of these two panels and hides the other in both of its
     * branches.
     */
    @BindView(R.id.fl_if_not_subscribe)
    FrameLayout flifNotSubscribe;
    @BindView(R.id.fl_if_subscribe)
    FrameLayout flifSubscribe;
    /**
     * Package card inside the subscribed panel; refreshSubscriptionState fills its price, title
     * and date text views by looking each one up by id.
     */
    @BindView(R.id.inc_subscription_active)
    View incSubscribtionActive;
    /**
     * Parsed from the stored user-details preference in onCreateView. It is null when nothing is
     * stored, and both refreshSubscriptionState and the package tap handler treat null as not
     * subscribed.
     */
    UserInfo userInfo;
    /**
     * Set when a gateway row is tapped or a coupon is verified, and read by the checkout, failure
     * and purchase analytics; null until one of those happens.
     */
    SubscriptionPackage selectedPackage;
    @BindView(R.id.ll_subscription_package_container)
    LinearLayout llSubscriptionPackageCOntainer;
    /**
     * Created anew for each verified coupon and dismissed in both the success and the error
     * callback of redeemCoupon.
     */
    private LoadingDialog redeemProgressDialog;
    @BindView(R.id.progress_bar)
    CustomProgressBar progressBar;
    /**
     * Obtained in onCreateView before the note and coupon-row visibility are decided, because both
     * read boolean flags from it.
     */
    FirebaseRemoteConfig remoteConfig;
    @BindView(R.id.rl_redeem_code)
    RelativeLayout rlRedeemCode;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.tv_subscription_note)
    TextView tvSubscriptionNote;
    /**
     * Request codes passed to startActivityForResult. onActivityResult does not branch on them, so
     * every gateway's result goes through the same handling.
     */
    final int paytmRequestCode = 1;
    final int razorpayRequestCode = 2;
    final int paypalRequestCode = 3;
    final int googleInAppRequestCode = 4;
    final int stripeRequestCode = 5;
    final int paypalIndiaRequestCode = 6;
    final int mobikwikRequestCode = 7;
    final int paytmUpiRequestCode = 7;
    /**
     * Raw list filled from the package response and read by showSubscriptionPackages, which casts
     * each element back to SubscriptionPackage.
     */
    ArrayList subscriptionPackages = new ArrayList<>();
    /**
     * Written by each request's parse hooks. It holds the HTTP status of the last response, or 400
     * when an error carries no network response.
     */
    private int lastStatusCode = 0;
    private int requestAttempts = 0;
    /**
     * Age string picked in the age dialog. showPaymentOptionsSheet copies it onto the package
     * first, so it travels inside the serialized package and in the Razorpay order body.
     */
    String selectedAge = "";


    /**
     * Logs a custom PaymentFailed analytics event with the gateway name. The package id, title,
     * listed price and variant are added only when a package has been selected, and the currency
     * only when the package category has a code. Any exception, such as one from a missing
     * activity, is caught and printed, so the result handling that calls this is not interrupted.
     */
    private void logPaymentFailedEvent(PaymentResultResponsePojo resultResponsePojo) {
        try {
            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            params.putString("PaymentGateway", resultResponsePojo.getPaymentGetwayName());
            if (selectedPackage != null) {
                if (selectedPackage.getCategory() != null && selectedPackage.getCategory().getCode() != null) {
                    params.putString(FirebaseAnalytics.Param.CURRENCY, selectedPackage.getCategory().getCode());
                }
                params.putString(FirebaseAnalytics.Param.ITEM_ID, selectedPackage.getId());
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, selectedPackage.getTitle());
                params.putDouble(FirebaseAnalytics.Param.VALUE, selectedPackage.getListedPrice());
                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
                params.putString("item_category", resultResponsePojo.getPaymentGetwayName());
            }
            mFirebaseAnalytics.logEvent("PaymentFailed", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the standard begin-checkout analytics event with the currency fixed to INR, then the
     * matching Facebook event. startRazorpayCheckout calls it after the checkout has opened.
     * Exceptions are caught and printed.
     */
    private void logBeginCheckoutEvent(String id, String title, double price) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
            params.putDouble(FirebaseAnalytics.Param.VALUE, price);
            params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params);
            logBeginCheckoutFbEvent(id, title, price);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the Facebook initiated-checkout event with the price as its value. Unlike the Firebase
     * event, its currency comes from selectedPackage's category code, so with no selected package
     * the lookup throws and is caught. Returns early when the fragment has no activity.
     */
    private void logBeginCheckoutFbEvent(String id, String title, double price) {
        try {
            if (getActivity() == null) {
                return;
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_type", title);
            parameters.putString("fb_content_id", id);
            parameters.putString("fb_currency", selectedPackage.getCategory().getCode());
            logger.logEvent("fb_mobile_initiated_checkout", price, parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the subscription note only when the remote-config flag is true. An unset flag reads as
     * false, which keeps the note hidden.
     */
    private void updateSubscriptionNoteVisibility() {
        if (remoteConfig.getBoolean(ApiUrls.showSubscriptionNoteKey)) {
            tvSubscriptionNote.setVisibility(View.VISIBLE);
        } else {
            tvSubscriptionNote.setVisibility(View.GONE);
        }
    }


    /**
     * Maps a gateway key, compared case-insensitively, to the row's label and logo, resolving the
     * drawable by name at runtime through getIdentifier. Several keys share a logo; for example,
     * every PAY_U_BIZ variant uses img_payubiz. A key not in the chain leaves the inflated row's
     * own default text and image in place.
     */
    private void bindPaymentGatewayView(TextView tvGateWayName, ImageView imageView, String gateway) {
        if (gateway.equalsIgnoreCase("RAZORPAY")) {

            tvGateWayName.setText("Netbanking / Cards / UPI");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_razorpay", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAYPAL")) {

            tvGateWayName.setText("PAYPAL");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(imageView);
        } else if (gateway.equalsIgnoreCase("PAYTM")) {
            tvGateWayName.setText("PAYTM");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paytm", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("GOOGLE_INAPP")) {
            tvGateWayName.setText("GOOGLE PLAY");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_google_play", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAYTM_UPI")) {
            tvGateWayName.setText("UPI / Google Pay / WhatsApp UPI ");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_upi_gateway", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("STRIPE")) {
            tvGateWayName.setText("All International Cards");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("image_stripe", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAYTM_CARDS")) {
            tvGateWayName.setText("Netbanking / Cards / UPI");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paytm", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAYPAL_INDIA")) {
            tvGateWayName.setText("PayPal India / Credit and Debit cards");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAY_U_BIZ")) {
            tvGateWayName.setText("Cards / UPI / Wallets");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAY_U_BIZ_NB")) {
            tvGateWayName.setText("Netbanking");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAY_U_BIZ_CC")) {
            tvGateWayName.setText("Debit Cards / Credit Cards");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAY_U_BIZ_WALLET_1")) {
            tvGateWayName.setText("Wallets: Airtel, Jio, Ola, Oxigen etc.");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAY_U_BIZ_WALLET_2")) {
            tvGateWayName.setText("PhonePe, FreeCharge, ItzCash etc.");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAY_U_BIZ_UPI")) {
            tvGateWayName.setText(" BHIM UPI/Google Pay/ Whatsapp UPI");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("PAY_TAB")) {
            tvGateWayName.setText("PayTabs");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paytabs", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("GULF_OFFLINE")) {

            tvGateWayName.setText("Offline payment option");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(imageView);

        } else if (gateway.equalsIgnoreCase("MOBIKWIK")) {

            tvGateWayName.setText("Mobikwik");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_mobikwik", "drawable", getActivity().getPackageName())).into(imageView);

        }


    }


    /**
     * Inflates one card for each entry in subscriptionPackages, fills in its prices and title,
     * wires its tap handler, and fades it in before appending it to the container.
     */
    private void showSubscriptionPackages() {
        for (int i = 0; i < subscriptionPackages.size(); i++) {
            View packageView = LayoutInflater.from(getActivity()).inflate(R.layout.subscription_pkg, null);

            LinearLayout llContainer = packageView.findViewById(R.id.ll_package_container);
            TextView tvOldPrice = packageView.findViewById(R.id.tv_old_price);
            TextView tvSubDuractino = packageView.findViewById(R.id.tv_subscription_duration);
            TextView tvName = packageView.findViewById(R.id.tv_subscription_package_name);
            TextView tvNewPrice = packageView.findViewById(R.id.tv_new_price);
            TextView tvRelatedCurrencyNote = packageView.findViewById(R.id.tv_related_currency_note);

            final SubscriptionPackage pkg = (SubscriptionPackage) subscriptionPackages.get(i);

            tvSubDuractino.setText(pkg.getDescription());

            // Defaults to a single space when the package has no category, so the price text still
            // starts with one character ahead of the spanned part.
            String currencySymbol = " ";
            if (pkg.getCategory() != null) {
                currencySymbol = pkg.getCategory().getCurrencySymbol();
            }

            tvOldPrice.setText(currencySymbol + " " + pkg.getBasePrice());
            // Adds strike-through to the existing paint flags, which marks the base price as the
            // old price.
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tvRelatedCurrencyNote.setText("* Price in " + pkg.getCategory().getCode());

            CalligraphyTypefaceSpan tsCourgette = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Courgette-Regular.ttf"));


            // The size and font spans start at index 1, leaving the first character (the currency
            // symbol, when it is one character) unscaled. For the symbol $ and price 9.99, the
            // string "$ 9.99" gets both spans over " 9.99".
            SpannableString ss2 = new SpannableString(currencySymbol + " " + pkg.getListedPrice());
            ss2.setSpan(new RelativeSizeSpan(1.4f), 1, ss2.length(), 0); // set size
            ss2.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 1, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvNewPrice.setText(ss2);

            // The first two characters of the title get the Courgette font at 1.7 times size and
            // the rest gets Exo2-Bold. A title shorter than two characters makes setSpan throw.
            SpannableString ss = new SpannableString(pkg.getTitle());
            ss.setSpan(tsCourgette, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0); // set size

            ss.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            tvName.setText(ss);

            // A non-expired subscription blocks purchase. If it is ACTIVE, a warning is shown
            // through the host activity, which must be SubscriptionScreenActivityNew for the cast;
            // any other non-expired status does nothing. No user info, no subscription or an
            // expired one opens the age dialog.
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userInfo != null &&
                            userInfo.getConsumerSubscription() != null &&
                            !userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {

                        if (userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {
                            SpannableString ss = new SpannableString("YOU  ARE  ALREADY  SUBSCRIBED .");
                            ss.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Medium.ttf")), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Offsets 19 to 29 cover the word SUBSCRIBED in this fixed message,
                            // since YOU, ARE and ALREADY, each followed by two spaces, fill
                            // offsets 0 to 18. That word gets the bold font and the orange color.
                            ss.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 19, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangeColor)), 19, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ((SubscriptionScreenActivityNew) getActivity()).showWarningWindow(ss);
                        }

                    } else {
                        showAgeSelectionDialog(pkg);
                    }
                }
            });
            // Each card fades from transparent to opaque over 1000 ms as it is added.
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(1000);
            packageView.startAnimation(fadeIn);
            llSubscriptionPackageCOntainer.addView(packageView);
        }
    }

    /**
     * Asks for an age from the ages string array before any payment option is shown. Picking an
     * item stores it in selectedAge and opens the payment sheet for the same package; CANCEL or
     * cancelling the dialog ends the purchase attempt.
     */
    private void showAgeSelectionDialog(final SubscriptionPackage pkg) {
        // The dialog is sized as a fraction of the screen: on a 1080 by 2340 pixel display it is
        // 972 pixels wide and 1404 high.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.60);

        AlertDialog.Builder builder = new AlertDialog
                .Builder(getActivity(), R.style.AgeSelectionDialogTheme);

        builder.setTitle("Select your age to continue.");
        String[] ages = getResources().getStringArray(R.array.ages);
        builder.setItems(ages, new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int which) {
                dlg.dismiss();
                // The captured ages array is the same one shown in the dialog, so which indexes
                // the tapped item directly.
                selectedAge = ages[which];
                showPaymentOptionsSheet(pkg);
            }
        }).setNegativeButton("CANCEL", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int which) {
                dlg.dismiss();
            }
        }).setCancelable(true);

        AlertDialog customAlertDialog = builder.create();
        customAlertDialog.show();
        // Applied after show(), which is when the dialog window is created and set up.
        customAlertDialog.getWindow().setLayout(width, height);
    }

    /**
     * Shows a bottom sheet with the package price and one row for each allowed gateway, or the
     * no-gateway panel when the package's list is null. The selected age is copied onto the
     * package first. A row tap records the package as selectedPackage and, for most keys,
     * dismisses the sheet and starts that gateway's flow. PAY_TAB leaves the sheet open, and an
     * unknown key only records the package.
     */
    private void showPaymentOptionsSheet(final SubscriptionPackage pkg) {
        pkg.setAge(selectedAge);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_sheet_subscription_packages, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.show();
        TextView tvSubscriptionPrice = view.findViewById(R.id.tv_subscription_price);

        LinearLayout llGatewayContainer = view.findViewById(R.id.ll_payment_options_gateway_container);
        LinearLayout llPkgGatewayContainer = view.findViewById(R.id.ll_pkg_gateway_container);
        LinearLayout llNoPkgGatewayContainer = view.findViewById(R.id.ll_no_pkg_gateway_container);

        // Both containers start hidden, and the branch below shows exactly one of them.
        llNoPkgGatewayContainer.setVisibility(View.GONE);
        llPkgGatewayContainer.setVisibility(View.GONE);

        // The price text uses the same span layout as the package cards, with size and font
        // applied from index 1.
        SpannableString ss2 = new SpannableString(pkg.getCategory().getCurrencySymbol() + " " + pkg.getListedPrice());
        ss2.setSpan(new RelativeSizeSpan(1.4f), 1, ss2.length(), 0); // set size
        ss2.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 1, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvSubscriptionPrice.setText(ss2);


        if (pkg.getPaymentGatewaysAllowed() != null) {

            llNoPkgGatewayContainer.setVisibility(View.GONE);
            llPkgGatewayContainer.setVisibility(View.VISIBLE);
            // A non-null but empty list shows the gateway panel with no rows in it.
            for (final String gateway : pkg.getPaymentGatewaysAllowed()) {
                // Rows are inflated without a parent, so the layout params on the row's root
                // element are not applied.
                View paymentOptionView = inflater.inflate(R.layout.payment_option_items, null);

                ImageView imgGateway = paymentOptionView.findViewById(R.id.img_gateway);
                TextView tvGateWayName = paymentOptionView.findViewById(R.id.tv_gateway_name);
                bindPaymentGatewayView(tvGateWayName, imgGateway, gateway);
                paymentOptionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded before any branch, so the analytics methods can read the
                        // package later when the result comes back.
                        selectedPackage = pkg;
                        if (gateway.equalsIgnoreCase("RAZORPAY")) {
                            dialog.dismiss();
                            // Razorpay runs in-process: the server order is created first, and the
                            // checkout opens in that request's response callback.
                            createRazorpayOrder(pkg);
                        } else if (gateway.equalsIgnoreCase("PAYPAL")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaypalActivity.class);
                            // Each payment activity receives the package as JSON under
                            // subscriptionDetails and reports its result back through
                            // onActivityResult.
                            intent.putExtra("subscriptionDetails", new Gson().toJson(pkg));
                            startActivityForResult(intent, paypalRequestCode);
                        } else if (gateway.equalsIgnoreCase("PAYTM")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaytmActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(pkg));
                            startActivityForResult(intent, paytmRequestCode);
                        } else if (gateway.equalsIgnoreCase("GOOGLE_INAPP")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), GoogleInAppPurchaseActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(pkg));
                            startActivityForResult(intent, googleInAppRequestCode);
                        } else if (gateway.equalsIgnoreCase("PAYTM_UPI")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaytmUPIActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(pkg));
                            startActivityForResult(intent, googleInAppRequestCode);
                        } else if (gateway.equalsIgnoreCase("STRIPE")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), StripePaymentActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(pkg));
                            startActivityForResult(intent, stripeRequestCode);
                        } else if (gateway.equalsIgnoreCase("PAYTM_CARDS")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaytmActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(pkg));
                            startActivityForResult(intent, paytmRequestCode);


                        } else if (gateway.equalsIgnoreCase("PAYPAL_INDIA")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaypalIndiaActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(pkg));
                            startActivityForResult(intent, paypalIndiaRequestCode);

                        } else if (gateway.equalsIgnoreCase("PAY_TAB")) {
                            // selecting PayTabs does nothing
                        } else if (gateway.equalsIgnoreCase("GULF_OFFLINE")) {
                            // Offline payment only shows an information dialog. Both of its
                            // buttons have empty handlers, so no order is created.
                            dialog.dismiss();
                            OptionDialog dialog1 = new OptionDialog(getActivity(),
                                    getString(R.string.offline_payment_infostring), true,
                                    getString(R.string.ok),
                                    getString(R.string.cancel),
                                    new OptionDialog.OptionListener() {
                                        @Override
                                        public void onPositiveClicked(String inputText) {
                                        }

                                        @Override
                                        public void onNegativeClicked(String inputText) {
                                        }
                                    });
                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog1.show();

                        } else if (gateway.equalsIgnoreCase("MOBIKWIK")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), MobikwikPaymentActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(pkg));
                            startActivityForResult(intent, mobikwikRequestCode);

                        }
                    }
                });
                llGatewayContainer.addView(paymentOptionView);
            }

        } else {
            llNoPkgGatewayContainer.setVisibility(View.VISIBLE);
            llPkgGatewayContainer.setVisibility(View.GONE);

        }


    }


    /**
     * Opens the Razorpay checkout for a server-created order, passing the order id, a description
     * built from the package title, the listed price, and notes carrying the consumer and order
     * ids. User details are read again from preferences into a local variable that shadows the
     * field. A JSON or checkout error is logged, and in that case the begin-checkout analytics are
     * skipped because they run after open.
     */
    public void startRazorpayCheckout(ConsumerOrder order, SubscriptionPackage sp) {
        String userDetails = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", getActivity());
        UserInfo userInfo = new Gson().fromJson(userDetails, UserInfo.class);
        final Checkout co = new Checkout();
        co.setImage(R.mipmap.ic_launcher);
        final FragmentActivity activity = getActivity();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "StoryBox");
            options.put("description", sp.getTitle() + " Subscription.");

            JSONObject notes = new JSONObject();
            notes.put("consumerId", order.getConsumerId());
            notes.put("firestixOrderId", order.getId());
            options.put("notes", notes);


            options.put("order_id", order.getOrderDetails().getOrderId());
            options.put("currency", "INR");
            // Prefill uses the stored contact when there is one, paired with a fixed email;
            // otherwise it uses the user's email with a fixed contact. With no stored user nothing
            // is prefilled.
            if (userInfo != null) {
                if (userInfo.getContact() != null && !(userInfo.getContact().equals(""))) {
                    options.put("prefill.contact", userInfo.getContact());
                    options.put("prefill.email", "support@storybox.example");
                } else {
                    options.put("prefill.email", userInfo.getEmail());
                    options.put("prefill.contact", "999999999");
                }

            }

            // The amount is in the smallest currency unit: a listed price of 499.0 gives 49900.0.
            options.put("amount", sp.getListedPrice() * 100);
            co.open(activity, options);
            logBeginCheckoutEvent(sp.getId(), sp.getTitle(), sp.getListedPrice());

        } catch (Exception e) {
            Log.e("APP11", "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * Handles every payment activity's result the same way, reading a PaymentResultResponsePojo
     * from the paymentResponse JSON extra when the result is OK. A successful payment with user
     * info shows a confirmation whose button posts UserSubscriptionSuccess; a success without user
     * info does nothing. A failed payment offers the support screen and logs the failure event.
     * Non-OK results and a missing extra are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && data.getStringExtra("paymentResponse") != null) {
            PaymentResultResponsePojo resultResponsePojo = new Gson().fromJson(data.getStringExtra("paymentResponse"), PaymentResultResponsePojo.class);

            if (resultResponsePojo.isPaymentSucceeded()) {
                if (resultResponsePojo.getUserInfo() != null) {
                    ConfirmDialog dialog = new ConfirmDialog(getActivity(), new ConfirmDialog.ClickListener() {
                        @Override
                        public void onClickBtn() {

                            // For stripe, the transaction id is the current time in milliseconds
                            // as text. Other gateways read the gateway reference from the returned
                            // user's subscription.
                            if (resultResponsePojo.getPaymentGetwayName().equalsIgnoreCase("stripe")) {
                                EventBus.getDefault().
                                        post(new UserSubscriptionSuccess(System.currentTimeMillis() + "",
                                                resultResponsePojo.getPaymentGetwayName()));

                            } else {
                                EventBus.getDefault().
                                        post(new UserSubscriptionSuccess(resultResponsePojo.getUserInfo().getConsumerSubscription().getPaymentReference().getPaymentGatewayRefID(),
                                                resultResponsePojo.getPaymentGetwayName()));

                            }


                        }
                    });
                    // Non-cancelable, so the success event can only be posted through the button.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.show();


                }

            } else {
                // Yes opens the support screen; No just closes the dialog.
                YesNoDialog yesNoDialog = new YesNoDialog(getActivity(), new YesNoDialog.YesNoListener() {
                    @Override
                    public void onYesClicked() {
                        startActivity(new Intent(getActivity(), SupportScreenActivity.class));

                    }

                    @Override
                    public void onNoClicked() {

                    }
                });
                yesNoDialog.setCancelable(false);
                yesNoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                yesNoDialog.show();

                logPaymentFailedEvent(resultResponsePojo);

            }

        }
    }


    /**
     * The order of steps matters. Views must be bound before any method touches them, and
     * remoteConfig and userInfo must be set before refreshSubscriptionState reads them.
     * refreshSubscriptionState also starts the package request, whose response fills the package
     * list later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_subscribe, container, false);
        ButterKnife.bind(this, v);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        String userDetails = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", getActivity());
        // Gson yields null for the empty default, which leaves userInfo null when no details are
        // stored.
        userInfo = new Gson().fromJson(userDetails, UserInfo.class);


        updateSubscriptionNoteVisibility();
        refreshSubscriptionState();
        setupSubscribeTitle();
        sendRefreshUserDetailsRequest();
        VersionChecker versionChecker = new VersionChecker(getActivity());
        versionChecker.check();
        return v;
    }

    /**
     * Runs on the main thread for each UserSubscriptionSuccess posted while the fragment is
     * registered, whether it comes from a confirmed payment or a redeemed coupon. It logs the
     * purchase from selectedPackage, asks for fresh user details, and finishes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UserSubscriptionSuccess userSubscriptionSuccess) {
        // Logging runs before finish, while the fragment still has the activity that the analytics
        // instances are created from.
        logStartPurchaseEvent(userSubscriptionSuccess);
        sendRefreshUserDetailsRequest();
        getActivity().finish();
    }

    /**
     * Registration lasts from onStart to onStop, so events posted while the fragment is stopped
     * are not delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound to the redeem row's click. The coupon dialog calls onVerified with the code and its
     * package; a non-cancelable loading dialog is shown, the redeem request is queued, and the
     * package is stored for the purchase analytics. Because the request is asynchronous, its
     * callbacks run after selectedPackage has been assigned. Any exception while building the
     * dialog is swallowed.
     */
    @OnClick(R.id.rl_redeem_code)
    protected void setRlRedeemCode() {
        try {
            Dialog dialog = new CouponDialog(getActivity(), new CouponDialog.CouponListener() {
                @Override
                public void onVerified(String code, SubscriptionPackage pkg) {
                    redeemProgressDialog = new LoadingDialog(getActivity());
                    redeemProgressDialog.setCancelable(false);
                    redeemProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    redeemProgressDialog.show();
                    redeemCoupon(code);
                    selectedPackage = pkg;
                }
            });
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * POSTs device details and the chosen age to the order-preparation URL with the package id
     * appended. The response is parsed into a ConsumerOrder and handed to startRazorpayCheckout;
     * any error shows the order error dialog instead.
     */
    public void createRazorpayOrder(final SubscriptionPackage pkg) {
        Map params = new HashMap();

        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            params.put("AppVersion", "2.0.8");

            params.put("Age", pkg.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonParam = new JSONObject(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.razorpayPrepareOrderV2Url + pkg.getId(), jsonParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                // Gson maps the whole response onto ConsumerOrder; the checkout later takes
                // order_id from its orderDetails.
                ConsumerOrder order = new Gson().fromJson(jsonObject.toString(), ConsumerOrder.class);
                startRazorpayCheckout(order, pkg);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showOrderErrorDialog();
            }
        }) {
            // Each request in this class sends the OAuth access token as a bearer authorization
            // header, read when Volley builds the request.
            @Override
            public Map getHeaders() {
                HashMap params = new HashMap();
                params.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                return params;
            }

            // networkResponse is null for failures with no HTTP response, such as a timeout or a
            // lost connection; the resulting exception is caught and 400 is stored instead.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    lastStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                    lastStatusCode = 400;
                }

                return super.parseNetworkError(volleyError);
            }

            // Records the status before the default JSON parsing runs.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                lastStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }
        };
        // Applies the shared retry policy before queueing the request under its tag.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }

    /**
     * Shows the order error dialog. A failure while building it, for example with no activity, is
     * only logged.
     */
    private void showOrderErrorDialog() {

        try {
            Dialog dialog = new OrderErrorDialog(getActivity());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Log.e("Dialog Error : ", e.toString());
        }
    }

    /**
     * Logs the standard purchase event from selectedPackage plus the success event's transaction
     * id and method, then the Facebook purchase. The currency is USD when the method is paypal or
     * stripe in any case, and INR otherwise, including COUPON and a null method. With no selected
     * package the first access throws, and both events are skipped.
     */
    private void logStartPurchaseEvent(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle params = new Bundle();

            params.putString(FirebaseAnalytics.Param.ITEM_ID, selectedPackage.getId());
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, selectedPackage.getTitle());
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, userSubscriptionSuccess.getTransID());
            params.putDouble(FirebaseAnalytics.Param.VALUE, selectedPackage.getListedPrice());
            params.putString("item_variant", "ANDROID");
            params.putString("item_category", userSubscriptionSuccess.getMethod());
            if (userSubscriptionSuccess.getMethod() != null && (userSubscriptionSuccess.getMethod().equalsIgnoreCase("paypal") || userSubscriptionSuccess.getMethod().equalsIgnoreCase("stripe"))) {
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");

            } else {
                params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");

            }

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
            logStartPurchaseEventFB(userSubscriptionSuccess);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Logs a Facebook purchase with the listed price as a BigDecimal. The package category code is
     * used as the ISO currency, with INR when there is no code. Currency.getInstance throws for an
     * unknown code, which is caught and drops the event.
     */
    private void logStartPurchaseEventFB(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            if (getActivity() == null) {
                return;
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_type", selectedPackage.getTitle());
            parameters.putString("fb_content_id", selectedPackage.getId());

            if (selectedPackage.getCategory() != null && selectedPackage.getCategory().getCode() != null) {
                logger.logPurchase(BigDecimal.valueOf(selectedPackage.getListedPrice()), Currency.getInstance(selectedPackage.getCategory().getCode()), parameters);

            } else {
                logger.logPurchase(BigDecimal.valueOf(selectedPackage.getListedPrice()), Currency.getInstance("INR"), parameters);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs device details to the consume-coupon URL, formed by placing the code into its format
     * string. On success the loading dialog is dismissed, a toast confirms the coupon, and
     * UserSubscriptionSuccess is posted with the code as its transaction id and COUPON as its
     * method. On failure the dialog is dismissed, and only a 400 response with a body is decoded
     * further.
     */
    private void redeemCoupon(String code) {
        final String couponCode = code;
        Map params = new HashMap();

        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            params.put("AppVersion", "2.0.8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonBody_get = new JSONObject(params);
        String redeemCode = code;
        String redeemCouponCodeUrl = String.format(ApiUrls.consumeCouponV2Url, redeemCode);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, redeemCouponCodeUrl, jsonBody_get, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                redeemProgressDialog.dismiss();
                Toast.makeText(getActivity(), "Coupon successfully applied.", Toast.LENGTH_SHORT).show();
                // Posting success makes onMessage log the purchase and close the activity, the
                // same as for a paid subscription.
                EventBus.getDefault().post(new UserSubscriptionSuccess(couponCode, "COUPON"));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                redeemProgressDialog.dismiss();
                if (error != null && error.networkResponse != null) {
                    try {

                        // Other statuses, or a response without data, end with only the dismissed
                        // dialog.
                        if (error.networkResponse.statusCode == 400 && error.networkResponse.data != null) {
                            String json = null;

                            json = new String(error.networkResponse.data, "UTF-8");
                            Log.e("ll", json);

                            // The 400 body is read as UTF-8 and mapped to VolleyErrorPojo, and its
                            // error's field name is shown in a toast. A body that does not parse,
                            // or one without an error object, throws and is caught.
                            VolleyErrorPojo errorPojo = new Gson().fromJson(json, VolleyErrorPojo.class);

                            Toast.makeText(getActivity(), errorPojo.getError().getFieldName(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public Map getHeaders() {
                HashMap params = new HashMap();
                params.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                return params;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    lastStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {

                    lastStatusCode = 400;
                }

                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                lastStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);

            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * A sticky post keeps the latest UpdateUserInfoEvent in EventBus, so subscribers that register
     * afterwards also receive it.
     */
    private void sendRefreshUserDetailsRequest() {
        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
    }

    /**
     * GETs the package list after resetting lastStatusCode. The response's content array is parsed
     * into packages, appended to subscriptionPackages and rendered, and then the progress bar is
     * hidden. A parse failure, such as a missing content array, is caught and leaves the progress
     * bar showing.
     */
    private void fetchSubscriptionPackages(final int page) {
        lastStatusCode = 0;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ApiUrls.subscriptionPackagesUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                JsonObject o = new Gson().fromJson(jsonObject.toString(), JsonObject.class);


                try {
                    // Only the content array is used; other fields of the response are ignored.
                    SubscriptionPackage[] ps = new Gson().fromJson(o.getAsJsonArray("content").toString(), SubscriptionPackage[].class);
                    ArrayList sb = new ArrayList(Arrays.asList(ps));

                    subscriptionPackages.addAll(sb);
                    showSubscriptionPackages();

                    progressBar.setVisibility(View.GONE);
                    // The bottom padding equals the note's measured height, which is 0 if the note
                    // has not been measured yet.
                    llSubscriptionPackageCOntainer.setPadding(0, 0, 0, tvSubscriptionNote.getMeasuredHeight());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null) {
                    // Status 422 is reported as no packages for the user's country: a toast says
                    // so and the spinner is hidden. Other errors are only logged, and the spinner
                    // keeps showing.
                    if (error.networkResponse.statusCode == 422) {
                        Toast.makeText(getActivity(), "Currently there are no subscription packages available for your country. Try again after sometime", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                    Log.e("ERROR", error.toString());
                }
            }
        }) {
            @Override
            public Map getHeaders() {
                HashMap params = new HashMap();
                params.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                return params;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    lastStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {

                    lastStatusCode = 400;
                }

                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                lastStatusCode = response.statusCode;


                return super.parseNetworkResponse(response);

            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Starts the package request, then sets up the panels from userInfo. A non-expired ACTIVE
     * subscription shows the subscribed panel with the current package's title, dates and prices,
     * and hides the coupon row. No user info, no subscription or an expired one shows the
     * unsubscribed panel, with the coupon row chosen by a remote-config flag. Any other
     * non-expired status falls through both branches and leaves the panels and spinner as they
     * were.
     */
    public void refreshSubscriptionState() {
        requestAttempts = 0;
        fetchSubscriptionPackages(0);

        if (userInfo != null &&
                userInfo.getConsumerSubscription() != null &&
                !userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {

            // ACTIVE is compared through toString and EXPIRED through equals; both tests read the
            // same status value.
            if (userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {

                progressBar.setVisibility(View.GONE);
                flifSubscribe.setVisibility(View.VISIBLE);
                flifNotSubscribe.setVisibility(View.GONE);
                rlRedeemCode.setVisibility(View.GONE);

                CalligraphyTypefaceSpan tsCourgette = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Courgette-Regular.ttf"));
                SpannableString ss = new SpannableString(userInfo.getConsumerSubscription().getSubscriptionPackage().getTitle());
                ss.setSpan(tsCourgette, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0); // set size
                ss.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // In an English locale this pattern gives 23 characters: two-digit day,
                // three-letter month, four-digit year, the word at, two-digit hour and minute, and
                // the AM or PM marker.
                String strDate = AppUtils.formatDate(userInfo.getConsumerSubscription().getSubscriptionStartDateTime(), "dd MMM yyyy 'at' hh:mm a");
                String endstrDate = AppUtils.formatDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a");

                CalligraphyTypefaceSpan cti1 = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Montserrat-Bold.ttf"));
                CalligraphyTypefaceSpan cti2 = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Montserrat-Bold.ttf"));

                // "From : " is 7 characters, so with a 23-character start date the first span
                // covers offsets 7 to 30. The second span runs from offset 41 to the end; with
                // 23-character dates, offset 41 is the space just before the end date. If the text
                // is shorter than an offset, setSpan throws and the catch leaves the rest
                // unstyled.
                SpannableString ms = new SpannableString("From : " + strDate + "\n      To : " + endstrDate);

                try {
                    ms.setSpan(cti1, 7, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ms.setSpan(cti2, 41, ms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }


                // Uses the same one-space default and index-1 spans as the package cards, applied
                // to the current subscription's package.
                String currencySymbol = " ";
                if (userInfo.getConsumerSubscription().getSubscriptionPackage().getCategory() != null) {
                    currencySymbol = userInfo.getConsumerSubscription().getSubscriptionPackage().getCategory().getCurrencySymbol();
                }

                SpannableString ss2 = new SpannableString(currencySymbol + " " + userInfo.getConsumerSubscription().getSubscriptionPackage().getListedPrice());
                ss2.setSpan(new RelativeSizeSpan(1.4f), 1, ss2.length(), 0); // set size
                ss2.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 1, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                ((TextView) incSubscribtionActive.findViewById(R.id.tv_old_price)).setText(currencySymbol + " " + userInfo.getConsumerSubscription().getSubscriptionPackage().getBasePrice());
                ((TextView) incSubscribtionActive.findViewById(R.id.tv_subscription_duration)).setText(ms);
                ((TextView) incSubscribtionActive.findViewById(R.id.tv_subscription_package_name)).setText(ss);
                ((TextView) incSubscribtionActive.findViewById(R.id.tv_new_price)).setText(ss2);
                ((TextView) incSubscribtionActive.findViewById(R.id.tv_old_price)).setPaintFlags(((TextView) incSubscribtionActive.findViewById(R.id.tv_old_price)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                return;
            }

        } else {
            progressBar.setVisibility(View.GONE);
            flifNotSubscribe.setVisibility(View.VISIBLE);
            flifSubscribe.setVisibility(View.GONE);
            // The coupon flag decides both whether the redeem row shows and whether the separator
            // uses the R.string.or text or R.string.subscribe_text.
            if (remoteConfig.getBoolean(ApiUrls.showCouponCodeKey)) {
                rlRedeemCode.setVisibility(View.VISIBLE);
                tvOr.setText(getString(R.string.or));
            } else {
                rlRedeemCode.setVisibility(View.GONE);
                tvOr.setText(getString(R.string.subscribe_text));
            }

        }
    }

    public void setupSubscribeTitle() {
        CalligraphyTypefaceSpan tsRockSalt = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/RockSalt.ttf"));
        SpannableString ss = new SpannableString("Subscribe");
        ss.setSpan(tsRockSalt, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
