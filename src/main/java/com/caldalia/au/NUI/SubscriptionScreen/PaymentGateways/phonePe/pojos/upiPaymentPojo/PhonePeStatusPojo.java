package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo;

/**
 * Status of a PhonePe payment as the status-check call returns it. The payment counts as made
 * only when success is true and code is "PAYMENT_SUCCESS".
 */
public class PhonePeStatusPojo {

    private boolean success;
    private String code;

    public PhonePeStatusPojo() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
