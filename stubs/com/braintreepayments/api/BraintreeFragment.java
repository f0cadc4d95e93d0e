/*
 * Stand-in for Braintree's Android SDK v2 (com.braintreepayments.api:braintree; 2.22.0 is served,
 * but it pulls play-services-wallet, which is not, and its PayPal flow switches to a browser on
 * paypal.com that can't complete here, and the app calls PayPalAccountNonce.getPaymentId, which
 * 2.22.0 lacks): ties a payment flow to its Activity and the authorization (client token or
 * tokenization key). As in the SDK, the Activity gets the flow's callbacks when it implements the
 * listener interfaces (PaymentMethodNonceCreatedListener, BraintreeCancelListener,
 * BraintreeErrorListener, BraintreePaymentResultListener); more can be added with addListener.
 */
package com.braintreepayments.api;

import android.app.Activity;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeListener;

import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {
    private final Activity activity;
    private final String authorization;
    private final List<BraintreeListener> listeners = new ArrayList<>();

    private BraintreeFragment(Activity activity, String authorization) {
        this.activity = activity;
        this.authorization = authorization;
        if (activity instanceof BraintreeListener) {
            listeners.add((BraintreeListener) activity);
        }
    }

    public static BraintreeFragment newInstance(Activity activity, String authorization)
            throws InvalidArgumentException {
        if (activity == null) {
            throw new InvalidArgumentException("Activity is null");
        }
        if (authorization == null || authorization.trim().isEmpty()) {
            throw new InvalidArgumentException("Tokenization Key or client token was invalid.");
        }
        return new BraintreeFragment(activity, authorization);
    }

    public <T extends BraintreeListener> void addListener(T listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public <T extends BraintreeListener> void removeListener(T listener) {
        listeners.remove(listener);
    }

    public List<BraintreeListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    Activity getActivity() {
        return activity;
    }
}
