/*
 * Carries the backend's answer to the prepare-order request, which PhonePeActivity parses with
 * Gson. onOrderPrepared reads merchantId to initialise the PhonePe SDK and keeps
 * merchantTransactionId for the later status check. startPhonePeIntent builds the PhonePe request
 * from data, checksum and apiEndPoint. Fields have plain accessors with no validation.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PhonePeOrderPojo {
    /**
     * Passed to B2BPGRequestBuilder.setUrl as the endpoint the SDK calls.
     */
    private String apiEndPoint;
    /**
     * Sent to the builder together with data, unchanged.
     */
    private String checksum;
    private ConsumerOrder consumerOrder;
    /**
     * Passed to the builder's setData as received.
     */
    private String data;
    private String intentUrl;
    /**
     * The value PhonePe.init receives before any payment intent is requested.
     */
    private String merchantId;
    /**
     * Copied onto the activity, saved across recreation, and substituted into the status URL.
     */
    private String merchantTransactionId;
    private String redirectInfo;

    public String getApiEndPoint() {
        return apiEndPoint;
    }

    public String getChecksum() {
        return checksum;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public String getData() {
        return data;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public String getRedirectInfo() {
        return redirectInfo;
    }

    public void setApiEndPoint(String apiEndPoint) {
        this.apiEndPoint = apiEndPoint;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }

    public void setRedirectInfo(String redirectInfo) {
        this.redirectInfo = redirectInfo;
    }
}
