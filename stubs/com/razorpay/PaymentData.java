/*
 * Stand-in for Razorpay Checkout (see Checkout): what a checkout reports about its payment.
 */
package com.razorpay;

import java.io.Serializable;

public class PaymentData implements Serializable {
    private String paymentId;
    private String orderId;
    private String signature;
    private String userEmail;
    private String userContact;

    public String getPaymentId() {
        return paymentId;
    }

    void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSignature() {
        return signature;
    }

    void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserEmail() {
        return userEmail;
    }

    void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserContact() {
        return userContact;
    }

    void setUserContact(String userContact) {
        this.userContact = userContact;
    }
}
