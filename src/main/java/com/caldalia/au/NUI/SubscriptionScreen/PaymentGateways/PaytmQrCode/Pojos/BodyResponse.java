/*
 * Holds the body of a QR-code reply: the QR payload, an image value, a QR code id and a nested
 * result-info object, each read and written through plain accessors with no checks.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

public class BodyResponse {

    private String qrData;
    /**
     * The field shares its name with its type, so the setter assigns it without this.
     */
    private ResultInfo ResultInfo;
    private String image;
    private String qrCodeId;

    public String getImage() {
        return image;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public String getQrData() {
        return qrData;
    }

    public ResultInfo getResultInfo() {
        return ResultInfo;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }

    public void setResultInfo(ResultInfo resultInfo) {
        ResultInfo = resultInfo;
    }
}
