/*
 * Stand-in for the SabPaisa payment SDK (not served here): the body of a payment request (cards, net banking,
 * UPI, wallets, QR): client, payer, amount, pay mode, endpoint and, for cards, the card.
 */
package com.sabpaisa.gateway.android.sdk.models;

public class CreditCardRequest {
    private Long clientId;
    private Double paidAmount;
    private String programId;
    private String clientTxnId;
    private String clientName;
    private String clientCode;
    private Double requestAmount;
    private String payerEmail;
    private String payerMobile;
    private String amountType;
    private PayMode payMode;
    private Endpoint endPoint;
    private String ipAddress;
    private String channel;
    private CardBean cardBean;
    private Boolean binUpdateFlag;
    private Double donationAmount;
    private String deviceInfo;
    private String udf1;

    public CreditCardRequest(Long clientId, Double paidAmount, String programId, String clientTxnId, String clientName,
                             String clientCode, Double requestAmount, String payerEmail, String payerMobile,
                             String amountType, PayMode payMode, Endpoint endPoint, String ipAddress, String channel,
                             CardBean cardBean, Boolean binUpdateFlag) {
        this(clientId, paidAmount, programId, clientTxnId, clientName, clientCode, requestAmount, payerEmail,
                payerMobile, amountType, payMode, endPoint, ipAddress, channel, cardBean, binUpdateFlag, 0.0, null);
    }

    public CreditCardRequest(Long clientId, Double paidAmount, String programId, String clientTxnId, String clientName,
                             String clientCode, Double requestAmount, String payerEmail, String payerMobile,
                             String amountType, PayMode payMode, Endpoint endPoint, String ipAddress, String channel,
                             CardBean cardBean, Boolean binUpdateFlag, Double donationAmount, String deviceInfo) {
        this.clientId = clientId;
        this.paidAmount = paidAmount;
        this.programId = programId;
        this.clientTxnId = clientTxnId;
        this.clientName = clientName;
        this.clientCode = clientCode;
        this.requestAmount = requestAmount;
        this.payerEmail = payerEmail;
        this.payerMobile = payerMobile;
        this.amountType = amountType;
        this.payMode = payMode;
        this.endPoint = endPoint;
        this.ipAddress = ipAddress;
        this.channel = channel;
        this.cardBean = cardBean;
        this.binUpdateFlag = binUpdateFlag;
        this.donationAmount = donationAmount;
        this.deviceInfo = deviceInfo;
    }

    public Long getClientId() { return clientId; }
    public Double getPaidAmount() { return paidAmount; }
    public void setPaidAmount(Double paidAmount) { this.paidAmount = paidAmount; }
    public String getClientTxnId() { return clientTxnId; }
    public String getClientCode() { return clientCode; }
    public Double getRequestAmount() { return requestAmount; }
    public String getAmountType() { return amountType; }
    public PayMode getPayMode() { return payMode; }
    public void setPayMode(PayMode payMode) { this.payMode = payMode; }
    public Endpoint getEndPoint() { return endPoint; }
    public void setEndPoint(Endpoint endPoint) { this.endPoint = endPoint; }
    public CardBean getCardBean() { return cardBean; }
    public Boolean getBinUpdateFlag() { return binUpdateFlag; }
    public void setBinUpdateFlag(Boolean binUpdateFlag) { this.binUpdateFlag = binUpdateFlag; }
    public Double getDonationAmount() { return donationAmount; }
    /** The payer's VPA on UPI ID payments. */
    public String getUdf1() { return udf1; }
    public void setUdf1(String udf1) { this.udf1 = udf1; }
}
