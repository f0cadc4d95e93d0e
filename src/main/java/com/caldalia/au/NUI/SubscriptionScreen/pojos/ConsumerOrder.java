/*
 * Holds one order: who placed it, the amount and currency in OrderDetails, the payment time and
 * gateway reference, and the SubscriptionPackage it concerns. Values are set and read through
 * plain accessors with no validation or conversion.
 */
package com.caldalia.au.NUI.SubscriptionScreen.pojos;

public class ConsumerOrder {

    private String consumerId;
    private String id;
    private OrderDetails orderDetails;
    /**
     * Kept as a String, so any date parsing or comparison is left to callers; PaymentReference has
     * its own paymentDateTime, and nothing here keeps the two in step.
     */
    private String paymentDateTime;
    private PaymentReference paymentReference;
    private SubscriptionPackage subscriptionPackage;

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    public PaymentReference getPaymentReference() {
        return paymentReference;
    }

    public void setPaymentReference(PaymentReference paymentReference) {
        this.paymentReference = paymentReference;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }
}
