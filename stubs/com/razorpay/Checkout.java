/*
 * Stand-in for Razorpay Checkout (com.razorpay:checkout; 1.6.33 is served, but its Checkout opens
 * a web checkout on api.razorpay.com that can't load or complete here): open() takes the options
 * and, on the main thread a moment later, reports the payment as cancelled by the user to the
 * Activity's PaymentResultWithDataListener or PaymentResultListener, as the real SDK does when
 * the user closes the checkout. Nothing is ever paid. Only a test may turn the outcome to paid,
 * with setTestOutcomePaid(true); nothing in src/main sets it.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;

    /** Test hook: false (the default) ends every checkout cancelled; true ends it paid. */
    private static volatile boolean testOutcomePaid;
    private static int paymentCounter;

    private String keyId;
    private int imageResId;

    public static void setTestOutcomePaid(boolean paid) {
        testOutcomePaid = paid;
    }

    /** The real SDK checks the manifest and its keys here; the stand-in has nothing to check. */
    public static void sdkCheckIntegration(Activity activity) {
    }

    public final void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public final void setImage(int imageResId) {
        this.imageResId = imageResId;
    }

    public final void open(final Activity activity, final JSONObject options) {
        final JSONObject opts = options == null ? new JSONObject() : options;
        final boolean paid = testOutcomePaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                PaymentData data = new PaymentData();
                data.setOrderId(opts.optString("order_id", null));
                data.setUserEmail(opts.optString("prefill.email", null));
                data.setUserContact(opts.optString("prefill.contact", null));
                if (paid) {
                    String paymentId = "pay_test_" + (++paymentCounter);
                    data.setPaymentId(paymentId);
                    data.setSignature("test_signature");
                    if (activity instanceof PaymentResultWithDataListener) {
                        ((PaymentResultWithDataListener) activity).onPaymentSuccess(paymentId, data);
                    } else if (activity instanceof PaymentResultListener) {
                        ((PaymentResultListener) activity).onPaymentSuccess(paymentId);
                    }
                    return;
                }
                String description = cancelledDescription();
                if (activity instanceof PaymentResultWithDataListener) {
                    ((PaymentResultWithDataListener) activity).onPaymentError(PAYMENT_CANCELED, description, data);
                } else if (activity instanceof PaymentResultListener) {
                    ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED, description);
                }
            }
        });
    }

    private static String cancelledDescription() {
        try {
            JSONObject error = new JSONObject();
            error.put("code", "BAD_REQUEST_ERROR");
            error.put("description", "Payment processing cancelled by user");
            error.put("source", "customer");
            error.put("reason", "payment_cancelled");
            return new JSONObject().put("error", error).toString();
        } catch (JSONException e) {
            return "Payment processing cancelled by user";
        }
    }
}
