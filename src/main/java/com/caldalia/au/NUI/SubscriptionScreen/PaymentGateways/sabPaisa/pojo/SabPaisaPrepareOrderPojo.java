/*
 * Gson target for the whole prepare-order response. It pairs the ConsumerOrder with the
 * SabPaisaPaymentDetails, read from the keys "consumerOrder" and "sabPaisaPaymentDetails". The
 * activity parses the response body into this class and then reads only the payment details.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisa.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class SabPaisaPrepareOrderPojo {
    @SerializedName("consumerOrder")
    @Expose
    public ConsumerOrder consumerOrder;
    /**
     * Stays null if the response has no such key, and the activity chains calls onto it without a
     * null check.
     */
    @SerializedName("sabPaisaPaymentDetails")
    @Expose
    public SabPaisaPaymentDetails sabPaisaPaymentDetails;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public SabPaisaPaymentDetails getSabPaisaPaymentDetails() {
        return sabPaisaPaymentDetails;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setSabPaisaPaymentDetails(SabPaisaPaymentDetails sabPaisaPaymentDetails) {
        this.sabPaisaPaymentDetails = sabPaisaPaymentDetails;
    }
}
