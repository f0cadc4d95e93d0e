/*
 * Stand-in for the SabPaisa payment SDK (not served here): the order of the SDK's web checkout
 * ("SabPaisa V2"), handed to PaymentGatewayActivity in the intent extra "sabPaisaPaymentGateway".
 */
package com.example.sabpaisapaymentgateway;

import java.io.Serializable;

public class SabPaisaPaymentGateway implements Serializable {
    private String amount;
    private String payerName;
    private String payerMobile;
    private String payerEmail;
    private String clientTxnId;
    private String clientCode;
    private String authIV;
    private String authKey;
    private String transUserName;
    private String transUserPassword;
    private String amountType;
    private String udf20;
    private String env;

    public void setAmount(String amount) { this.amount = amount; }
    public void setPayerName(String payerName) { this.payerName = payerName; }
    public void setPayerMobile(String payerMobile) { this.payerMobile = payerMobile; }
    public void setPayerEmail(String payerEmail) { this.payerEmail = payerEmail; }
    public void setClientTxnId(String clientTxnId) { this.clientTxnId = clientTxnId; }
    public void setClientCode(String clientCode) { this.clientCode = clientCode; }
    public void setAuthIV(String authIV) { this.authIV = authIV; }
    public void setAuthKey(String authKey) { this.authKey = authKey; }
    public void setTransUserName(String transUserName) { this.transUserName = transUserName; }
    public void setTransUserPassword(String transUserPassword) { this.transUserPassword = transUserPassword; }
    public void setAmountType(String amountType) { this.amountType = amountType; }
    public void setUdf20(String udf20) { this.udf20 = udf20; }
    /** "prod" or a test environment. */
    public void setEnv(String env) { this.env = env; }

    public String getClientTxnId() { return clientTxnId; }
}
