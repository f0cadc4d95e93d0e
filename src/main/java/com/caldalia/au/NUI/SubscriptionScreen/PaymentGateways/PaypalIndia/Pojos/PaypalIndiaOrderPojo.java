/*
 * Gson-mapped holder for a prepare-order reply that carries a client token and the consumer order;
 * Gson fills both fields from the JSON keys named in their annotations, and the getters and
 * setters only read and replace them.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PaypalIndiaOrderPojo {
    @SerializedName("clientToken")
    @Expose
    private String clientToken;
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }
}
