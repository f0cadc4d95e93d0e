package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

/**
 * The resultInfo of a Paytm QR-code response body (Paytm's status, code and message). The app
 * reads no member of it.
 */
public class ResultInfo {

    private String resultStatus;
    private String resultCode;
    private String resultMsg;

    public ResultInfo() {
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
