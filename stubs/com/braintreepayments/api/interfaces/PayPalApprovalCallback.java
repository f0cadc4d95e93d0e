/*
 * Stand-in for Braintree's Android SDK v2 (see com.braintreepayments.api.BraintreeFragment): how a
 * merchant's own PayPal approval handler reports back (the app's app.network.ResultHandler takes it).
 */
package com.braintreepayments.api.interfaces;

import android.content.Intent;

public interface PayPalApprovalCallback {
    void onComplete(Intent data);

    void onCancel();
}
