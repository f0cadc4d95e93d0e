/*
 * Stand-in for the Stripe Android SDK (see com.stripe.android.Stripe): a missing or wrong API key.
 */
package com.stripe.android.exception;

public class AuthenticationException extends StripeException {
    public AuthenticationException(String message, String requestId, Integer statusCode) {
        super(message, requestId, statusCode);
    }
}
