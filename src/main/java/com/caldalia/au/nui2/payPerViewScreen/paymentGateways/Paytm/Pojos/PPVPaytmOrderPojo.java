/*
 * Maps the prepare-order reply that PPVPaytmActivity parses with Gson, where each SerializedName
 * equals its field name. The activity reads only paytmParams and wraps it in a PaytmOrder, while
 * the checksum, UPI fields and rentOrder are carried but not read there.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Paytm.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PPVPaytmOrderPojo {

    /**
     * Expose only matters to a Gson built to exclude fields without it, and the plain new Gson()
     * in the activity reads every field regardless.
     */
    @SerializedName("checksumHash")
    @Expose
    private String checksumHash;
    /**
     * Every value must be a JSON string for Gson to fill this map, and this is the map passed to
     * the SDK order.
     */
    @SerializedName("paytmParams")
    @Expose
    private HashMap<String,String> paytmParams;
    @SerializedName("paytmUPImerchantCode")
    @Expose
    private String paytmUPImerchantCode;
    @SerializedName("paytmUPIpayeeName")
    @Expose
    private String paytmUPIpayeeName;
    @SerializedName("paytmUPIpayeeVpa")
    @Expose
    private String paytmUPIpayeeVpa;
    /**
     * There is no import for RentOrder, so this is the one from this package, the version without
     * a pricing field.
     */
    @SerializedName("rentOrder")
    @Expose
    private RentOrder rentOrder;

    public String getChecksumHash() {
        return checksumHash;
    }

    public HashMap<String, String> getPaytmParams() {
        return paytmParams;
    }

    public String getPaytmUPImerchantCode() {
        return paytmUPImerchantCode;
    }

    public String getPaytmUPIpayeeName() {
        return paytmUPIpayeeName;
    }

    public String getPaytmUPIpayeeVpa() {
        return paytmUPIpayeeVpa;
    }

    public RentOrder getRentOrder() {
        return rentOrder;
    }

    public void setChecksumHash(String checksumHash) {
        this.checksumHash = checksumHash;
    }

    public void setPaytmParams(HashMap<String, String> paytmParams) {
        this.paytmParams = paytmParams;
    }

    public void setPaytmUPImerchantCode(String paytmUPImerchantCode) {
        this.paytmUPImerchantCode = paytmUPImerchantCode;
    }

    public void setPaytmUPIpayeeName(String paytmUPIpayeeName) {
        this.paytmUPIpayeeName = paytmUPIpayeeName;
    }

    public void setPaytmUPIpayeeVpa(String paytmUPIpayeeVpa) {
        this.paytmUPIpayeeVpa = paytmUPIpayeeVpa;
    }

    public void setRentOrder(RentOrder rentOrder) {
        this.rentOrder = rentOrder;
    }
}
