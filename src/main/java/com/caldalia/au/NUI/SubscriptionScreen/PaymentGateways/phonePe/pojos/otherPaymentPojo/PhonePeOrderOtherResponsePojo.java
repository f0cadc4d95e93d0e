package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

/**
 * Response of the PhonePe QR prepare-order call: the app's order and PhonePe's answer, whose
 * instrument response carries the QR data.
 */
public class PhonePeOrderOtherResponsePojo {

    private ConsumerOrder consumerOrder;
    private PhonePeOrderResponseData data;

    public PhonePeOrderOtherResponsePojo() {
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public PhonePeOrderResponseData getData() {
        return data;
    }

    public void setData(PhonePeOrderResponseData data) {
        this.data = data;
    }
}
