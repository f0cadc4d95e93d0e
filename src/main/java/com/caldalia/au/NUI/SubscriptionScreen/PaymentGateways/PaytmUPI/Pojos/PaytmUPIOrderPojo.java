/*
 * Gson model of the order details the server returns for a Paytm UPI payment: a checksum hash, the
 * consumer order, a map of request parameters, and the merchant code, payee name and VPA. Each
 * field is tied to its JSON key through @SerializedName and marked with @Expose, so it is still
 * read and written when Gson is built to skip unexposed fields. The getters and setters only read
 * and assign their field, with no checks or defaults, so any value can come back null if the JSON
 * lacks its key.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

import java.util.HashMap;

public class PaytmUPIOrderPojo {

    @SerializedName("checksumHash")
    @Expose
    private String checksumHash;
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;
    /**
     * String-to-string parameter map taken as one JSON object; the setter stores the caller's map
     * reference rather than a copy.
     */
    @SerializedName("paytmParams")
    @Expose
    private HashMap<String, String> paytmParams;
    @SerializedName("paytmUPImerchantCode")
    @Expose
    private String paytmUPImerchantCode;
    @SerializedName("paytmUPIpayeeName")
    @Expose
    private String paytmUPIpayeeName;
    @SerializedName("paytmUPIpayeeVpa")
    @Expose
    private String paytmUPIpayeeVpa;

    public String getChecksumHash() {
        return checksumHash;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public HashMap<String, String> getPaytmParams() {
        return paytmParams;
    }

    public String getPaytmUPImerchantCode() {
        return paytmUPImerchantCode;
    }

    public String getPaytmUPIpayeeName() {
        return paytmUPIpayeeName;
    }

    public String getPaytmUPIpayeeVpa() {
        return paytmUPIpayeeVpa;
    }

    public void setChecksumHash(String checksumHash) {
        this.checksumHash = checksumHash;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setPaytmParams(HashMap<String, String> paytmParams) {
        this.paytmParams = paytmParams;
    }

    public void setPaytmUPImerchantCode(String paytmUPImerchantCode) {
        this.paytmUPImerchantCode = paytmUPImerchantCode;
    }

    public void setPaytmUPIpayeeName(String paytmUPIpayeeName) {
        this.paytmUPIpayeeName = paytmUPIpayeeName;
    }

    public void setPaytmUPIpayeeVpa(String paytmUPIpayeeVpa) {
        this.paytmUPIpayeeVpa = paytmUPIpayeeVpa;
    }
}
