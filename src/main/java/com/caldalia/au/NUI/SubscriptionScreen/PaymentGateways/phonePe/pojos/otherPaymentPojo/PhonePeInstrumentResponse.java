/*
 * Holds the instrument part of a PhonePe order response: an intent URL, QR data, a redirect object
 * and a type string, as plain fields behind getters and setters with no checks.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo;

public class PhonePeInstrumentResponse {

    private String intentUrl;
    private String qrData;
    /**
     * A nested PhonePeResponseRedirectInfo object, unlike the plain string redirectInfo in
     * PhonePeOrderPojo.
     */
    private PhonePeResponseRedirectInfo redirectInfo;
    private String type;

    public String getIntentUrl() {
        return intentUrl;
    }

    public String getQrData() {
        return qrData;
    }

    public PhonePeResponseRedirectInfo getRedirectInfo() {
        return redirectInfo;
    }

    public String getType() {
        return type;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }

    public void setRedirectInfo(PhonePeResponseRedirectInfo redirectInfo) {
        this.redirectInfo = redirectInfo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
