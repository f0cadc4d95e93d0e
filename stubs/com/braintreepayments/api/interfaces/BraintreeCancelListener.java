/*
 * Stand-in for Braintree's Android SDK v2 (see com.braintreepayments.api.BraintreeFragment): told
 * when the user cancels a flow, with the flow's request code.
 */
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {
    void onCancel(int requestCode);
}
