/*
 * Gson model for the prepare-order response read by MobikwikPaymentActivity: mobikwikParams
 * carries the HTML payment form loaded into the WebView, and consumerOrder supplies the order id
 * the activity keeps. Either field is null when its key is absent.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class MobikwikPaymentPojo {
    @SerializedName("mobikwikParams")
    @Expose
    private String mobikwikParams;
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public String getMobikwikParams() {
        return mobikwikParams;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setMobikwikParams(String mobikwikParams) {
        this.mobikwikParams = mobikwikParams;
    }
}
