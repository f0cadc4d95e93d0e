/*
 * Stand-in for the SabPaisa payment SDK (not served here): the checkout's payment details (client, payer,
 * amount, the client's active mappings, donations), handed to every checkout screen under the
 * argument key "client_details". It travels in a Parcel as its JSON text.
 */
package com.sabpaisa.gateway.android.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PaymentDetailsModel implements Parcelable {
    private String clientId;
    private String clientTxnid;
    private String clientName;
    private String clientCode;
    private Double requestAmount;
    private String amountType;
    private String payerName;
    private String payerEmail;
    private String payerMobNumber;
    private Double donationAmount = 0.0;
    private Boolean donationFlag = false;
    private ArrayList<DonationData> donationList = new ArrayList<>();
    private ArrayList<Integer> donationSelectedIndex = new ArrayList<>();
    private ArrayList<ActiveMapping> activeMapping = new ArrayList<>();
    private Boolean chkoutCancelBtn = true;
    private Boolean isVpaVerify = false;
    private String aes_api_key;
    private String aes_api_iv;

    public PaymentDetailsModel() {
    }

    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getClientTxnid() { return clientTxnid; }
    public void setClientTxnid(String clientTxnid) { this.clientTxnid = clientTxnid; }
    public String getClientName() { return clientName; }
    public void setClientName(String clientName) { this.clientName = clientName; }
    public String getClientCode() { return clientCode; }
    public void setClientCode(String clientCode) { this.clientCode = clientCode; }
    public Double getRequestAmount() { return requestAmount; }
    public void setRequestAmount(Double requestAmount) { this.requestAmount = requestAmount; }
    public String getAmountType() { return amountType; }
    public void setAmountType(String amountType) { this.amountType = amountType; }
    public String getPayerName() { return payerName; }
    public void setPayerName(String payerName) { this.payerName = payerName; }
    public String getPayerEmail() { return payerEmail; }
    public void setPayerEmail(String payerEmail) { this.payerEmail = payerEmail; }
    public String getPayerMobNumber() { return payerMobNumber; }
    public void setPayerMobNumber(String payerMobNumber) { this.payerMobNumber = payerMobNumber; }
    public Double getDonationAmount() { return donationAmount; }
    public void setDonationAmount(Double donationAmount) { this.donationAmount = donationAmount; }
    public Boolean getDonationFlag() { return donationFlag; }
    public void setDonationFlag(Boolean donationFlag) { this.donationFlag = donationFlag; }
    public ArrayList<DonationData> getDonationList() { return donationList; }
    public void setDonationList(ArrayList<DonationData> donationList) { this.donationList = donationList; }
    /** The ids of the donations the payer added. */
    public ArrayList<Integer> getDonationSelectedIndex() { return donationSelectedIndex; }
    public ArrayList<ActiveMapping> getActiveMapping() { return activeMapping; }
    public void setActiveMapping(ArrayList<ActiveMapping> activeMapping) { this.activeMapping = activeMapping; }
    /** False hides the screens' cancel buttons. */
    public Boolean getChkoutCancelBtn() { return chkoutCancelBtn; }
    public void setChkoutCancelBtn(Boolean chkoutCancelBtn) { this.chkoutCancelBtn = chkoutCancelBtn; }
    /** True makes the UPI ID screen verify the VPA before paying. */
    public Boolean getIsVpaVerify() { return isVpaVerify; }
    public void setIsVpaVerify(Boolean isVpaVerify) { this.isVpaVerify = isVpaVerify; }
    public String getAes_api_key() { return aes_api_key; }
    public void setAes_api_key(String aes_api_key) { this.aes_api_key = aes_api_key; }
    public String getAes_api_iv() { return aes_api_iv; }
    public void setAes_api_iv(String aes_api_iv) { this.aes_api_iv = aes_api_iv; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<PaymentDetailsModel> CREATOR = new Creator<PaymentDetailsModel>() {
        @Override
        public PaymentDetailsModel createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), PaymentDetailsModel.class);
        }

        @Override
        public PaymentDetailsModel[] newArray(int size) {
            return new PaymentDetailsModel[size];
        }
    };
}
