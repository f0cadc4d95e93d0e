/*
 * Holds the payment parameters that the server returns when an order is prepared, filled in by
 * Gson from JSON. Each field is bound to a JSON key of the same name through @SerializedName and
 * @Expose, and is read or written through a plain getter and setter. The activity in this package
 * tree copies the amount, transaction id, client code, auth values, credentials, currency and
 * udf20 into the gateway request. It does not read callbackUrl, mcc or transactionDate.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisa.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SabPaisaPaymentDetails {

    /**
     * Boxed Float, so it stays null when the key is absent. The activity calls toString() on it,
     * so a prepared order must include it; for example 499.0f becomes "499.0".
     */
    @SerializedName("amount")
    @Expose
    public Float amount;
    @SerializedName("authIv")
    @Expose
    public String authIv;
    @SerializedName("authKey")
    @Expose
    public String authKey;
    @SerializedName("callbackUrl")
    @Expose
    public String callbackUrl;
    @SerializedName("clientCode")
    @Expose
    public String clientCode;
    /**
     * The activity keeps this id and sends it back later when it verifies the payment status.
     */
    @SerializedName("clientTransactionId")
    @Expose
    public String clientTransactionId;
    /**
     * Passed to the gateway through setAmountType, not through a currency setter.
     */
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("mcc")
    @Expose
    public Integer mcc;
    @SerializedName("password")
    @Expose
    public String password;
    /**
     * Boxed Long that stays null when the key is missing; the code shown does not state its unit.
     */
    @SerializedName("transactionDate")
    @Expose
    public Long transactionDate;
    @SerializedName("udf20")
    @Expose
    public String udf20;
    @SerializedName("userName")
    @Expose
    public String userName;

    public Float getAmount() {
        return amount;
    }

    public String getAuthIv() {
        return authIv;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getClientTransactionId() {
        return clientTransactionId;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getMcc() {
        return mcc;
    }

    public String getPassword() {
        return password;
    }

    public Long getTransactionDate() {
        return transactionDate;
    }

    public String getUdf20() {
        return udf20;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setAuthIv(String authIv) {
        this.authIv = authIv;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setClientTransactionId(String clientTransactionId) {
        this.clientTransactionId = clientTransactionId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTransactionDate(Long transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setUdf20(String udf20) {
        this.udf20 = udf20;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
