/*
 * Stand-in for PayPal One Touch (com.paypal.android.sdk:paypal-one-touch, Braintree v2's PayPal
 * part; see com.braintreepayments.api.BraintreeFragment): a PayPal approval request, as a merchant's
 * own approval handler receives it (the app's app.network.ResultHandler takes it). Nothing builds one
 * here.
 */
package com.paypal.android.sdk.onetouch.core;

public abstract class Request {
}
