/*
 * Stand-in for the SabPaisa payment SDK (not served here): what the SDK's UPI module reports about a
 * payment handed to a UPI app.
 */
package com.sabpaisa.gateway.android.sdk.upipaymentmodule.listeners;

import com.sabpaisa.gateway.android.sdk.upipaymentmodule.models.TransactionDetails;

public interface PaymentCallbackListener {
    void onSuccess(TransactionDetails transactionDetails);

    void onFailure();

    /** The UPI app took the payment but has no outcome yet: the status is to be asked later. */
    void onPending();
}
