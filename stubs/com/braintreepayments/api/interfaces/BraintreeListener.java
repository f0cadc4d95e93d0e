/*
 * Stand-in for Braintree's Android SDK v2 (see com.braintreepayments.api.BraintreeFragment): the
 * marker of every listener a BraintreeFragment reports to.
 */
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
