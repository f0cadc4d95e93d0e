/*
 * Stand-in for the SabPaisa payment SDK (not served here): a pay mode of the client's checkout (1 debit card,
 * 2 credit card, 3 net banking, 4 cash, 5 E-NEFT, 6 UPI ID, 7 wallet, 8 QR, 10 IMPS, 12 RuPay debit,
 * 13 E-RTGS, 14 RuPay credit, 15 UPI intent).
 */
package com.sabpaisa.gateway.android.sdk.models;

public class PayMode {
    private Integer paymodeId;
    private String paymodeName;
    private String paymodeCode;
    private Boolean performanceFlag;
    private Boolean active;

    public PayMode(Integer paymodeId, String paymodeName, String paymodeCode, Boolean performanceFlag, Boolean active) {
        this.paymodeId = paymodeId;
        this.paymodeName = paymodeName;
        this.paymodeCode = paymodeCode;
        this.performanceFlag = performanceFlag;
        this.active = active;
    }

    public Integer getPaymodeId() { return paymodeId; }
    public String getPaymodeName() { return paymodeName; }
    public String getPaymodeCode() { return paymodeCode; }
    /** True while the mode performs poorly; the screens then show a notice and do not offer it. */
    public Boolean getPerformanceFlag() { return performanceFlag; }
    public Boolean getActive() { return active; }
}
