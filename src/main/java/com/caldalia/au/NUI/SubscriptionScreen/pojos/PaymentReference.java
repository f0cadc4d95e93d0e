/*
 * Records which payment gateway handled a payment, the gateway's reference id for it and the
 * payment time, all as Strings behind plain accessors.
 */
package com.caldalia.au.NUI.SubscriptionScreen.pojos;

public class PaymentReference {

    private String paymentDateTime;
    /**
     * No format is enforced on these strings; whatever is set is returned as is, including null.
     */
    private String paymentGatewayName;
    private String paymentGatewayRefID;

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public void setPaymentGatewayName(String paymentGatewayName) {
        this.paymentGatewayName = paymentGatewayName;
    }

    public String getPaymentGatewayRefID() {
        return paymentGatewayRefID;
    }

    public void setPaymentGatewayRefID(String paymentGatewayRefID) {
        this.paymentGatewayRefID = paymentGatewayRefID;
    }
}
