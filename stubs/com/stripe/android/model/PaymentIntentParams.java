/*
 * Stand-in for the Stripe Android SDK (see com.stripe.android.Stripe): the parameters for
 * confirming a PaymentIntent with a new source, or for retrieving one, by its client secret.
 */
package com.stripe.android.model;

public class PaymentIntentParams {
    private final String clientSecret;
    private final SourceParams sourceParams;
    private final String returnUrl;

    private PaymentIntentParams(String clientSecret, SourceParams sourceParams, String returnUrl) {
        this.clientSecret = clientSecret;
        this.sourceParams = sourceParams;
        this.returnUrl = returnUrl;
    }

    public static PaymentIntentParams createConfirmPaymentIntentWithSourceDataParams(
            SourceParams sourceParams, String clientSecret, String returnUrl) {
        return new PaymentIntentParams(clientSecret, sourceParams, returnUrl);
    }

    public static PaymentIntentParams createRetrievePaymentIntentParams(String clientSecret) {
        return new PaymentIntentParams(clientSecret, null, null);
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public SourceParams getSourceParams() {
        return sourceParams;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
