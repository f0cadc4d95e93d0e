/*
 * Stand-in for the Stripe Android SDK (see com.stripe.android.Stripe): any other API failure.
 */
package com.stripe.android.exception;

public class APIException extends StripeException {
    public APIException(String message, String requestId, Integer statusCode) {
        super(message, requestId, statusCode);
    }
}
