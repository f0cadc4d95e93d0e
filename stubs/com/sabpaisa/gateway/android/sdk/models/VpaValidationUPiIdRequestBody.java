/*
 * Stand-in for the SabPaisa payment SDK (not served here): a VPA (UPI ID) verification request.
 */
package com.sabpaisa.gateway.android.sdk.models;

public class VpaValidationUPiIdRequestBody {
    private String vpa;
    private String upiHandle;

    public VpaValidationUPiIdRequestBody(String vpa, String upiHandle) {
        this.vpa = vpa;
        this.upiHandle = upiHandle;
    }

    public String getVpa() { return vpa; }
    public String getUpiHandle() { return upiHandle; }
}
