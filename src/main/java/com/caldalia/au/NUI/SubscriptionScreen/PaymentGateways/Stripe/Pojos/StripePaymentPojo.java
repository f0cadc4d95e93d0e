/*
 * Holds a payment reply that pairs a consumer order with two values for the Stripe client, mapped
 * by Gson through the serialized names; the getters and setters only read and write the public
 * fields.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Stripe.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class StripePaymentPojo {

    @SerializedName("consumerOrder")
    @Expose
    public ConsumerOrder consumerOrder;
    @SerializedName("stripeClientSecret")
    @Expose
    public String stripeClientSecret;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, list,
     * string or number, instead of a specific class.
     */
    @SerializedName("stripeClientSession")
    @Expose
    public Object stripeClientSession;


    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public String getStripeClientSecret() {
        return stripeClientSecret;
    }

    public Object getStripeClientSession() {
        return stripeClientSession;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setStripeClientSecret(String stripeClientSecret) {
        this.stripeClientSecret = stripeClientSecret;
    }

    public void setStripeClientSession(Object stripeClientSession) {
        this.stripeClientSession = stripeClientSession;
    }
}
