/*
 * Gson model for a wallet object with seven string fields, each bound by @SerializedName to a
 * lowercase JSON key such as "orderid" or "statuscode". All values are kept as strings, so amounts
 * and status codes are not converted to numbers here. Any parsing falls to the code that reads
 * them. @Expose only matters for a Gson built with excludeFieldsWithoutExposeAnnotation.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobiKwikWallet {
    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("checksum")
    @Expose
    public String checksum;
    @SerializedName("orderid")
    @Expose
    public String orderid;
    @SerializedName("ordertype")
    @Expose
    public String ordertype;
    @SerializedName("refid")
    @Expose
    public String refid;
    /**
     * Status code and message are stored as received; nothing in this class interprets them.
     */
    @SerializedName("statuscode")
    @Expose
    public String statuscode;
    @SerializedName("statusmessage")
    @Expose
    public String statusmessage;

   public String getAmount() {
        return amount;
    }
    public String getChecksum() {
        return checksum;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getRefid() {
        return refid;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public String getStatusmessage() {
        return statusmessage;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public void setStatusmessage(String statusmessage) {
        this.statusmessage = statusmessage;
    }
}
