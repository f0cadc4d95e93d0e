/*
 * Pairs a consumer order with the QR-code reply that belongs to it, so both travel as one object;
 * it only stores and returns the two references.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PaytmQRCodePrepareOrderResponse {

    private ConsumerOrder consumerOrder;
    private PaytmQrCodeResponse paytmQrCodeResponse;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public PaytmQrCodeResponse getPaytmQrCodeResponse() {
        return paytmQrCodeResponse;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setPaytmQrCodeResponse(PaytmQrCodeResponse paytmQrCodeResponse) {
        this.paytmQrCodeResponse = paytmQrCodeResponse;
    }

}
