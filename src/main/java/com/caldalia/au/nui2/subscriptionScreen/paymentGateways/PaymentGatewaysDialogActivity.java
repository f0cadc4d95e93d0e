/*
 * Shows one subscription package, parsed from a JSON intent extra, with a tappable row for each
 * payment gateway code the package allows, and hands the purchase to the activity that matches the
 * tapped code. onCreate checks the extra, then fills the containers of the bound layout in turn:
 * feature lines, the toll-free call row, the summary card and the gateway rows. A tap logs
 * analytics, then starts the matching activity for a result, passing the package re-serialized as
 * JSON under "subscriptionDetails". onActivityResult parses the returned "paymentResponse" JSON.
 * On success it shows a confirm dialog that posts a sticky UserSubscriptionSuccess on EventBus; on
 * failure it shows a yes/no dialog offering the support screen, and either dialog's buttons finish
 * the activity.
 */
package com.caldalia.au.nui2.subscriptionScreen.paymentGateways;

import com.facebook.appevents.AppEventsLogger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase.GoogleInAppPurchaseActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchaseIndia.GoogleInAppPurchaseIndiaActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.MobikwikPaymentActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paypal.PaypalActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia.PaypalIndiaActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paytm.PaytmActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.PaytmQrCodePaymentActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI.PaytmUPIActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PhonePeQr.PhonePeQrActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Stripe.StripePaymentActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.PaytmAllInOneActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.PhonePeActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.razorPay.RazorPayActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisa.SabPaisaActivity;
import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisaV2.SabPaisaV2Activity;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import com.caldalia.au.nui2.supportScreen.SupportScreenNewActivity;

import app.databinding.PaymentGatewayItemBinding;
import app.databinding.PaymentGatewaysDialogBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SummaryBaseBinding;

import app.dialogs2.ConfirmDialog;
import app.dialogs2.YesNoDialog;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;

/**
 * Its three fields are set in onCreate and initView and then read by the click listeners and the
 * result callback, so they must be set before any of those run.
 */
public class PaymentGatewaysDialogActivity  extends AppCompatActivity {

	/**
	 * Root binding of payment_gateways_dialog; every builder method adds child views to its
	 * containers, so it is assigned first in onCreate.
	 */
	PaymentGatewaysDialogBinding binding;
	/**
	 * Parsed once in onCreate and known to be non-null once onCreate gets past its checks. The row
	 * builders, analytics helpers and result dialogs all read it, and it is re-serialized for
	 * every gateway screen.
	 */
	SubscriptionPackage subscriptionPackage;
	/**
	 * Assigned in initView and read again later by the toll-free click listener, which is why
	 * initView runs before setListeners.
	 */
	FirebaseRemoteConfig mFirebaseRemoteConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// DataBindingUtil inflates the layout, sets it as the content view and returns the
		// generated binding in one call.
		binding = DataBindingUtil.setContentView(this, R.layout.payment_gateways_dialog);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		// A missing intent, a missing extra or an empty string all end the activity before any
		// view is built. The return stops the rest of onCreate from running against a null
		// package.
		if (getIntent() == null || getIntent().getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE") == null || getIntent().getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE").equalsIgnoreCase("")) {
			finish();
			return;
		}

		// Gson turns the JSON literal null into a null object, so the check below is needed even
		// when the extra is present.
		subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE"), SubscriptionPackage.class);

		if (subscriptionPackage == null) {
			finish();
			return;
		}

		// The features container is filled only when getFeaturesListString is non-null and
		// non-empty; otherwise it stays empty.
		if (subscriptionPackage.getFeaturesListString() != null && !subscriptionPackage.getFeaturesListString().equalsIgnoreCase("")) {

			// The description text is what gets split, with one row per line; see loadFeatures.
			loadFeatures(subscriptionPackage.getDescription());

		}
		// initView must come before setListeners because the toll-free listener reads
		// mFirebaseRemoteConfig. The summary card and the gateway rows go into separate
		// containers, so their relative order does not matter.
		initView();
		setListeners();
		loadSelectedSubscriptionView();
		loadAllowedPaymentGateways();
		setFullScreen();

		// Each analytics call has its own try so that a failure while building one event neither
		// blocks the screen nor stops the second event from firing.
		try {
			CleverTapEvent.builder(this)
					.addScreenViewEventProperty("Payment Screen")
					.build()
					.triggerEvent();
		} catch (Exception ignored) {

		}
		try {
			CleverTapEvent.builder(this)
					.addLandingOnPaymentScreenEventProperty(subscriptionPackage)
					.build()
					.triggerEvent();
		} catch (Exception ignored) {
		}


	}

	/**
	 * Shows or hides the toll-free row from a remote config boolean and puts the remote config
	 * number text in it. No fetch happens here, so the values come from whatever config the
	 * instance has currently activated, or its defaults.
	 */
	private void initView() {
		mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		if (mFirebaseRemoteConfig.getBoolean(ApiUrls.showTollFreeNoKey)) {
			binding.tollFreeLayout.setVisibility(View.VISIBLE);
			binding.tollFreeNoText.setText(mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey));
		} else {
			binding.tollFreeLayout.setVisibility(View.GONE);
		}
	}



	/**
	 * Clears translucent status, lets the window draw its own system bar backgrounds and makes the
	 * navigation bar transparent. On tablets only, it also switches system bar icons to the
	 * dark-on-light style.
	 */
	private void setFullScreen() {
		Window window = getWindow();
		// This holds the platform API level, not window flags; it is compared with 26 below.
		int flags = Build.VERSION.SDK_INT;
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// The colour takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was added above.
		getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent));
		if (AppUtils.isTablet(this)) {
			// SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so below that only the
			// status bar icons are made dark.
			if (flags >= 26) {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);


			} else {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

			}
		}
	}

	private void setListeners() {
		binding.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Opens the dialer with the remote config number already filled in. ACTION_DIAL needs no
		// call permission because the user still has to press call.
		binding.tollFreeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey) != null) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey)));
					startActivity(intent);
				}

			}
		});
	}

	/**
	 * Adds one row per allowed code, in list order. A null or empty list leaves the container with
	 * no rows and no message, and a code that appears twice produces two rows.
	 */
	private void loadAllowedPaymentGateways() {
		if (subscriptionPackage.getPaymentGatewaysAllowed() != null && subscriptionPackage.getPaymentGatewaysAllowed().size() > 0) {
			for (final String paymentType : subscriptionPackage.getPaymentGatewaysAllowed()) {
				setPaymentTitleAndIcon(paymentType);

			}
		}
	}

	/**
	 * Inflates one row without a parent and appends it to the gateway container. Codes are matched
	 * case-insensitively. A code matching no branch still gets a row, keeping whatever title and
	 * icon the row layout declares, and it is still clickable.
	 */
	private void setPaymentTitleAndIcon(final String paymentType) {
		PaymentGatewayItemBinding paymentGatewayItemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.payment_gateway_item, null, false);
		// Several codes share text or images. For example, "RAZORPAY" and "PAYTM_CARDS" show the
		// same title, and every "PAY_U_BIZ" variant loads the same icon and differs only in its
		// title.
		if (paymentType.equalsIgnoreCase("RAZORPAY")) {
			paymentGatewayItemBinding.titleText.setText("Netbanking / Cards / UPI");
			Glide.with(this)
					.load(R.drawable.razorpay)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYPAL")) {
			paymentGatewayItemBinding.titleText.setText("PAYPAL");
			Glide.with(this)
					.load(R.drawable.paypal)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYTM")) {
			paymentGatewayItemBinding.titleText.setText("PAYTM (Wallet/Postpaid)");
			Glide.with(this)
					.load(R.drawable.paytm)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("GOOGLE_INAPP")) {
			paymentGatewayItemBinding.titleText.setText("GOOGLE PLAY");
			Glide.with(this)
					.load(R.drawable.google_play)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYTM_UPI")) {
			paymentGatewayItemBinding.titleText.setText("UPI / Google Pay / PhonePe UPI ");
			Glide.with(this)
					.load(R.drawable.upi_new)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("STRIPE")) {
			paymentGatewayItemBinding.titleText.setText("All International Cards");
			Glide.with(this)
					.load(R.drawable.stripe)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYTM_CARDS")) {
			paymentGatewayItemBinding.titleText.setText("Netbanking / Cards / UPI");
			Glide.with(this)
					.load(R.drawable.paytm)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYPAL_INDIA")) {
			paymentGatewayItemBinding.titleText.setText("PayPal India / Credit and Debit cards");
			Glide.with(this)
					.load(R.drawable.paypal)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAY_U_BIZ")) {
			paymentGatewayItemBinding.titleText.setText("Cards / UPI / Wallets");
			Glide.with(this)
					.load(R.drawable.pay_u_biz)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAY_U_BIZ_NB")) {
			paymentGatewayItemBinding.titleText.setText("Netbanking");
			Glide.with(this)
					.load(R.drawable.pay_u_biz)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAY_U_BIZ_CC")) {
			paymentGatewayItemBinding.titleText.setText("Debit Cards / Credit Cards");
			Glide.with(this)
					.load(R.drawable.pay_u_biz)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAY_U_BIZ_WALLET_1")) {
			paymentGatewayItemBinding.titleText.setText("Wallets: Airtel, Jio, Ola, Oxigen etc.");
			Glide.with(this)
					.load(R.drawable.pay_u_biz)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAY_U_BIZ_WALLET_2")) {
			paymentGatewayItemBinding.titleText.setText("PhonePe, FreeCharge, ItzCash etc.");
			Glide.with(this)
					.load(R.drawable.pay_u_biz)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAY_U_BIZ_UPI")) {
			paymentGatewayItemBinding.titleText.setText(" BHIM UPI/Google Pay/ PhonePe UPI");
			Glide.with(this)
					.load(R.drawable.pay_u_biz)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAY_TAB")) {
			paymentGatewayItemBinding.titleText.setText("PayTabs");
			Glide.with(this)
					.load(R.drawable.pay_tab_icon)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("GULF_OFFLINE")) {
			paymentGatewayItemBinding.titleText.setText("Offline payment option");
			Glide.with(this)
					.load(R.drawable.paypal)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("MOBIKWIK")) {
			paymentGatewayItemBinding.titleText.setText("Mobikwik");
			Glide.with(this)
					.load(R.drawable.mobikwik_icon)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("GOOGLE_INAPP_INDIA")) {
			paymentGatewayItemBinding.titleText.setText("GOOGLE PLAYSTORE");
			Glide.with(this)
					.load(R.drawable.google_play)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYTM_QR_CODE")) {
			paymentGatewayItemBinding.titleText.setText("QR CODE - Pay using another Phone");
			Glide.with(this)
					.load(R.drawable.paytm)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYTM_ALL_IN_ONE")) {
			paymentGatewayItemBinding.titleText.setText("All types of Payments");
			Glide.with(this)
					.load(R.drawable.paytm)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYTM_ALL_IN_ONE_UPI")) {
			paymentGatewayItemBinding.titleText.setText("Pay using UPI");
			Glide.with(this)
					.load(R.drawable.paytm)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYTM_ALL_IN_ONE_NB")) {
			paymentGatewayItemBinding.titleText.setText("Pay Using Net Banking");
			Glide.with(this)
					.load(R.drawable.paytm)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PAYTM_ALL_IN_ONE_CARDS")) {
			paymentGatewayItemBinding.titleText.setText("Pay Using cards");
			Glide.with(this)
					.load(R.drawable.paytm)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("AMAZON_PAY")) {
			paymentGatewayItemBinding.titleText.setText("Amazon Pay");
			Glide.with(this)
					.load(R.drawable.amazon_pay)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PHONE_PE")) {
			paymentGatewayItemBinding.titleText.setText("PhonePe UPI / Google Pay / UPI");
			Glide.with(this)
					.load(R.drawable.phone_pe_icon)
					.into(paymentGatewayItemBinding.iconView);

		} else if (paymentType.equalsIgnoreCase("PHONE_PE_CARD")) {
			paymentGatewayItemBinding.titleText.setText("Cards / Netbanking / UPI");
			Glide.with(this)
					.load(R.drawable.phone_pe_icon)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("PHONE_PE_QR")) {
			paymentGatewayItemBinding.titleText.setText("Pay using QR");
			Glide.with(this)
					.load(R.drawable.phonepe_qr)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("SABPAISA")) {
			paymentGatewayItemBinding.titleText.setText("UPI / Cards / Netbanking");
			Glide.with(this)
					.load(R.drawable.sabpaisa_new_icon)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("SABPAISA_V2")) {
			paymentGatewayItemBinding.titleText.setText("UPI / Cards / Netbanking");
			Glide.with(this)
					.load(R.drawable.sabpaisa_new_icon)
					.into(paymentGatewayItemBinding.iconView);
		} else if (paymentType.equalsIgnoreCase("RAZOR_PAY")) {
			paymentGatewayItemBinding.titleText.setText("UPI / Cards / Netbanking");
			Glide.with(this)
					.load(R.drawable.razorpay)
					.into(paymentGatewayItemBinding.iconView);
		}
		// The listener captures this row's own paymentType, so each row passes its own code when
		// tapped.
		paymentGatewayItemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handlePaymentAfterSelect(paymentType);
			}
		});
		// addView appends, so on-screen order follows the order of the allowed list.
		binding.paymentGatewaysContainer.addView(paymentGatewayItemBinding.getRoot());
	}

	/**
	 * Logs the selection and the begin-checkout analytics first, then picks the target activity by
	 * a case-insensitive match on the code. Analytics fire for every tapped code, including those
	 * whose branch starts nothing.
	 */
	private void handlePaymentAfterSelect(String paymentType) {


		try {
			CleverTapEvent.builder(this)
					.addPaymentGatewaySelectEventProperty(subscriptionPackage, paymentType)
					.build()
					.triggerEvent();
		} catch (Exception ignored) {
		}

		try {
			// logStartCheckoutEvent already catches its own exceptions; this outer catch only
			// covers anything that escapes it.
			logStartCheckoutEvent(subscriptionPackage);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// RAZORPAY, PAY_TAB and AMAZON_PAY open no payment screen
		if (paymentType.equalsIgnoreCase("RAZORPAY")) {
		} else if (paymentType.equalsIgnoreCase("PAYPAL")) {
			redirectedToRespectivePaymentGatewayScreen(PaypalActivity.class);
		} else if (paymentType.equalsIgnoreCase("PAYTM")) {
			redirectedToRespectivePaymentGatewayScreen(PaytmActivity.class);
		} else if (paymentType.equalsIgnoreCase("GOOGLE_INAPP")) {
			redirectedToRespectivePaymentGatewayScreen(GoogleInAppPurchaseActivity.class);
		} else if (paymentType.equalsIgnoreCase("PAYTM_UPI")) {
			redirectedToRespectivePaymentGatewayScreen(PaytmUPIActivity.class);
		} else if (paymentType.equalsIgnoreCase("STRIPE")) {
			redirectedToRespectivePaymentGatewayScreen(StripePaymentActivity.class);
		} else if (paymentType.equalsIgnoreCase("PAYTM_CARDS")) {
			// This code and "PAYTM" reach the same activity through the one-argument overload, so
			// that activity receives identical extras for both.
			redirectedToRespectivePaymentGatewayScreen(PaytmActivity.class);
		} else if (paymentType.equalsIgnoreCase("PAYPAL_INDIA")) {
			redirectedToRespectivePaymentGatewayScreen(PaypalIndiaActivity.class);
		} else if (paymentType.equalsIgnoreCase("PAY_TAB")) {

		} else if (paymentType.equalsIgnoreCase("MOBIKWIK")) {
			redirectedToRespectivePaymentGatewayScreen(MobikwikPaymentActivity.class);
		} else if (paymentType.equalsIgnoreCase("GOOGLE_INAPP_INDIA")) {
			redirectedToRespectivePaymentGatewayScreen(GoogleInAppPurchaseIndiaActivity.class);
		} else if (paymentType.equalsIgnoreCase("PAYTM_QR_CODE")) {
			redirectedToRespectivePaymentGatewayScreen(PaytmQrCodePaymentActivity.class);
		} else if (paymentType.equalsIgnoreCase("PAYTM_ALL_IN_ONE")) {
			// Codes that share one activity also pass the code as "paymentOption", so that
			// activity can tell variants apart, such as PAYTM_ALL_IN_ONE_UPI versus
			// PAYTM_ALL_IN_ONE_NB.
			redirectedToRespectivePaymentGatewayScreen(PaytmAllInOneActivity.class, "PAYTM_ALL_IN_ONE");
		} else if (paymentType.equalsIgnoreCase("PAYTM_ALL_IN_ONE_UPI")) {
			redirectedToRespectivePaymentGatewayScreen(PaytmAllInOneActivity.class, "PAYTM_ALL_IN_ONE_UPI");
		} else if (paymentType.equalsIgnoreCase("PAYTM_ALL_IN_ONE_NB")) {
			redirectedToRespectivePaymentGatewayScreen(PaytmAllInOneActivity.class, "PAYTM_ALL_IN_ONE_NB");
		} else if (paymentType.equalsIgnoreCase("PAYTM_ALL_IN_ONE_CARDS")) {
			redirectedToRespectivePaymentGatewayScreen(PaytmAllInOneActivity.class, "PAYTM_ALL_IN_ONE_CARDS");
		} else if (paymentType.equalsIgnoreCase("AMAZON_PAY")) {
		} else if (paymentType.equalsIgnoreCase("PHONE_PE")) {
			redirectedToRespectivePaymentGatewayScreen(PhonePeActivity.class, "PHONE_PE");
		} else if (paymentType.equalsIgnoreCase("PHONE_PE_CARD")) {
			redirectedToRespectivePaymentGatewayScreen(PhonePeActivity.class, "PHONE_PE_CARD");
		} else if (paymentType.equalsIgnoreCase("PHONE_PE_QR")) {
			redirectedToRespectivePaymentGatewayScreen(PhonePeQrActivity.class);
		} else if (paymentType.equalsIgnoreCase("SABPAISA")) {
			redirectedToRespectivePaymentGatewayScreen(SabPaisaActivity.class);
		} else if (paymentType.equalsIgnoreCase("SABPAISA_V2")) {
			redirectedToRespectivePaymentGatewayScreen(SabPaisaV2Activity.class);
		} else if (paymentType.equalsIgnoreCase("RAZOR_PAY")) {
			redirectedToRespectivePaymentGatewayScreen(RazorPayActivity.class);
		}


	}

	/**
	 * Both overloads use request code 123. onActivityResult never checks the request code, so only
	 * the result code and the returned extra decide what happens.
	 */
	private void redirectedToRespectivePaymentGatewayScreen(Class<?> className) {
		Intent intent = new Intent(this, className);
		// The target gets Gson's serialization of the parsed object, not the original extra
		// string, so only fields that SubscriptionPackage maps survive the round trip.
		intent.putExtra("subscriptionDetails", new Gson().toJson(this.subscriptionPackage));
		startActivityForResult(intent, 123);
	}

	/**
	 * Same as the overload above, plus the "paymentOption" extra.
	 */
	private void redirectedToRespectivePaymentGatewayScreen(Class<?> className, String paymentOption) {
		Intent intent = new Intent(this, className);
		intent.putExtra("subscriptionDetails", new Gson().toJson(this.subscriptionPackage));
		intent.putExtra("paymentOption", paymentOption);
		startActivityForResult(intent, 123);
	}

	/**
	 * Adds one text row per line of the given string. Because the regex "\\n" matches a newline
	 * and String.split drops trailing empty strings, "A\nB\n" gives two rows, while "A\n\nB" gives
	 * three with an empty middle row. A null argument throws inside the try, and the container is
	 * left as it was.
	 */
	private void loadFeatures(String featuresList) {
		try {

			String[] flistArray = featuresList.split("\\n");
			for (String s : flistArray) {
				SingleTextBinding singleTextBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.single_text_binding, null, false);
				singleTextBinding.textView.setText(s);
				binding.featuresContainer.addView(singleTextBinding.getRoot());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the header and note and builds a summary card. It shows the title, the description,
	 * the listed price as the current price and the base price struck through, each price prefixed
	 * with the category's currency symbol.
	 */
	private void loadSelectedSubscriptionView() {
		binding.subscriptionHeader.setVisibility(View.GONE);
		binding.subscriptionNote.setVisibility(View.GONE);
		SummaryBaseBinding summaryBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.summary_base, null, false);
		summaryBaseBinding.valueSixText.setText(subscriptionPackage.getTitle());
		summaryBaseBinding.valueThreeText.setText(subscriptionPackage.getDescription());
		summaryBaseBinding.valueFourText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getListedPrice());
		summaryBaseBinding.valueOneText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getBasePrice());
		summaryBaseBinding.valueOneText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// INVISIBLE keeps the space of the bottom layout in the card, unlike GONE.
		summaryBaseBinding.bottomLayout.setVisibility(View.INVISIBLE);

		// The category code is shown in brackets next to both prices, and the one beside the base
		// price is also struck through. If this block throws, the card is still added below, just
		// without those labels.
		try {
			summaryBaseBinding.valueTwoText.setVisibility(View.VISIBLE);
			summaryBaseBinding.valueFiveText.setVisibility(View.VISIBLE);
			summaryBaseBinding.valueTwoText.setText("( " + subscriptionPackage.getCategory().getCode() + " )");
			summaryBaseBinding.valueFiveText.setText("( " + subscriptionPackage.getCategory().getCode() + " )");
			summaryBaseBinding.valueTwoText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		} catch (Exception e) {
			e.printStackTrace();
		}

		binding.selectedSubscriptionContainer.addView(summaryBaseBinding.getRoot());
	}

	/**
	 * Only RESULT_OK is handled. Any other result, such as a cancelled gateway screen, shows
	 * nothing and leaves this screen open, as does an OK result without a "paymentResponse" extra.
	 * Any exception while parsing or building dialogs is caught by the outer catch and printed.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			try {
				if (data.getStringExtra("paymentResponse") != null) {
					final PaymentResultResponsePojo paymentResultResponsePojo = new Gson().fromJson(data.getStringExtra("paymentResponse"), PaymentResultResponsePojo.class);

					// A success whose userInfo is null shows no dialog and does not finish, so the
					// user stays on this screen.
					if (paymentResultResponsePojo.isPaymentSucceeded()) {
						if (paymentResultResponsePojo.getUserInfo() != null) {
							try {
								CleverTapEvent.builder(this)
										.addPaymentResultEventProperty(subscriptionPackage, paymentResultResponsePojo.getPaymentGetwayName(), true)
										.build()
										.triggerEvent();
							} catch (Exception ignored) {
							}
							// Setting the dialog non-cancelable below makes its button the only
							// way out, and that button always ends with finish().
							Dialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.ClickListener(

							) {
								@Override
								public void onClickBtn() {


									// For the gateway name "stripe", in any case, the current time
									// in milliseconds becomes the reference. For other gateways
									// the reference is read from the nested userInfo path, and it
									// stays "NA" if any link in that path is null or throws.
									if (paymentResultResponsePojo.getPaymentGetwayName().equalsIgnoreCase("stripe")) {
										// postSticky keeps the last event of this type in
										// EventBus, so a subscriber that registers after this
										// activity finishes still receives it.
										EventBus.getDefault().postSticky(new UserSubscriptionSuccess("" + System.currentTimeMillis(), paymentResultResponsePojo.getPaymentGetwayName(), subscriptionPackage));
									} else {
										try {
											String pgReferenceId = "NA";
											try {

												pgReferenceId = paymentResultResponsePojo.getUserInfo().getConsumerSubscription().getPaymentReference().getPaymentGatewayRefID();
											} catch (Exception e) {

											}
											EventBus.getDefault().postSticky(new UserSubscriptionSuccess(pgReferenceId, paymentResultResponsePojo.getPaymentGetwayName(), subscriptionPackage));
										} catch (Exception e) {

										}
									}
									// finish() runs whether or not posting the event succeeded,
									// because the post is inside its own try.
									finish();
								}
							});
							confirmDialog.setCancelable(false);
							confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
							confirmDialog.show();
						}
					} else {

						try {
							CleverTapEvent.builder(this)
									.addPaymentResultEventProperty(subscriptionPackage, paymentResultResponsePojo.getPaymentGetwayName(), false)
									.build()
									.triggerEvent();
						} catch (Exception ignored) {
						}

						// On failure both buttons finish this activity; "yes" first opens the
						// support screen.
						Dialog yesNoDialog = new YesNoDialog(this, new YesNoDialog.YesNoListener() {
							@Override
							public void onNoClicked() {
								finish();
							}

							@Override
							public void onYesClicked() {
								startActivity(new Intent(PaymentGatewaysDialogActivity.this, SupportScreenNewActivity.class));
								finish();
							}
						});
						// Non-cancelable, so back or an outside tap cannot dismiss it; only a
						// button closes the screen.
						yesNoDialog.setCancelable(false);
						yesNoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						yesNoDialog.show();
						// The failure analytics are logged after the dialog is shown; an exception
						// in them is swallowed by their own catch.
						logFailedPurchaseEvent(paymentResultResponsePojo);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/*firebase purchase fail event*/
	private void logFailedPurchaseEvent(PaymentResultResponsePojo paymentResultResponsePojo){
		// Logs a "PaymentFailed" Firebase event with the gateway name and, when a package exists,
		// its id, title, listed price, a fixed "ANDROID" variant and the gateway again as the
		// category. The currency is added only when both the category and its code are non-null.
		// It then sends the matching Facebook event.
		try {
			Bundle params = new Bundle();

			FirebaseAnalytics fbAnalytics = FirebaseAnalytics.getInstance(this);

			params.putString("PaymentGateway", paymentResultResponsePojo.getPaymentGetwayName());
			if(subscriptionPackage !=null){
				if(subscriptionPackage.getCategory() !=null && subscriptionPackage.getCategory().getCode()!=null){
					params.putString("currency",subscriptionPackage.getCategory().getCode());
				}
				params.putString("item_id", subscriptionPackage.getId());
				params.putString("item_name", subscriptionPackage.getTitle());
				params.putDouble("value", subscriptionPackage.getListedPrice());
				params.putString("item_variant", "ANDROID");
				params.putString("item_category", paymentResultResponsePojo.getPaymentGetwayName());
			}
			// logEvent is called even when subscriptionPackage is null, with just the gateway name
			// in the bundle.
			fbAnalytics.logEvent("PaymentFailed", params);
			logFailedPurchaseEventFB(paymentResultResponsePojo);

		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/*purchase fail FB event*/
	private void logFailedPurchaseEventFB(PaymentResultResponsePojo paymentResultResponsePojo){
		// Builds a fresh Bundle with the same keys as the Firebase version and logs it through a
		// new Facebook logger. An exception is printed and dropped, so it never reaches the
		// Firebase caller.
		try {
			AppEventsLogger fb_logger= AppEventsLogger.newLogger(this);

			Bundle params = new Bundle();

			FirebaseAnalytics fbAnalytics = FirebaseAnalytics.getInstance(this);

			params.putString("PaymentGateway", paymentResultResponsePojo.getPaymentGetwayName());
			if(subscriptionPackage !=null){
				if(subscriptionPackage.getCategory() !=null && subscriptionPackage.getCategory().getCode()!=null){
					params.putString("currency",subscriptionPackage.getCategory().getCode());
				}
				params.putString("item_id", subscriptionPackage.getId());
				params.putString("item_name", subscriptionPackage.getTitle());
				params.putDouble("value", subscriptionPackage.getListedPrice());
				params.putString("item_variant", "ANDROID");
				params.putString("item_category", paymentResultResponsePojo.getPaymentGetwayName());
			}
			fb_logger.logEvent("PaymentFailed", params);

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/*firebase*/
	private void logStartCheckoutEvent(SubscriptionPackage subscriptionPackage){
		// Logs the standard BEGIN_CHECKOUT event with id, name, listed price, currency code and a
		// fixed variant. A null category throws while the bundle is being built, which also skips
		// the Facebook call below because it sits in the same try.
		try {
			FirebaseAnalytics fbAnalytics = FirebaseAnalytics.getInstance(this);
			Bundle params = new Bundle();
			params.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getId());
			params.putString(FirebaseAnalytics.Param.ITEM_NAME,subscriptionPackage.getTitle());
			params.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
			params.putString(FirebaseAnalytics.Param.CURRENCY, subscriptionPackage.getCategory().getCode());
			params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");

			fbAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params);

			logStartCheckoutEventFB(subscriptionPackage);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/*FB*/
	private void logStartCheckoutEventFB(SubscriptionPackage subscriptionPackage){
		// Sends Facebook's initiated-checkout event, passing the listed price as the event's
		// value-to-sum and the title, id and currency code as parameters. A null category throws
		// here and is only printed.
		try {
			AppEventsLogger fb_logger= AppEventsLogger.newLogger(this);

			Bundle params = new Bundle();
			params.putString("fb_content_type", subscriptionPackage.getTitle());
			params.putString("fb_content_id", subscriptionPackage.getId());
			params.putString("fb_currency", subscriptionPackage.getCategory().getCode());
			fb_logger.logEvent("fb_mobile_initiated_checkout",subscriptionPackage.getListedPrice(),params);

		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
