/*
 * Holds the transaction token string that startPayment passes to the Paytm SDK.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.pojos;

public class PaytmBody {
    private String txnToken;

    public String getTxnToken() {
        return txnToken;
    }

    public void setTxnToken(String txnToken) {
        this.txnToken = txnToken;
    }
}
