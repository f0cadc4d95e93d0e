package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo;

/**
 * The redirectInfo of a PhonePe instrument response (PhonePe's pay-page redirect: the URL and the
 * HTTP method to open it with). The app reads no member of it.
 */
public class PhonePeResponseRedirectInfo {

    private String url;
    private String method;

    public PhonePeResponseRedirectInfo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
