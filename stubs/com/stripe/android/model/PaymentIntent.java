/*
 * Stand-in for the Stripe Android SDK (see com.stripe.android.Stripe): a PaymentIntent's status
 * ("requires_source", "requires_source_action", "succeeded", ...) and, when the bank asks for 3-D
 * Secure, the URL to send the user to (a String, as the app passes it on).
 */
package com.stripe.android.model;

public class PaymentIntent {
    private final String clientSecret;
    private final String status;
    private final String redirectUrl;

    public PaymentIntent(String clientSecret, String status, String redirectUrl) {
        this.clientSecret = clientSecret;
        this.status = status;
        this.redirectUrl = redirectUrl;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getStatus() {
        return status;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
