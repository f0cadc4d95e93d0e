/*
 * Holds the server's reply to the prepare-order call, which Gson fills by the serialized names:
 * the client token that opens a Braintree session, and the consumer order whose id, amount and
 * currency drive the PayPal payment.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paypal.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PaypalOrderPojo {

    /**
     * Passed unchanged to BraintreeFragment.newInstance. If the reply lacks this key, the field
     * stays null.
     */
    @SerializedName("clientToken")
    @Expose
    private String clientToken;
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;

    /**
     * No args constructor for use in serialization
     * 
     */
    public PaypalOrderPojo() {
    }

    public String getClientToken() {
        return clientToken;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

}
