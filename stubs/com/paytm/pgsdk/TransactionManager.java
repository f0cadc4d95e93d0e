/*
 * Stand-in for the Paytm All-in-One SDK's TransactionManager (com.paytm.pgsdk; not served here):
 * with app invoke on it would start the Paytm app, and without that app it opens Paytm's web
 * checkout; neither exists here, so startTransaction takes the web path and, on the main thread a
 * moment later, reports the transaction cancelled through the callback's onTransactionCancel (a
 * TXN_FAILURE response). Nothing is ever paid: the Activity result path (requestCode) is never
 * used. A test may turn the outcome to paid with PaytmPGService.setTestOutcomePaid(true).
 */
package com.paytm.pgsdk;

import android.app.Activity;

public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private boolean appInvokeEnabled;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void setAppInvokeEnabled(boolean enabled) {
        this.appInvokeEnabled = enabled;
    }

    public void startTransaction(Activity activity, int requestCode) {
        PaytmPGService.deliver(order.getRequestParamMap(), callback);
    }
}
