/*
 * Gson-mapped reply to the Paytm prepare-order request: paytmParams holds the key-value pairs that
 * PaytmActivity hands to the SDK's PaytmOrder. The reply also carries the consumer order and a
 * checksum string, each read from the JSON key in its annotation.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paytm.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

import java.util.HashMap;

public class PaytmOrderPojo {
    /**
     * Gson fills this map from a JSON object whose values are read as strings.
     */
    @SerializedName("paytmParams")
    @Expose
    private HashMap<String,String> paytmParams;
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;
    @SerializedName("checksumHash")
    @Expose
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }

    public void setChecksumHash(String checksumHash) {
        this.checksumHash = checksumHash;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public HashMap<String, String> getPaytmParams() {
        return paytmParams;
    }

    public void setPaytmParams(HashMap<String, String> paytmParams) {
        this.paytmParams = paytmParams;
    }
}
