package app.upi.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.paytm.intentupi.common.ErrorCode;
import com.paytm.intentupi.common.PaymentListener;
import app.upi.intent.ui.NoPspFoundBottomSheet;

import com.paytm.intentupi.SdkManager;
import com.paytm.intentupi.activities.UpiOptionsActivity;

import java.util.List;

public class UpiPaymentRequest {
    /**
     * Receives validation errors; buildUpiUri throws NullPointerException if it is null, before
     * any check that would call it.
     */
    private PaymentListener listener;
    private String payeeVpa, payeeName, merchantCode, transactionRefId, merchantName, transactionNote,
            amount, minimumAmount, currencyCode, callbackUrl, upiUri, rawDeepLink;
    /**
     * Shared by startPayment, which sets the scheme and authority, and buildUpiUri, which appends
     * the query parameters.
     */
    private Uri.Builder uriBuilder = new Uri.Builder();

    /**
     * Returns true only when at least one browsable activity resolves a VIEW intent for upiUri, so
     * upiUri must already be set by buildUpiUri.
     */
    private boolean hasUpiHandler(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(upiUri));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);

        return !(list == null || list.size() == 0);
    }

    /**
     * Requires digits, a dot and exactly two decimal digits: "10.00" passes, while "10", "10.5"
     * and "10.005" fail.
     */
    private boolean isValidAmount(String amount) {
        return amount.matches("^\\d+\\.\\d{2}$");
    }

    /**
     * Passes when the string is non-empty, does not end with '@' and has exactly one '@':
     * "name@bank" gives atCount 1 and passes, while "a@b@c" gives 2 and fails.
     */
    private boolean isValidVpa(String vpa) {
        if (TextUtils.isEmpty(vpa) || vpa.endsWith("@")) {
            return false;
        }

        int atCount = 0;
        for (int i = 0; i < vpa.length(); i++) {
            char s = vpa.charAt(i);

            if (s == '@') {
                atCount++;
            }
        }

        return atCount == 1;
    }

    /**
     * Checks the deep link in the same order as buildUpiUri (pa, pn, mc, tr, am) and reports only
     * the first missing or malformed parameter; optional parameters are not inspected.
     */
    private boolean validateDeepLink(String uriString) {
        if (!uriString.startsWith("upi://pay?")) {
            listener.onError(ErrorCode.INVALID_PARAM, "Invalid Deeplink");
            return false;
        }

        Uri uri = Uri.parse(uriString);

        String upiVpa = uri.getQueryParameter("pa");
        if (TextUtils.isEmpty(upiVpa) || !isValidVpa(upiVpa)) {
            listener.onError(ErrorCode.INVALID_PARAM, "Invalid PayeeVpa");
            return false;
        }

        if (TextUtils.isEmpty(uri.getQueryParameter("pn"))) {
            listener.onError(ErrorCode.INVALID_PARAM, "Invalid PayeeName");
            return false;
        }

        if (TextUtils.isEmpty(uri.getQueryParameter("mc"))) {
            listener.onError(ErrorCode.INVALID_PARAM, "Invalid Merchant Code");
            return false;
        }

        if (TextUtils.isEmpty(uri.getQueryParameter("tr"))) {
            listener.onError(ErrorCode.INVALID_PARAM, "Invalid TransactionRefId");
            return false;
        }

        String amt = uri.getQueryParameter("am");
        if (TextUtils.isEmpty(amt) || !isValidAmount(amt)) {
            listener.onError(ErrorCode.INVALID_PARAM, "Invalid Amount");
            return false;
        }

        return true;
    }

    /**
     * A non-empty rawDeepLink takes precedence, and the individual field values are then ignored.
     */
    private boolean buildUpiUri() {
        if (listener == null) {
            throw new NullPointerException("SetPaytmUpiSdkListener cannot be null");
        }

        if (!TextUtils.isEmpty(rawDeepLink)) {
            if (validateDeepLink(rawDeepLink)) {
                upiUri = rawDeepLink;
                return true;
            } else {
                return false;
            }
        }

        // Each required field is checked just before it is appended, so a failure leaves the
        // parameters appended so far in uriBuilder.
        if (TextUtils.isEmpty(payeeVpa) || !isValidVpa(payeeVpa)) {
            listener.onError(ErrorCode.INVALID_PARAM, "Invalid PayeeVpa");
            return false;
        } else {
            uriBuilder.appendQueryParameter("pa", payeeVpa);

            if (TextUtils.isEmpty(payeeName)) {
                listener.onError(ErrorCode.INVALID_PARAM, "Invalid PayeeName");
                return false;
            }
            uriBuilder.appendQueryParameter("pn", payeeName);

            if (TextUtils.isEmpty(merchantCode)) {
                listener.onError(ErrorCode.INVALID_PARAM, "Invalid Merchant Code");
                return false;
            }
            uriBuilder.appendQueryParameter("mc", merchantCode);

            if (TextUtils.isEmpty(transactionRefId)) {
                listener.onError(ErrorCode.INVALID_PARAM, "Invalid TransactionRefId");
                return false;
            }
            uriBuilder.appendQueryParameter("tr", transactionRefId);

            if (amount == null || !isValidAmount(amount)) {
                listener.onError(ErrorCode.INVALID_PARAM, "Invalid Amount. It should be upto 2 decimal places");
                return false;
            } else {
                uriBuilder.appendQueryParameter("am", amount);

                // Optional values are appended only when non-empty, so null ones are simply left
                // out of the URI.
                if (!TextUtils.isEmpty(transactionNote)) {
                    uriBuilder.appendQueryParameter("tn", transactionNote);
                }

                if (!TextUtils.isEmpty(minimumAmount)) {
                    uriBuilder.appendQueryParameter("mam", minimumAmount);
                }

                if (!TextUtils.isEmpty(currencyCode)) {
                    uriBuilder.appendQueryParameter("cu", currencyCode);
                }

                if (!TextUtils.isEmpty(callbackUrl)) {
                    uriBuilder.appendQueryParameter("url", callbackUrl);
                }

                upiUri = uriBuilder.build().toString();
                return true;
            }
        }
    }

    public void startPayment(Context context) {
        // Must run before buildUpiUri, because the built URI takes its scheme and authority from
        // uriBuilder at that point.
        uriBuilder.scheme("upi").authority("pay");

        if (buildUpiUri()) {
            if (hasUpiHandler(context)) {
                Intent upiIntent = new Intent(context, UpiOptionsActivity.class);
                upiIntent.putExtra("data", upiUri);
                // The amount extra is the amount field, which is passed even when the URI came
                // from rawDeepLink.
                upiIntent.putExtra("amount", amount);
                context.startActivity(upiIntent);
            } else {
                try {
                    // Shown when no installed app can handle the URI; it is made non-cancelable so
                    // the user must act on it.
                    DialogFragment fragment = new NoPspFoundBottomSheet();
                    fragment.setCancelable(false);
                    ((AppCompatActivity) context).getSupportFragmentManager()
                            .beginTransaction()
                            .add(fragment, "NoPspFoundBottomSheet")
                            .commit();
                } catch (Exception e) {
                    // Also reached when context is not an AppCompatActivity, because the cast
                    // throws ClassCastException; a short toast then replaces the bottom sheet.
                    e.printStackTrace();
                    Toast.makeText(context, com.caldalia.au.R.string.paytm_intent_no_psp_title, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private UpiPaymentRequest(Builder builder) {
        this.listener = builder.listener;
        this.payeeVpa = builder.payeeVpa;
        this.payeeName = builder.payeeName;
        this.merchantCode = builder.merchantCode;
        this.transactionRefId = builder.transactionRefId;
        this.merchantName = builder.merchantName;
        this.transactionNote = builder.transactionNote;
        this.amount = builder.amount;
        this.minimumAmount = builder.minimumAmount;
        this.currencyCode = builder.currencyCode;
        this.callbackUrl = builder.callbackUrl;
        this.rawDeepLink = builder.rawDeepLink;

        // Registration happens at build time, not at startPayment, so every built request
        // registers its listener.
        SdkManager.getInstance().registerListener(listener);
    }

    public static class Builder {
        private PaymentListener listener;
        private String payeeVpa, payeeName, merchantCode, transactionRefId, merchantName,
                transactionNote;
        private String amount;
        private String minimumAmount, currencyCode, callbackUrl, rawDeepLink;

        /**
         * Takes the mandatory values; every other field stays null, and null optional values are
         * not added to the URI.
         */
        public Builder(String payeeVpa, String payeename, String merchantcode,
                       String transactionrefid, String amount, PaymentListener listener) {
            this.payeeVpa = payeeVpa;
            this.payeeName = payeename;
            this.merchantCode = merchantcode;
            this.transactionRefId = transactionrefid;
            this.amount = amount;
            this.listener = listener;
        }

        public UpiPaymentRequest build() {
            return new UpiPaymentRequest(this);
        }
    }
}
