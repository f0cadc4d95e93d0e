package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojos;

/**
 * The Razorpay order created by the prepare-order call: the checkout opens on orderId for amount
 * (in the smallest unit of currency, e.g. paise) and shows name as the merchant name.
 */
public class RazorpayOrder {

    private String orderId;
    private String currency;
    private int amount;
    private String name;

    public RazorpayOrder() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
