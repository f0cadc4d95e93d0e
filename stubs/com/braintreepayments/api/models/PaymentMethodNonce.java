/*
 * Stand-in for Braintree's Android SDK v2 (see com.braintreepayments.api.BraintreeFragment): a
 * tokenized payment method, sent to the merchant's server to make the charge.
 */
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {
    protected String mNonce;
    protected String mDescription;

    public String getNonce() {
        return mNonce;
    }

    public String getDescription() {
        return mDescription;
    }

    public abstract String getTypeLabel();
}
