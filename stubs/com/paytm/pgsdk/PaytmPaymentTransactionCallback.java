/*
 * Stand-in for the Paytm payment SDK (com.paytm.pgsdk; not served here): the callback through which
 * a transaction started by PaytmPGService or TransactionManager reports its end. Only the methods
 * the app implements are declared.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {

    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String errorMessage);

    void someUIErrorOccurred(String errorMessage);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String errorMessage, Bundle inResponse);
}
