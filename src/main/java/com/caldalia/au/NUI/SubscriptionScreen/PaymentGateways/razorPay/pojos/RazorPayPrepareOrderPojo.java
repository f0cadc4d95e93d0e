/*
 * Holds the prepare-order response as Gson deserializes it. The consumer order's id is kept for
 * verification, and the gateway order supplies the checkout's currency, amount and id. Either
 * field stays null when the JSON lacks it.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojos;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class RazorPayPrepareOrderPojo {

    private ConsumerOrder consumerOrder;
    private RazorpayOrder razorpayOrder;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public RazorpayOrder getRazorpayOrder() {
        return razorpayOrder;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setRazorpayOrder(RazorpayOrder razorpayOrder) {
        this.razorpayOrder = razorpayOrder;
    }
}
