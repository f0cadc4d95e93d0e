/*
 * Holds the header of a reply: signature, client id, version and response timestamp, each kept as
 * a string and set or read through plain accessors with no validation or conversion.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

public class HeadResponse {

    private String signature;
    private String clientId;
    private String version;
    /**
     * Stays an unparsed string, so any date handling is left to callers.
     */
    private String responseTimestamp;

    public String getClientId() {
        return clientId;
    }

    public String getResponseTimestamp() {
        return responseTimestamp;
    }

    public String getSignature() {
        return signature;
    }

    public String getVersion() {
        return version;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setResponseTimestamp(String responseTimestamp) {
        this.responseTimestamp = responseTimestamp;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
