/*
 * Stand-in for the Stripe Android SDK (see com.stripe.android.Stripe): Stripe could not be reached.
 */
package com.stripe.android.exception;

public class APIConnectionException extends StripeException {
    public APIConnectionException(String message) {
        super(message, null, 0);
    }
}
