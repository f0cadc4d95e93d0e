/*
 * Stand-in for Braintree's Android SDK v2 (see com.braintreepayments.api.BraintreeFragment): the
 * base of results such as Venmo's or Visa Checkout's; the PayPal flow never sends one.
 */
package com.braintreepayments.api.models;

public abstract class BraintreePaymentResult {
}
