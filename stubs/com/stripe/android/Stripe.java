/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, the PaymentIntentParams-era API;
 * not served here): the synchronous confirm and retrieve calls, which the app runs off the main
 * thread. No card is charged: both return the PaymentIntent with status "requires_source", what
 * Stripe answers when the card was declined and a new payment source is needed, so the app's own
 * failure handling runs. Only a test may make them return "succeeded", with
 * setTestOutcomePaid(true); nothing in src/main sets it.
 */
package com.stripe.android;

import android.content.Context;

import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentIntentParams;

public class Stripe {

    private static volatile boolean testOutcomePaid;

    private final String defaultPublishableKey;

    public Stripe(Context context, String publishableKey) {
        this.defaultPublishableKey = publishableKey;
    }

    /** Test hook: false (the default) declines every payment; true makes it succeed. */
    public static void setTestOutcomePaid(boolean paid) {
        testOutcomePaid = paid;
    }

    public PaymentIntent confirmPaymentIntentSynchronous(PaymentIntentParams params, String publishableKey)
            throws AuthenticationException, InvalidRequestException, APIConnectionException, APIException {
        return answer(params, publishableKey);
    }

    public PaymentIntent retrievePaymentIntentSynchronous(PaymentIntentParams params, String publishableKey)
            throws AuthenticationException, InvalidRequestException, APIConnectionException, APIException {
        return answer(params, publishableKey);
    }

    private PaymentIntent answer(PaymentIntentParams params, String publishableKey)
            throws AuthenticationException, InvalidRequestException {
        String key = publishableKey != null ? publishableKey : defaultPublishableKey;
        if (key == null || key.trim().isEmpty()) {
            throw new AuthenticationException("No API key provided.", null, 401);
        }
        if (params == null || params.getClientSecret() == null || params.getClientSecret().isEmpty()) {
            throw new InvalidRequestException("The PaymentIntent client secret is missing.", "client_secret", null, 400);
        }
        return new PaymentIntent(params.getClientSecret(), testOutcomePaid ? "succeeded" : "requires_source", null);
    }
}
