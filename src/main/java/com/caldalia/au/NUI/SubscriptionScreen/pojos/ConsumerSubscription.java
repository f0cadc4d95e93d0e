/*
 * Describes one subscription held by a consumer: its package, the payment reference, start and end
 * times and current SubscriptionStatus. All state sits in private fields behind unchecked getters
 * and setters, so a new object has null references and adminGenerated false until set.
 */
package com.caldalia.au.NUI.SubscriptionScreen.pojos;

public class ConsumerSubscription {

    /**
     * Primitive boolean, so it reads false when never set, unlike the other fields, which read
     * null.
     */
    private boolean adminGenerated;
    private String consumerId;
    private PaymentReference paymentReference;
    /**
     * Start and end times are Strings; this class neither parses nor orders them, so an end
     * earlier than its start is not caught here.
     */
    private String subscriptionEndDateTime;
    private SubscriptionPackage subscriptionPackage;
    private String subscriptionStartDateTime;
    /**
     * Null until set, so a switch on this value needs a null check first or it throws
     * NullPointerException.
     */
    private SubscriptionStatus subscriptionStatus;

    public boolean isAdminGenerated() {
        return adminGenerated;
    }

    public void setAdminGenerated(boolean adminGenerated) {
        this.adminGenerated = adminGenerated;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public PaymentReference getPaymentReference() {
        return paymentReference;
    }

    public void setPaymentReference(PaymentReference paymentReference) {
        this.paymentReference = paymentReference;
    }

    public String getSubscriptionEndDateTime() {
        return subscriptionEndDateTime;
    }

    public void setSubscriptionEndDateTime(String subscriptionEndDateTime) {
        this.subscriptionEndDateTime = subscriptionEndDateTime;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }

    public String getSubscriptionStartDateTime() {
        return subscriptionStartDateTime;
    }

    public void setSubscriptionStartDateTime(String subscriptionStartDateTime) {
        this.subscriptionStartDateTime = subscriptionStartDateTime;
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
