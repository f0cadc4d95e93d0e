/*
 * Holds the server's prepared-order reply for the Paytm flow, which startPayment reads to build
 * the SDK order from the mid, the callback URL, the nested transaction token and the consumer
 * order's id and amount. The getters and setters only read and write the fields.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.pojos;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PaytmAllInOneOrderPojo {
    private String mid;
    private String callbackurl;
    /**
     * Without annotations Gson maps by field name, so the JSON key must be spelled
     * paymtmAllInTxnTokenResponse exactly.
     */
    private PaytmAllInTxnTokenResponse paymtmAllInTxnTokenResponse;
    private ConsumerOrder consumerOrder;

    public String getMid() {
        return mid;
    }

    public String getCallbackurl() {
        return callbackurl;
    }

    public PaytmAllInTxnTokenResponse getPaymtmAllInTxnTokenResponse() {
        return paymtmAllInTxnTokenResponse;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    public void setPaymtmAllInTxnTokenResponse(PaytmAllInTxnTokenResponse paymtmAllInTxnTokenResponse) {
        this.paymtmAllInTxnTokenResponse = paymtmAllInTxnTokenResponse;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }
}
