/*
 * Stand-in for the SabPaisa payment SDK (not served here): what a UPI app reported about a payment.
 */
package com.sabpaisa.gateway.android.sdk.upipaymentmodule.models;

public class TransactionDetails {
    public enum TransactionStatus { SUCCESS, FAILURE, SUBMITTED }

    private final String transactionId;
    private final String responseCode;
    private final TransactionStatus status;
    private final String transactionRefId;
    private final String amount;

    public TransactionDetails(String transactionId, String responseCode, TransactionStatus status,
                              String transactionRefId, String amount) {
        this.transactionId = transactionId;
        this.responseCode = responseCode;
        this.status = status;
        this.transactionRefId = transactionRefId;
        this.amount = amount;
    }

    public String getTransactionId() { return transactionId; }
    public String getResponseCode() { return responseCode; }
    public TransactionStatus getStatus() { return status; }
    public String getTransactionRefId() { return transactionRefId; }
    public String getAmount() { return amount; }
}
