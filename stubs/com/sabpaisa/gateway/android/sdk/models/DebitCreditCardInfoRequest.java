/*
 * Stand-in for the SabPaisa payment SDK (not served here): a card BIN lookup request.
 */
package com.sabpaisa.gateway.android.sdk.models;

public class DebitCreditCardInfoRequest {
    private String cardBin;
    private Boolean binUpdateFlag;

    public DebitCreditCardInfoRequest(String cardBin, Boolean binUpdateFlag) {
        this.cardBin = cardBin;
        this.binUpdateFlag = binUpdateFlag;
    }

    public String getCardBin() { return cardBin; }
    public Boolean getBinUpdateFlag() { return binUpdateFlag; }
}
