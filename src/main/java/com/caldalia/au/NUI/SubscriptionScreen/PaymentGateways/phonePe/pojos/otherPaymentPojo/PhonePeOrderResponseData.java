/*
 * Groups a PhonePe order's merchant id and merchant transaction id with its nested instrument
 * details. All fields are read and written through plain accessors with no validation.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo;

public class PhonePeOrderResponseData {

    /**
     * Callers reach the intent URL, QR data or redirect info one level down, through this object.
     */
    private PhonePeInstrumentResponse instrumentResponse;
    private String merchantId;
    private String merchantTransactionId;

    public PhonePeInstrumentResponse getInstrumentResponse() {
        return instrumentResponse;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public void setInstrumentResponse(PhonePeInstrumentResponse instrumentResponse) {
        this.instrumentResponse = instrumentResponse;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }
}
