/*
 * Holds one order record, filled by Gson from the content of the paged order response. Each
 * @SerializedName gives the JSON key for its field. @Expose only matters to a Gson built to
 * require it; the fragment's plain Gson ignores it. Fields are boxed or String, so a key missing
 * from the JSON leaves null. The fragment reads id to request that order's PDF.
 */
package com.caldalia.au.nui2.orderHistory.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain getters and setters with no checks or conversion.
 */
public class OrderHistoryModel {

    /**
     * A whole number; a JSON value with a fractional part would not fit this Integer.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("consumerId")
    @Expose
    private String consumerId;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    @SerializedName("durationDays")
    @Expose
    private Integer durationDays;
    /**
     * The fragment passes this value into the download URL template.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("listedPrice")
    @Expose
    private Integer listedPrice;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    /**
     * Kept as the raw string from the server and never parsed here.
     */
    @SerializedName("paymentDateTime")
    @Expose
    private String paymentDateTime;
    @SerializedName("paymentGatewayName")
    @Expose
    private String paymentGatewayName;
    @SerializedName("subscriptionPackageTitle")
    @Expose
    private String subscriptionPackageTitle;
    @SerializedName("username")
    @Expose
    private String username;

    public Integer getAmount() {
        return amount;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Integer getDurationDays() {
        return durationDays;
    }

    public String getId() {
        return id;
    }

    public Integer getListedPrice() {
        return listedPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public String getSubscriptionPackageTitle() {
        return subscriptionPackageTitle;
    }

    public String getUsername() {
        return username;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDurationDays(Integer durationDays) {
        this.durationDays = durationDays;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListedPrice(Integer listedPrice) {
        this.listedPrice = listedPrice;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    public void setPaymentGatewayName(String paymentGatewayName) {
        this.paymentGatewayName = paymentGatewayName;
    }

    public void setSubscriptionPackageTitle(String subscriptionPackageTitle) {
        this.subscriptionPackageTitle = subscriptionPackageTitle;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
