/*
 * Wraps the body that carries the transaction token; startPayment reads body, then token.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.pojos;

public class PaytmAllInTxnTokenResponse {
    private PaytmBody body;

    public PaytmBody getBody() {
        return body;
    }

    public void setBody(PaytmBody body) {
        this.body = body;
    }
}
