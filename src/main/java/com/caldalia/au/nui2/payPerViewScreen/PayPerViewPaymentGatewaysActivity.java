/*
 * Shows a pay-per-view purchase sheet for one media item and lets the user choose among the
 * payment gateways that its pricing allows. onCreate reads a PPVPricingPackage from the launching
 * intent, then fills in the toll-free banner from remote config, the poster, price, title and
 * genre, and one inflated row for each allowed gateway code. Tapping a row maps the same code to a
 * gateway activity, which is started for a result with the package attached. onActivityResult
 * parses the returned JSON and shows either a confirmation dialog or a support prompt. Every step
 * reads the ppvPricingPackage field, which onCreate sets before any of them runs.
 */
package com.caldalia.au.nui2.payPerViewScreen;

import com.facebook.appevents.AppEventsLogger;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityPayPerViewPaymentGatewaysBinding;
import app.databinding.PaymentGatewayItemBinding;
import app.dialogs2.ConfirmDialog;
import app.dialogs2.YesNoDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.MobikwikPaymentActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paypal.PaypalActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia.PaypalIndiaActivity;
import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.GoogleInAppPurchase.PPVGoogleInAppPurchaseActivity;
import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Paytm.PPVPaytmActivity;
import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.PaytmUPI.PPVPaytmUPIActivity;
import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Stripe.PPVStripePaymentActivity;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PPVPricingPackage;
import com.caldalia.au.nui2.supportScreen.SupportScreenActivity;

import java.math.BigDecimal;
import java.util.Currency;

import imageloader.ImageLoader;

public class PayPerViewPaymentGatewaysActivity extends AppCompatActivity {

    /**
     * Created in onCreate by setContentView and used for all view access, so it must be set before
     * initView and the later setup calls run.
     */
    ActivityPayPerViewPaymentGatewaysBinding binding;
    /**
     * Arrives under the "CATEGORY_PRICING_POJO" extra and is forwarded under that same key to
     * every gateway screen. It also supplies the price, currency and media fields that the
     * analytics events report.
     */
    PPVPricingPackage ppvPricingPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout, installs it as the content view and
        // returns the generated binding in a single call.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_pay_per_view_payment_gateways);


        // Makes the window fill the screen in both width and height, whatever size the theme would
        // otherwise give it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        if (getIntent() == null || getIntent().getSerializableExtra("CATEGORY_PRICING_POJO")==null)
            finish();
        ppvPricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");
        // finish() only schedules the activity to close and does not stop onCreate. This null
        // check with its return is what keeps the setup calls below from running without a
        // package.
        if (ppvPricingPackage == null) {
            finish();
            return;
        }

        // Each of these four calls writes through binding, and the last three also read
        // ppvPricingPackage, so they depend on both being set above.
        initView();
        setListeners();
        updateMediaDetailsonUI();
        loadAllowedPaymentGateways();
        AppUtils.applyWindowStyle(getWindow(),this);
    }

    private void setListeners() {
        // Closes the sheet without calling setResult, so the caller receives only the default
        // result.
        binding.closeButton.setOnClickListener(view -> {
            finish();
        });
    }


    private void updateMediaDetailsonUI() {
        // Loads the poster centre-cropped into the image view, and shows the ic_loading_sqr
        // drawable if the load fails.
        ImageLoader.with(this)
                .load(ppvPricingPackage.getMediaPosterURL())
                .centerCrop()
                .error(R.drawable.ic_loading_sqr)
                .into(binding.posterImage);

        // Joins the currency symbol and the listed price with no separator, so a symbol "$" and a
        // price of 4.99 display as "$4.99".
        binding.priceText.setText(ppvPricingPackage.getCategoryPricing().getCurrencySymbol()+ppvPricingPackage.getCategoryPricing().getListedPrice());
        binding.titleText.setText(ppvPricingPackage.getMediaTitle());
        binding.genreText.setText(ppvPricingPackage.getMediaGenre());

    }

    private void initView() {
        // When the showTollFreeNoKey flag is true, the banner shows the text stored under
        // tollFreeNoTextKey; otherwise the layout is hidden.
        FirebaseRemoteConfig remoteConfig =FirebaseRemoteConfig.getInstance();
        if(remoteConfig.getBoolean(ApiUrls.showTollFreeNoKey))
        {
            binding.tollFreeLayout.setVisibility(View.VISIBLE);
            binding.tollFreeText.setText(remoteConfig.getString(ApiUrls.tollFreeNoTextKey));
        }
        else
        {
            // GONE removes the banner from layout entirely, so it takes up no space.
            binding.tollFreeLayout.setVisibility(View.GONE);
        }
    }

    private void loadAllowedPaymentGateways() {
        // A null or empty list adds no rows and leaves the container empty. Rows follow list
        // order, and a repeated code produces a repeated row.
        if(ppvPricingPackage.getCategoryPricing().getPaymentGateways()!=null && ppvPricingPackage.getCategoryPricing().getPaymentGateways().size()>0)
            for(String e :ppvPricingPackage.getCategoryPricing().getPaymentGateways())
                setPaymentTitleAndIcon(e);
    }

    /**
     * Builds one selectable row for a gateway code, comparing codes case-insensitively. The row is
     * inflated with no parent and without attaching, so it is added to the container explicitly at
     * the end. A code that matches no branch still gets a row, with the layout's default title and
     * icon and a working click listener. Several codes share an icon: the six PAY_U_BIZ variants
     * all use payu, and GULF_OFFLINE reuses paypal.
     */
    private void setPaymentTitleAndIcon(String paymentType) {
        PaymentGatewayItemBinding paymentGatewayItemBinding  =DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.payment_gateway_item,null,false);
        if(paymentType.equalsIgnoreCase("RAZORPAY"))
        {
                paymentGatewayItemBinding.paymentTitle.setText("Netbanking / Cards / UPI");
                ImageLoader.with(this).loadResource(R.drawable.razorpay).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAYPAL"))
        {
                paymentGatewayItemBinding.paymentTitle.setText("PAYPAL");
                ImageLoader.with(this).loadResource(R.drawable.paypal).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAYTM"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("PAYTM");
            ImageLoader.with(this).loadResource(R.drawable.paytm).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("GOOGLE_INAPP"))
        {

            paymentGatewayItemBinding.paymentTitle.setText("GOOGLE PLAY");
            ImageLoader.with(this).loadResource(R.drawable.googlepay).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAYTM_UPI"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("UPI / Google Pay / WhatsApp UPI ");
            ImageLoader.with(this).loadResource(R.drawable.upi).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("STRIPE"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("All International Cards");
            ImageLoader.with(this).loadResource(R.drawable.stripe).into(paymentGatewayItemBinding.paymentIcon);

        }
        else if(paymentType.equalsIgnoreCase("PAYTM_CARDS"))
        {

            paymentGatewayItemBinding.paymentTitle.setText("Netbanking / Cards / UPI");
            ImageLoader.with(this).loadResource(R.drawable.paytm).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAYPAL_INDIA"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("PayPal India / Credit and Debit cards");
            ImageLoader.with(this).loadResource(R.drawable.paypal).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAY_U_BIZ"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("Cards / UPI / Wallets");
            ImageLoader.with(this).loadResource(R.drawable.payu).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAY_U_BIZ_NB"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("Netbanking");
            ImageLoader.with(this).loadResource(R.drawable.payu).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAY_U_BIZ_CC"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("Debit Cards / Credit Cards");
            ImageLoader.with(this).loadResource(R.drawable.payu).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAY_U_BIZ_WALLET_1"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("Wallets: Airtel, Jio, Ola, Oxigen etc.");
            ImageLoader.with(this).loadResource(R.drawable.payu).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAY_U_BIZ_WALLET_2"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("PhonePe, FreeCharge, ItzCash etc.");
            ImageLoader.with(this).loadResource(R.drawable.payu).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAY_U_BIZ_UPI"))
        {
            paymentGatewayItemBinding.paymentTitle.setText(" BHIM UPI/Google Pay/ Whatsapp UPI");
            ImageLoader.with(this).loadResource(R.drawable.payu).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("PAY_TAB"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("PayTabs");
            ImageLoader.with(this).loadResource(R.drawable.pay_tab).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("GULF_OFFLINE"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("Offline payment option");
            ImageLoader.with(this).loadResource(R.drawable.paypal).into(paymentGatewayItemBinding.paymentIcon);
        }
        else if(paymentType.equalsIgnoreCase("MOBIKWIK"))
        {
            paymentGatewayItemBinding.paymentTitle.setText("Mobikwik");
            ImageLoader.with(this).loadResource(R.drawable.mobikwik).into(paymentGatewayItemBinding.paymentIcon);
        }

        // The listener captures the raw code string, so the tap is routed by the same string
        // comparisons in handlePaymentAfterSelect.
        paymentGatewayItemBinding.itemLayout.setOnClickListener(view -> {
            handlePaymentAfterSelect(paymentType);
        });

        binding.paymentGatewaysContainer.addView(paymentGatewayItemBinding.getRoot());
    }

    /**
     * Maps the tapped code to the activity that carries out the payment. For RAZORPAY, PAY_TAB,
     * GULF_OFFLINE and the PAY_U_BIZ codes nothing is started, so tapping those rows leaves the
     * sheet unchanged. PAYTM and PAYTM_CARDS both open PPVPaytmActivity, and PAYPAL and MOBIKWIK
     * open activities from the subscription screen package.
     */
    private void handlePaymentAfterSelect(String paymentType) {
        if(paymentType.equalsIgnoreCase("RAZORPAY"))
        {
            // no payment screen is opened for this gateway
        }
        else if(paymentType.equalsIgnoreCase("PAYPAL"))
            redirectedToRespectivePaymentGatewayScreen(PaypalActivity.class);
        else if(paymentType.equalsIgnoreCase("PAYTM"))
            redirectedToRespectivePaymentGatewayScreen(PPVPaytmActivity.class);
        else if(paymentType.equalsIgnoreCase("GOOGLE_INAPP"))
            redirectedToRespectivePaymentGatewayScreen(PPVGoogleInAppPurchaseActivity.class);
        else if(paymentType.equalsIgnoreCase("PAYTM_UPI"))
            redirectedToRespectivePaymentGatewayScreen(PPVPaytmUPIActivity.class);
        else if(paymentType.equalsIgnoreCase("STRIPE"))
            redirectedToRespectivePaymentGatewayScreen(PPVStripePaymentActivity.class);
        else if(paymentType.equalsIgnoreCase("PAYTM_CARDS"))
            redirectedToRespectivePaymentGatewayScreen(PPVPaytmActivity.class);
        else if(paymentType.equalsIgnoreCase("PAYPAL_INDIA"))
            redirectedToRespectivePaymentGatewayScreen(PaypalIndiaActivity.class);
        else if(paymentType.equalsIgnoreCase("PAY_TAB"))
        {
            // no payment screen is opened for this gateway
        }
        else if(paymentType.equalsIgnoreCase("MOBIKWIK"))
            redirectedToRespectivePaymentGatewayScreen(MobikwikPaymentActivity.class);

    }

    /**
     * Starts the gateway screen with request code 123 and the pricing package attached, so the
     * screen's reply arrives in onActivityResult.
     */
    private void redirectedToRespectivePaymentGatewayScreen(Class<?> screenTo) {
        Intent i = new Intent(this,screenTo);
        i.putExtra("CATEGORY_PRICING_POJO",ppvPricingPackage);
        startActivityForResult(i,123);
    }

    /**
     * Same launch as the one-argument form, with an extra "paymentOption" string added for the
     * gateway screen.
     */
    private void redirectedToRespectivePaymentGatewayScreen(Class<?> screenTo,String paymentGatewayOption) {
        Intent i = new Intent(this,screenTo);
        i.putExtra("CATEGORY_PRICING_POJO",ppvPricingPackage);
        i.putExtra("paymentOption",paymentGatewayOption);
        startActivityForResult(i,123);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null "paymentResponse" extra is acted on; any other result
        // leaves the sheet open. requestCode is not checked, so a reply from any screen started
        // for a result here is handled the same way.
        if(resultCode==RESULT_OK && data.getStringExtra("paymentResponse")!=null){
            Gson gson = new Gson();
            // Gson maps the JSON string onto PaymentResultResponsePojo by field name.
            PaymentResultResponsePojo paymentResultResponsePojo = gson.fromJson(data.getStringExtra("paymentResponse"),PaymentResultResponsePojo.class);
            if(paymentResultResponsePojo.isPaymentSucceeded()){
                // The success dialog appears only when user info is present. A success without it
                // shows nothing and keeps the sheet open.
                if(paymentResultResponsePojo.getUserInfo()!=null){
                    Dialog  dialog = new ConfirmDialog(this, new ConfirmDialog.ClickListener() {
                        @Override
                        public void onClickBtn() {
                            // The purchase is logged only when the user presses the dialog button,
                            // and that happens before the sheet closes.
                            logStartPurchaseEvent(paymentResultResponsePojo);
                            finish();
                        }
                    });
                    // A non-cancelable dialog can only be dismissed through its button, so the
                    // analytics call and finish() run on every path that closes it. The
                    // transparent window background leaves the dialog's own layout to draw its
                    // shape.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }
            }
            else
            {
                // On a failed payment, Yes opens the support screen and No simply closes; both
                // answers finish this sheet.
                Dialog  dialog = new YesNoDialog(this, new YesNoDialog.YesNoListener() {
                    @Override
                    public void onYesClicked() {
                        Intent i = new Intent(PayPerViewPaymentGatewaysActivity.this, SupportScreenActivity.class);
                        startActivity(i);
                        finish();
                    }
                    @Override
                    public void onNoClicked() {
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }
    }



    /**
     * Logs a Firebase PURCHASE event built from the package plus the gateway name carried in the
     * result. The transaction id is the current time in milliseconds as a string, not an id
     * returned by the gateway. Any exception is printed and swallowed, so the finish() that
     * follows this call in the dialog still runs. The Facebook event is logged inside the same
     * try, so a failure while building the Firebase bundle also skips it.
     */
    private void logStartPurchaseEvent(PaymentResultResponsePojo paymentRelatedCommonPojo) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID,ppvPricingPackage.getMediaID());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,ppvPricingPackage.getMediaTitle());
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, System.currentTimeMillis()+"");
            bundle.putDouble(FirebaseAnalytics.Param.VALUE,ppvPricingPackage.getCategoryPricing().getListedPrice());
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT,"ANDROID");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,paymentRelatedCommonPojo.getPaymentGetwayName());
            bundle.putString(FirebaseAnalytics.Param.CURRENCY,ppvPricingPackage.getCategoryPricing().getCurrencyCode());
            analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);

            logStartPurchaseEventFB(paymentRelatedCommonPojo);

        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Logs the purchase to the Facebook app events logger, but only when the pricing and its
     * currency code are non-null. Currency.getInstance throws IllegalArgumentException for a code
     * that is not a valid ISO 4217 code, and the catch below absorbs it. BigDecimal.valueOf uses
     * the double's canonical string form, so a price of 4.99 becomes exactly 4.99 rather than its
     * binary approximation.
     */
    private void logStartPurchaseEventFB(PaymentResultResponsePojo paymentRelatedCommonPojo) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            Bundle parameters =new Bundle();
            parameters.putString("fb_content_type", ppvPricingPackage.getMediaTitle());
            parameters.putString("fb_content_id", ppvPricingPackage.getMediaID());
            if(ppvPricingPackage.getCategoryPricing()!=null && ppvPricingPackage.getCategoryPricing().getCurrencyCode()!=null)
                logger.logPurchase(BigDecimal.valueOf(ppvPricingPackage.getCategoryPricing().getListedPrice()), Currency.getInstance(ppvPricingPackage.getCategoryPricing().getCurrencyCode()),parameters);

        }catch (Exception e){e.printStackTrace();}
    }

}
