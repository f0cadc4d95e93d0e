/*
 * Stand-in for Braintree's Android SDK v2 (see BraintreeFragment): the PayPal one-time payment. The
 * SDK would switch to PayPal in a browser; here no PayPal account approves anything, so on the main
 * thread a moment later the flow reports the user's cancel, onCancel(BraintreeRequestCodes.PAYPAL),
 * to the fragment's BraintreeCancelListeners, as when the user closes the PayPal page. Nothing is
 * ever paid. Only a test may make it deliver a PayPalAccountNonce instead, with
 * setTestOutcomePaid(true); nothing in src/main sets it.
 */
package com.braintreepayments.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {

    /** The request code Braintree reports a PayPal flow under (BraintreeRequestCodes.PAYPAL). */
    public static final int PAYPAL_REQUEST_CODE = 13591;

    private static volatile boolean testOutcomePaid;
    private static int nonceCounter;

    /** Test hook: false (the default) ends every PayPal flow cancelled; true ends it with a nonce. */
    public static void setTestOutcomePaid(boolean paid) {
        testOutcomePaid = paid;
    }

    public static void requestOneTimePayment(final BraintreeFragment fragment, final PayPalRequest request) {
        final boolean paid = testOutcomePaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = fragment.getActivity();
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                if (paid) {
                    PayPalAccountNonce nonce = PayPalAccountNonce.forTest("test-paypal-nonce-" + nextNonce(),
                            "PAYID-TEST" + nonceCounter);
                    for (BraintreeListener listener : fragment.getListeners()) {
                        if (listener instanceof PaymentMethodNonceCreatedListener) {
                            ((PaymentMethodNonceCreatedListener) listener).onPaymentMethodNonceCreated(nonce);
                        }
                    }
                    return;
                }
                for (BraintreeListener listener : fragment.getListeners()) {
                    if (listener instanceof BraintreeCancelListener) {
                        ((BraintreeCancelListener) listener).onCancel(PAYPAL_REQUEST_CODE);
                    }
                }
            }
        });
    }

    private static synchronized int nextNonce() {
        return ++nonceCounter;
    }
}
