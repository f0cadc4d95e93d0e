/*
 * Stand-in for Braintree's Android SDK v2 (see com.braintreepayments.api.BraintreeFragment): the
 * nonce of an approved PayPal account, with the payer's details. getPaymentId is what the app reads
 * for the PayPal payment id. Only the PayPal stand-in's test path makes one.
 */
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {
    private String email;
    private String firstName;
    private String lastName;
    private String phone;
    private String payerId;
    private String paymentId;
    private PostalAddress billingAddress = new PostalAddress();

    public PayPalAccountNonce() {
    }

    /** Used by PayPal's test path (PayPal.setTestOutcomePaid). */
    public static PayPalAccountNonce forTest(String nonce, String paymentId) {
        PayPalAccountNonce result = new PayPalAccountNonce();
        result.mNonce = nonce;
        result.mDescription = "PayPal";
        result.paymentId = paymentId;
        result.payerId = "TESTPAYER";
        result.email = "payer@paypal.example";
        result.firstName = "Test";
        result.lastName = "Payer";
        return result;
    }

    @Override
    public String getTypeLabel() {
        return "PayPal";
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public PostalAddress getBillingAddress() {
        return billingAddress;
    }
}
