/*
 * Carries one rental order as a plain bean: who ordered it (consumer id, username), which media,
 * its status, payment time and reference, order details and the pay-per-view pricing it was bought
 * at. It has no logic. Each getter returns the stored reference and each setter replaces it, so
 * callers share any map or nested object they hand in or read out.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.GoogleInAppPurchase.Pojos;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.OrderDetails;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.PaymentReference;

import java.util.TreeMap;

public class RentOrder {

    private String consumerId;
    /**
     * A TreeMap keeps extra-info keys in sorted string order, not insertion order, so a map of
     * another type has to be copied into a TreeMap before it can be set here.
     */
    private TreeMap<String,String> extraInfo;
    private String id;
    private String mediaId;
    private OrderDetails orderDetails;
    private String orderStatus;
    /**
     * This is the only field that sets this class apart from the RentOrder in the Paytm pojo
     * package, which otherwise has the same fields.
     */
    private PayPerViewPricing payPerViewPricing;
    /**
     * Payment time is a raw string, and nothing here checks or parses its format.
     */
    private String paymentDateTime;
    private PaymentReference paymentReference;
    private String titleYearSlug;
    private String username;

    public String getConsumerId() {
        return consumerId;
    }

    public TreeMap<String,String> getExtraInfo() {
        return extraInfo;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public PayPerViewPricing getPayPerViewPricing() {
        return payPerViewPricing;
    }

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    public PaymentReference getPaymentReference() {
        return paymentReference;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public String getUsername() {
        return username;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setExtraInfo(TreeMap<String,String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayPerViewPricing(PayPerViewPricing payPerViewPricing) {
        this.payPerViewPricing = payPerViewPricing;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    public void setPaymentReference(PaymentReference paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
