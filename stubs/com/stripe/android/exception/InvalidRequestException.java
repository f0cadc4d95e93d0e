/*
 * Stand-in for the Stripe Android SDK (see com.stripe.android.Stripe): a request with bad parameters.
 */
package com.stripe.android.exception;

public class InvalidRequestException extends StripeException {
    private final String param;

    public InvalidRequestException(String message, String param, String requestId, Integer statusCode) {
        super(message, requestId, statusCode);
        this.param = param;
    }

    public String getParam() {
        return param;
    }
}
