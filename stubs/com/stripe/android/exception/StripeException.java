/*
 * Stand-in for the Stripe Android SDK (see com.stripe.android.Stripe): the base of its API errors.
 */
package com.stripe.android.exception;

public abstract class StripeException extends Exception {
    private final String requestId;
    private final Integer statusCode;

    public StripeException(String message, String requestId, Integer statusCode) {
        super(message);
        this.requestId = requestId;
        this.statusCode = statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
