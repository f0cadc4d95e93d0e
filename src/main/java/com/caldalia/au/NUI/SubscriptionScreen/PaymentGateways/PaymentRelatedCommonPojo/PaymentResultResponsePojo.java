/*
 * Carries the outcome of a payment flow back to the screen that started it. Each PayPal activity
 * here fills one in, turns it into JSON and returns it as the "paymentResponse" result extra.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo;

import com.caldalia.au.NUI.CommonPojos.UserInfo;

public class PaymentResultResponsePojo {
    private boolean paymentSucceeded;
    /**
     * The activities shown set this to "PAYPAL" or "PAYPAL_INDIA", so one result format serves
     * both flows.
     */
    private String paymentGetwayName;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private UserInfo userInfo;

    public String getPaymentGetwayName() {
        return paymentGetwayName;
    }

    public void setPaymentGetwayName(String paymentGetwayName) {
        this.paymentGetwayName = paymentGetwayName;
    }

    public boolean isPaymentSucceeded() {
        return paymentSucceeded;
    }

    public void setPaymentSucceeded(boolean paymentSucceeded) {
        this.paymentSucceeded = paymentSucceeded;
    }

}
