/*
 * Collects a coupon code and checks it with the server before handing the result to a
 * CouponListener. On apply, onCreate rejects an empty field, or disables the apply button and
 * calls validateCoupon, which queues an authorized GET through the shared Volley queue. The
 * response and error callbacks either show an error on the code layout and re-enable the button,
 * or pass the verified code and its subscription package to the listener. Cancelling dismisses the
 * dialog and calls onCancel, and any typing clears a shown error.
 */
package app.dialogs2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.CouponCode;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.swagat.edittextcustomlayout.EditTextCustomLayout;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CouponDialog extends Dialog {

    Button cancelButton;
    Button applyButton;
    EditText codeInput;
    /**
     * Receives every error spannable shown by this dialog; each edit of codeInput hides it again
     * through setErrorEnable(false).
     */
    EditTextCustomLayout codeLayout;

    TextView titleView;

    /**
     * Called directly for a valid code and for cancel, so it must be non-null.
     */
    private CouponListener listener;

    /** Shown instead of the styled default title when a caller passes one. */
    private String title;

    /**
     * Supplies strings, colors, assets, the locale and the OAuth token; only the request queue
     * uses getContext() instead.
     */
    public Activity activity;

    /**
     * Leaves title null, so onCreate builds the styled default title.
     */
    public CouponDialog(Activity activity, CouponListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Passing a null title behaves the same as the two-argument constructor.
     */
    public CouponDialog(Activity activity, String title, CouponListener listener) {
        this(activity, listener);
        this.title = title;
    }

    /**
     * Builds the default title from the loyalty_credit_applied string. For English, character 0
     * gets the RockSalt font and accent color, and characters 1 to the end get Exo2-Medium and the
     * primary text color; for a 10-character string the spans cover [0,1) and [1,10). Every other
     * language gets only the primary color over the whole string.
     */
    private SpannableString buildTitle() {
        String course = activity.getString(R.string.loyalty_credit_applied);
        SpannableString spannableString = new SpannableString(course);
        if (LocaleUtils.getLanguage(activity).equalsIgnoreCase("en")) {
            // First character handled differently
            CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(
                    TypefaceUtils.load(activity.getAssets(), "fonts/RockSalt.ttf"));
            // The English branch needs a string of at least one character, since setSpan rejects
            // an end beyond the text length.
            spannableString.setSpan(typefaceSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(
                            activity.getResources().getColor(R.color.accentColor)), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(
                            activity.getResources().getColor(R.color.textColorPrimary)), 1,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            CalligraphyTypefaceSpan typefaceSpan1 = new CalligraphyTypefaceSpan(
                    TypefaceUtils.load(activity.getAssets(), "fonts/Exo2-Medium.ttf"));
            spannableString.setSpan(typefaceSpan1, 1, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            spannableString.setSpan(new ForegroundColorSpan(
                            activity.getResources().getColor(R.color.textColorPrimary)), 0,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return spannableString;
    }

    /**
     * Substitutes the code into the validateCouponUrl format string and queues a bodyless GET
     * tagged Validate_coupon; the outcome arrives on one of the two listeners below.
     */
    private void validateCoupon(String code) {
        String url = String.format(com.caldalia.au.CommonUtils.ApiUrls.validateCouponUrl, code);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            // Any exception from parsing or from the checks below, such as a null
                            // status or a missing card batch, falls into the catch and shows the
                            // generic failure message.
                            CouponCode couponCode = gson.fromJson(response.toString(),
                                    CouponCode.class);

                            // Status is matched case-insensitively: USED and EXPIRED show their
                            // own messages and re-enable apply so another code can be tried, and
                            // any other status is treated as valid.
                            if (couponCode.getScratchCodeStatus().equalsIgnoreCase("USED")) {
                                codeLayout.setErrorSpannable(AppUtils.buildErrorSpannable(activity,
                                        activity.getString(R.string.coupon_apply_used)));
                                applyButton.setEnabled(true);
                            } else if (couponCode.getScratchCodeStatus()
                                    .equalsIgnoreCase("EXPIRED")) {
                                codeLayout.setErrorSpannable(AppUtils.buildErrorSpannable(activity,
                                        activity.getString(R.string.coupon_apply_expired)));
                                applyButton.setEnabled(true);
                            } else {
                                // On success the apply button stays disabled and the dialog stays
                                // open; the listener decides what follows.
                                listener.onVerified(couponCode.getGeneratedCode(),
                                        couponCode.getCouponCardBatch().getSubscriptionPackage());
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                            codeLayout.setErrorSpannable(AppUtils.buildErrorSpannable(activity,
                                    activity.getString(R.string.coupon_apply_failed)));
                            applyButton.setEnabled(true);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Re-enabled before anything else, so every failure leaves the button usable,
                // including one with no network response, which shows no message at all.
                applyButton.setEnabled(true);
                if (error == null || error.networkResponse == null) {
                    return;

                }
                String resBody = null;
                try {
                    // Only a 400 with a body shows a message: the body is decoded as UTF-8, parsed
                    // as VolleyErrorPojo, and the error's field name is displayed. Other status
                    // codes leave the field without an error, and parse failures are only printed.
                    switch (error.networkResponse.statusCode) {
                        case 400:
                            if (error.networkResponse.data != null) {
                                resBody = new String(error.networkResponse.data, "UTF-8");
                                Log.e("ll", resBody);
                                VolleyErrorPojo volleyErrorPojo = new Gson().fromJson(resBody,
                                        VolleyErrorPojo.class);
                                codeLayout.setErrorSpannable(
                                        AppUtils.buildErrorSpannable(activity, volleyErrorPojo.getError().getFieldName()));
                            }
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // The access token is fetched from OauthTokenHelper whenever the headers are
                // built, not cached in the dialog.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization",
                        "bearer " + OauthTokenHelper.getToken(activity).getAccessToken());
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getContext())
                .addToRequestQueue(jsonObjectRequest, "Validate_coupon");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkout_loyalty_dialog);

        applyButton = findViewById(R.id.btn_apply);
        codeInput = findViewById(R.id.et_pincode);

        codeLayout = findViewById(R.id.til_pincode);
        cancelButton = findViewById(R.id.cancel);
        titleView = findViewById(R.id.title_tv);
        // A caller-supplied title replaces the styled default, so buildTitle runs only when title
        // is null.
        titleView.setText(title != null ? title : buildTitle());


        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty field shows the coupon hint as the error and sends nothing;
                // whitespace-only text counts as non-empty and is sent.
                if (codeInput.getText().toString().equals("")) {
                    codeLayout.setErrorSpannable(AppUtils.buildErrorSpannable(activity,
                            activity.getString(R.string.coupon_hint)));
                    return;
                }
                // Disabling first prevents a second request while one is in flight; the failure
                // paths above turn it back on.
                applyButton.setEnabled(false);
                validateCoupon(codeInput.getText().toString());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses before calling onCancel, whose default implementation does nothing.
                dismiss();
                listener.onCancel();
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Hides any error as soon as the user edits the code, whether it came from
                // validation or the empty-field check.
                codeLayout.setErrorEnable(false);
            }
        });
    }

    /**
     * Listener notified when a coupon code has been verified.
     */
    public interface CouponListener {

        /**
         * On verified.
         *
         * @param code the code
         * @param subscription the subscription
         */
        void onVerified(String code, SubscriptionPackage subscription);

        /**
         * On cancel: the cancel button closed the dialog.
         */
        default void onCancel() {
        }
    }
}
