/*
 * Plain holder pairing a user's name and ids and an order id with the ConsumerSubscription they
 * refer to. Every field is read and written only through its getter and setter with no checks, so
 * unset fields stay null.
 */
package com.caldalia.au.NUI.SubscriptionScreen.pojos;

public class ActiveSubscriptionsItem {

    private String consumerSubscriptionHistoryId;
    private String orderId;
    private String userName;
    private String userInfoId;
    /**
     * Nested subscription record; it reads null until setSubscription is called, so callers
     * reading its dates or status must check it first.
     */
    private ConsumerSubscription subscription;

    public String getConsumerSubscriptionHistoryId() {
        return consumerSubscriptionHistoryId;
    }

    public void setConsumerSubscriptionHistoryId(String consumerSubscriptionHistoryId) {
        this.consumerSubscriptionHistoryId = consumerSubscriptionHistoryId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ConsumerSubscription getSubscription() {
        return subscription;
    }

    public void setSubscription(ConsumerSubscription subscription) {
        this.subscription = subscription;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
