/*
 * Stand-in for the SabPaisa payment SDK (not served here): the outcome of a payment, handed to the
 * merchant app's IPaymentSuccessCallBack (the app posts it to its server as JSON).
 */
package com.sabpaisa.gateway.android.sdk.models;

import java.io.Serializable;

public class TransactionResponsesModel implements Serializable {
    private String payerName;
    private String payerEmail;
    private String payerMobile;
    private String sabpaisaTxnId;
    private String clientTxnId;
    private String payerAddress;
    private String clientCode;
    private String statusCode;
    private String bankName;
    private String bankMessage;
    private String bankErrorCode;
    private String status;
    private String sabpaisaMessage;
    private String sabpaisaErrorCode;
    private String paymentMode;
    private String bankTxnId;
    private String transDate;
    private String challanNumber;
    private String paidAmount;
    private String amount;
    private String amountType;
    private String udf1;
    private String udf2;
    private String udf3;
    private String udf4;
    private String udf5;
    private String udf6;
    private String udf7;
    private String udf8;
    private String udf9;
    private String udf10;
    private String udf11;
    private String udf12;
    private String udf13;
    private String udf14;
    private String udf15;
    private String udf16;
    private String udf17;
    private String udf18;
    private String udf19;
    private String udf20;

    public TransactionResponsesModel() {
    }

    public TransactionResponsesModel(
            String payerName, String payerEmail, String payerMobile, String sabpaisaTxnId,
            String clientTxnId, String payerAddress, String clientCode, String statusCode, String bankName,
            String bankMessage, String bankErrorCode, String status, String sabpaisaMessage,
            String sabpaisaErrorCode, String paymentMode, String bankTxnId, String transDate,
            String challanNumber, String paidAmount, String amount, String amountType, String udf1,
            String udf2, String udf3, String udf4, String udf5, String udf6, String udf7, String udf8,
            String udf9, String udf10, String udf11, String udf12, String udf13, String udf14, String udf15,
            String udf16, String udf17, String udf18, String udf19, String udf20) {
        this.payerName = payerName;
        this.payerEmail = payerEmail;
        this.payerMobile = payerMobile;
        this.sabpaisaTxnId = sabpaisaTxnId;
        this.clientTxnId = clientTxnId;
        this.payerAddress = payerAddress;
        this.clientCode = clientCode;
        this.statusCode = statusCode;
        this.bankName = bankName;
        this.bankMessage = bankMessage;
        this.bankErrorCode = bankErrorCode;
        this.status = status;
        this.sabpaisaMessage = sabpaisaMessage;
        this.sabpaisaErrorCode = sabpaisaErrorCode;
        this.paymentMode = paymentMode;
        this.bankTxnId = bankTxnId;
        this.transDate = transDate;
        this.challanNumber = challanNumber;
        this.paidAmount = paidAmount;
        this.amount = amount;
        this.amountType = amountType;
        this.udf1 = udf1;
        this.udf2 = udf2;
        this.udf3 = udf3;
        this.udf4 = udf4;
        this.udf5 = udf5;
        this.udf6 = udf6;
        this.udf7 = udf7;
        this.udf8 = udf8;
        this.udf9 = udf9;
        this.udf10 = udf10;
        this.udf11 = udf11;
        this.udf12 = udf12;
        this.udf13 = udf13;
        this.udf14 = udf14;
        this.udf15 = udf15;
        this.udf16 = udf16;
        this.udf17 = udf17;
        this.udf18 = udf18;
        this.udf19 = udf19;
        this.udf20 = udf20;
    }

    public String getClientTxnId() { return clientTxnId; }
    public String getClientCode() { return clientCode; }
    public String getStatusCode() { return statusCode; }
    public String getStatus() { return status; }
    public String getSabpaisaMessage() { return sabpaisaMessage; }
    public String getTransDate() { return transDate; }
    public String getAmount() { return amount; }

    public void setPayerName(String payerName) { this.payerName = payerName; }
    public void setPayerEmail(String payerEmail) { this.payerEmail = payerEmail; }
    public void setPayerMobile(String payerMobile) { this.payerMobile = payerMobile; }
    public void setClientTxnId(String clientTxnId) { this.clientTxnId = clientTxnId; }
    public void setClientCode(String clientCode) { this.clientCode = clientCode; }
    public void setStatusCode(String statusCode) { this.statusCode = statusCode; }
    public void setStatus(String status) { this.status = status; }
    public void setSabpaisaMessage(String sabpaisaMessage) { this.sabpaisaMessage = sabpaisaMessage; }
    public void setPaymentMode(String paymentMode) { this.paymentMode = paymentMode; }
    public void setTransDate(String transDate) { this.transDate = transDate; }
    public void setPaidAmount(String paidAmount) { this.paidAmount = paidAmount; }
    public void setAmount(String amount) { this.amount = amount; }
    public void setAmountType(String amountType) { this.amountType = amountType; }
}
