/*
 * Stand-in for the SabPaisa payment SDK (not served here): a donation the payer may add to the payment.
 */
package com.sabpaisa.gateway.android.sdk.models;

public class DonationData {
    private Integer donationDetailsId;
    private String donationName;
    private Double donationAmount;
    private boolean amountAdded;

    public DonationData(Integer donationDetailsId, String donationName, Double donationAmount) {
        this.donationDetailsId = donationDetailsId;
        this.donationName = donationName;
        this.donationAmount = donationAmount;
    }

    public Integer getDonationDetailsId() { return donationDetailsId; }
    public String getDonationName() { return donationName; }
    public Double getDonationAmount() { return donationAmount; }
    public boolean getAmountAdded() { return amountAdded; }
    public void setAmountAdded(boolean amountAdded) { this.amountAdded = amountAdded; }
}
