/*
 * Stand-in for the SabPaisa payment SDK (not served here): the bank or wallet behind an active mapping.
 */
package com.sabpaisa.gateway.android.sdk.models;

public class Endpoint {
    private Integer bankId;
    private String bankName;
    private String bankLogoUrl;

    public Endpoint(Integer bankId, String bankName, String bankLogoUrl) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankLogoUrl = bankLogoUrl;
    }

    public Integer getBankId() { return bankId; }
    public String getBankName() { return bankName; }
    /** Null in the stand-in's modes, so no logo is fetched from anywhere. */
    public String getBankLogoUrl() { return bankLogoUrl; }
}
