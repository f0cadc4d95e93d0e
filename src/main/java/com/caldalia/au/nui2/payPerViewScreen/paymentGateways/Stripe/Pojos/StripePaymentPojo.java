/*
 * Holds a payment response deserialized by Gson: the consumer order, the Stripe client secret and
 * a client session value. Each public field is tied to its JSON key by @Expose and
 * @SerializedName, and plain getters and setters expose the same fields.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Stripe.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class StripePaymentPojo {
    @Expose
    @SerializedName("consumerOrder")
    public ConsumerOrder consumerOrder;
    @Expose
    @SerializedName("stripeClientSecret")
    public String stripeClientSecret;
    @Expose
    @SerializedName("stripeClientSession")
    public Object stripeClientSession;

    public ConsumerOrder getConsumerOrder() {
        return this.consumerOrder;
    }

    public String getStripeClientSecret() {
        return this.stripeClientSecret;
    }

    public Object getStripeClientSession() {
        return this.stripeClientSession;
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
