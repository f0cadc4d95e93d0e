/*
 * Runs the subscription screen and receives Razorpay payment results. onCreate loads the layout,
 * binds views with ButterKnife and styles the toolbar title. It then reads the optional
 * warningMessageForType extra into warningType, shows a slide-in warning banner and logs a
 * Firebase event for three known types, and places a SubscribeFragment in the container. A failed
 * payment shows a non-cancelable yes/no dialog whose yes opens the support screen. A successful
 * payment shows a confirm dialog whose button posts a UserSubscriptionSuccess on the default
 * EventBus. The banner view's visibility is the shared state that keeps a second warning from
 * starting while one is showing.
 */
package com.caldalia.au.NUI.SubscriptionScreen;
import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.dialogs2.ConfirmDialog;
import app.dialogs2.YesNoDialog;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CommonEnums;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.fragments.SubscribeFragment;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import com.caldalia.au.nui2.supportScreen.SupportScreenActivity;
import com.razorpay.PaymentResultListener;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import wrapper.ContextWrapperUtils;

public class SubscriptionScreenActivityNew extends AppCompatActivity implements PaymentResultListener {

    /**
     * Stays empty unless onCreate finds the extra, and never becomes null because onCreate assigns
     * only a non-null extra.
     */
    String warningType = "";
	@BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;
    /**
     * Banner container; GONE means no warning is showing, and showWarningWindow checks that state
     * before starting a new one.
     */
    @BindView(R.id.WarningincMiniWindow12)
    View WarningincMiniWindow12;

    /**
     * Matches warningType against the toString of three CommonEnums values; an empty or
     * unrecognized value shows nothing and logs nothing. Each branch puts a medium typeface over
     * the whole text, then adds bold and neonPink from a fixed character offset, shows the banner
     * and logs its own EventType.
     */
    private void showSubscriptionWarning() {
        if (warningType.equals("")) {
            return;
        } else if (warningType.equals(CommonEnums.DOWNLOAD_SUBS.toString())) {
            SpannableString spannableString = new SpannableString(getString(R.string.download_subscription_warning));
            CalligraphyTypefaceSpan mediumSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf"));
            CalligraphyTypefaceSpan boldSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf"));
            spannableString.setSpan(mediumSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offsets are fixed character indices into the resolved string, with the end
            // exclusive. For a 30-character message, bold and neonPink cover indices 20 to 29, and
            // setSpan throws IndexOutOfBoundsException if the text is shorter than 20 characters.
            spannableString.setSpan(boldSpan, 20, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neonPink)), 20, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showWarningWindow(spannableString);
            logNotSubscribedErrors("SubscribeToDownload");
        } else if (warningType.equals(CommonEnums.CONTINUE_WATCHING_SUBS.toString())) {
            SpannableString spannableString = new SpannableString(getString(R.string.watch_again_subscription_warning));
            CalligraphyTypefaceSpan mediumSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf"));
            CalligraphyTypefaceSpan boldSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf"));
            spannableString.setSpan(mediumSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same pattern starting at index 58, so this message must be at least 58 characters
            // long.
            spannableString.setSpan(boldSpan, 58, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neonPink)), 58, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showWarningWindow(spannableString);
            logNotSubscribedErrors("SubscribeToWatchAgain");
        } else if (warningType.equals(CommonEnums.SKIP_FINISHED.toString())) {
            SpannableString spannableString = new SpannableString(getString(R.string.subscription_warning));
            CalligraphyTypefaceSpan mediumSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf"));
            CalligraphyTypefaceSpan boldSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf"));
            spannableString.setSpan(mediumSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Here the highlight is a fixed window. Because the end is exclusive, indices 7 to 15
            // (nine characters) get bold and neonPink, and the text must be at least 16 characters
            // long.
            spannableString.setSpan(boldSpan, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neonPink)), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showWarningWindow(spannableString);
            logNotSubscribedErrors("SubscribeToWatch");
        }
    }

    /**
     * Logs a TrialOver Firebase event with the login state, the subscription status and the given
     * EventType, then subscribes the device to one FCM topic and unsubscribes it from two others.
     * The status is NA when no OAuth token exists and NotSubscribed when the stored user has no
     * subscription or no status; otherwise it is the status enum's name. Any exception, such as
     * stored user JSON that does not yield a UserInfo, is printed and skips every step after it,
     * including the event and the topic calls.
     */
    private void logNotSubscribedErrors(String eventType) {
        try {
            boolean isLoggedIn = false;
            String subscriptionStatus = "NA";
            if (OauthTokenHelper.getToken(this) != null) {
                isLoggedIn = true;
                // Logged-in users have their details read back as JSON from the preference stored
                // under ApiUrls.userDetailsHeader.
                String userinfo = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this);
                UserInfo userInfo = new Gson().fromJson(userinfo, UserInfo.class);
                subscriptionStatus = (userInfo.getConsumerSubscription() == null || userInfo.getConsumerSubscription().getSubscriptionStatus() == null) ? "NotSubscribed" : userInfo.getConsumerSubscription().getSubscriptionStatus().name();
            }

                Bundle bundle = new Bundle();
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

                bundle.putString("SubscriptionStatus", subscriptionStatus);
                bundle.putBoolean("IsLoggedIn", isLoggedIn);
                bundle.putString("EventType", eventType);
                mFirebaseAnalytics.logEvent("TrialOver", bundle);
                FirebaseMessaging.getInstance().subscribeToTopic("AndroidTrialOver_imli");
                FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_imli");
                FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_imli");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles the title only when the locale language is en. The first character gets RockSalt in
     * colorPrimary and the rest gets Exo2-Medium in white, so in a 12-character title index 0 is
     * styled one way and indices 1 to 11 the other. Other languages show the plain string. The
     * title must be at least one character long, since the first span ends at index 1.
     */
    private void setToolBarTitle() {
        SpannableString sb = new SpannableString(getString(R.string.subscription));
        if (LocaleUtils.getLanguage(this).equalsIgnoreCase("en")) {
            CalligraphyTypefaceSpan firstLetterSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/RockSalt.ttf"));
            sb.setSpan(firstLetterSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            CalligraphyTypefaceSpan rest = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf"));
            sb.setSpan(rest, 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        tvToolBarTitle.setText(sb);
    }

    /**
     * Wraps the base context through LocaleUtils.applyLocale and ContextWrapperUtils.wrap before
     * super stores it, so every later resource lookup in this activity goes through the wrapped
     * context.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ContextWrapperUtils.wrap(LocaleUtils.applyLocale(base)));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_screen_new);
        // Binding must follow setContentView and come before setToolBarTitle and
        // showSubscriptionWarning, which use the bound title and banner views.
        ButterKnife.bind(this);
        setToolBarTitle();

        // A missing extra keeps warningType empty, and the banner step then does nothing.
        if (getIntent().getStringExtra("warningMessageForType") != null)
            warningType = getIntent().getStringExtra("warningMessageForType");

        showSubscriptionWarning();

        //showing subscription fragment
        SubscribeFragment fragment = new SubscribeFragment();
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container holds and adds this one under the tag
        // HOME_FRAGMENT; commit schedules the change rather than running it at once.
        fm.replace(R.id.FL_SubscriptionContainer, fragment, "HOME_FRAGMENT");
        fm.commit();

    }

    /**
     * Called by Razorpay with an error code and a description. Shows a yes/no dialog where yes
     * opens SupportScreenActivity and no adds nothing of its own, then logs both values under the
     * tag Error.
     */
    public void onPaymentError(int i, String s) {

        Dialog errorDialog = new YesNoDialog(this, new YesNoDialog.YesNoListener() {
            @Override
            public void onYesClicked() {
                startActivity(new Intent(SubscriptionScreenActivityNew.this, SupportScreenActivity.class));
            }

            @Override
            public void onNoClicked() {

            }
        });

        // Back presses and outside taps don't dismiss the dialog, so the user has to answer it.
        errorDialog.setCancelable(false);
        // A transparent window background means only the dialog's own layout is drawn, without the
        // default window frame.
        errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        errorDialog.show();


        Log.e("Error", s);
        Log.e("Error", i + "");
    }

    /**
     * Nothing is passed on until the user taps the confirm button. Then a UserSubscriptionSuccess
     * with the payment id and "RAZORPAY" goes to EventBus.getDefault().post.
     */
    public void onPaymentSuccess(String razorPayid) {
        //razor Payment is successful
        final String paymentId = razorPayid;
        Dialog successDialog = new ConfirmDialog(SubscriptionScreenActivityNew.this, new ConfirmDialog.ClickListener() {
            @Override
            public void onClickBtn() {
                EventBus.getDefault().post(new UserSubscriptionSuccess(paymentId, "RAZORPAY"));
            }
        });
        // Back presses and outside taps can't close this dialog.
        successDialog.setCancelable(false);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        successDialog.show();
    }
    /**
     * ButterKnife binds this method to iv_back; finish ends this activity and returns to the
     * previous screen.
     */
    @OnClick(R.id.iv_back)
    protected void setBackBtn() {
        finish();
    }
    /**
     * Shows the text in the banner for 4000 ms, then slides it out. Calls made while the banner is
     * visible are dropped: with calls at 0 s and 2 s only the first appears, and a call after 4 s
     * can show again. The Handler uses the calling thread's looper, so this must run on the main
     * thread, as it does from onCreate.
     */
    public void showWarningWindow(SpannableString spannedText) {
        if (WarningincMiniWindow12.getVisibility() == View.GONE) {
            TextView tv = WarningincMiniWindow12.findViewById(R.id.WarningMessageincMiniWindow12);
            tv.setText(spannedText);
            final Animation show = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top);
            final Animation hide = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top);
            WarningincMiniWindow12.startAnimation(show);
            WarningincMiniWindow12.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    WarningincMiniWindow12.startAnimation(hide);
                    // Setting GONE as the slide-out starts lets the next warning pass the
                    // visibility check at the top.
                    WarningincMiniWindow12.setVisibility(View.GONE);
                }
            }, 4000);
        }
    }



}
