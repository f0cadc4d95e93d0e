/*
 * Carries the money side of an order: the amount, its currency and the ids tying it to a consumer
 * and an order.
 */
package com.caldalia.au.NUI.SubscriptionScreen.pojos;

public class OrderDetails {

    /**
     * Boxed Double, so it can be null when unset; unboxing it into a double without a check throws
     * NullPointerException.
     */
    private Double amount;
    private String consumerId;
    private String currency;
    private String orderId;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
