/*
 * Stand-in for the SabPaisa payment SDK (not served here): the UPI intent links of a UPI transaction, one per
 * UPI app ("upi://pay?pa=...&pn=...").
 */
package com.sabpaisa.gateway.android.sdk.models;

public class IntentUPIResponseModel {
    private String gpay;
    private String phonepe;
    private String paytm;
    private String bhim;
    private String defaultIntent;

    public IntentUPIResponseModel(String gpay, String phonepe, String paytm, String bhim, String defaultIntent) {
        this.gpay = gpay;
        this.phonepe = phonepe;
        this.paytm = paytm;
        this.bhim = bhim;
        this.defaultIntent = defaultIntent;
    }

    public String getGpay() { return gpay; }
    public String getPhonepe() { return phonepe; }
    public String getPaytm() { return paytm; }
    public String getBhim() { return bhim; }
    /** The link for whatever UPI app the payer picks. */
    public String getDefault() { return defaultIntent; }
}
