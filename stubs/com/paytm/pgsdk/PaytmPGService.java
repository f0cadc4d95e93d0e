/*
 * Stand-in for the Paytm payment SDK's legacy PG service (com.paytm.pgsdk; not served here):
 * initialize keeps the order; startPaymentTransaction would open Paytm's web checkout, which
 * can't run here, so on the main thread a moment later it reports the transaction cancelled through
 * onTransactionCancel, with a TXN_FAILURE response bundle, as Paytm does when the user leaves the
 * checkout. Nothing is ever paid. Only a test may turn the outcome to paid (onTransactionResponse
 * with a TXN_SUCCESS bundle), with setTestOutcomePaid(true); nothing in src/main sets it.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class PaytmPGService {

    private static volatile boolean testOutcomePaid;
    private static int transactionCounter;

    private final boolean production;
    private PaytmOrder order;

    private PaytmPGService(boolean production) {
        this.production = production;
    }

    /** Test hook: false (the default) ends every transaction cancelled; true ends it paid. */
    public static void setTestOutcomePaid(boolean paid) {
        testOutcomePaid = paid;
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService(true);
    }

    public static PaytmPGService getStagingService() {
        return new PaytmPGService(false);
    }

    public synchronized void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
                                                     boolean sendAllChecksumResponseParamsToPG,
                                                     final PaytmPaymentTransactionCallback callback) {
        if (order == null) {
            throw new IllegalStateException("PaytmPGService.initialize() must be called first");
        }
        final Map<String, String> params = order.getRequestParamMap();
        deliver(params, callback);
    }

    /** Posts the transaction's end to the main thread, the way the SDK's checkout reports it. */
    static void deliver(final Map<String, String> params, final PaytmPaymentTransactionCallback callback) {
        final boolean paid = testOutcomePaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                Bundle response = new Bundle();
                putIfPresent(response, "ORDERID", params.get("ORDER_ID"));
                putIfPresent(response, "MID", params.get("MID"));
                putIfPresent(response, "TXNAMOUNT", params.get("TXN_AMOUNT"));
                putIfPresent(response, "CURRENCY", "INR");
                if (paid) {
                    response.putString("STATUS", "TXN_SUCCESS");
                    response.putString("RESPCODE", "01");
                    response.putString("RESPMSG", "Txn Success");
                    response.putString("TXNID", "TESTTXN" + nextTransactionNumber());
                    callback.onTransactionResponse(response);
                } else {
                    response.putString("STATUS", "TXN_FAILURE");
                    response.putString("RESPCODE", "141");
                    response.putString("RESPMSG", "User has not completed transaction.");
                    callback.onTransactionCancel("Transaction cancelled by user", response);
                }
            }
        });
    }

    private static synchronized int nextTransactionNumber() {
        return ++transactionCounter;
    }

    private static void putIfPresent(Bundle bundle, String key, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }
}
