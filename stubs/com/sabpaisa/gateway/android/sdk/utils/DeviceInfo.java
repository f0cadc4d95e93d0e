/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's helpers for the payer's device
 * description, logos and fees.
 */
package com.sabpaisa.gateway.android.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.caldalia.au.R;
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping;
import com.sabpaisa.gateway.android.sdk.models.FeeList;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The device description a payment request carries. */
    public static String deviceId() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Shows the bundled logo for a key (a card brand, a UPI app or a wallet, in lower case) and says
     * whether there was one; for any other key, such as a bank id, the image is left as it is.
     */
    public static boolean loadIcon(Context context, ImageView imageView, String key) {
        int logo = logoFor(key == null ? "" : key.toLowerCase());
        if (logo == 0 || imageView == null) {
            return false;
        }
        imageView.setImageResource(logo);
        return true;
    }

    private static int logoFor(String key) {
        switch (key) {
            case "visa": return R.drawable.visa;
            case "mastercard": return R.drawable.mastercard;
            case "rupay": return R.drawable.rupay_icon;
            case "amex": return R.drawable.amex_icon;
            case "maestro": return R.drawable.maestro;
            case "discover": return R.drawable.discover;
            case "unionpay": return R.drawable.unionpay;
            case "jcb": return R.drawable.jcb_card;
            case "googlepay": return R.drawable.ic_googlepay_logo;
            case "phonepe": return R.drawable.phone_pay_logo;
            case "paytm": return R.drawable.paytm_logo;
            case "bhim": return R.drawable.ic_bhim_logo;
            case "default": return R.drawable.upi_svg;
            default: return 0;
        }
    }

    /**
     * The amount to pay in a fee slab: the request amount plus the slab's convenience fee (a fixed
     * sum, or a percentage of the request amount), to two decimals. 500 with a 2 % slab gives 510.00.
     */
    public static BigDecimal calculateFee(FeeList slab, PaymentDetailsModel details, ActiveMapping mapping) {
        BigDecimal amount = BigDecimal.valueOf(details.getRequestAmount() == null ? 0.0 : details.getRequestAmount());
        BigDecimal fee = BigDecimal.valueOf(slab.getConvenienceFee());
        if (slab.getPercentage()) {
            fee = amount.multiply(fee).divide(BigDecimal.valueOf(100));
        }
        return amount.add(fee).setScale(2, RoundingMode.HALF_UP);
    }
}
