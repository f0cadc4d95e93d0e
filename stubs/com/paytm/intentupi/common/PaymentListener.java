/*
 * Stand-in for Paytm's intent-UPI SDK (com.paytm.intentupi; not served here): how a UPI payment
 * reports back. onTransactionComplete only says the UPI app returned; the merchant's server decides
 * whether anything was paid.
 */
package com.paytm.intentupi.common;

public interface PaymentListener {
    void onTransactionComplete();

    void onError(ErrorCode errorCode, String errorMessage);
}
