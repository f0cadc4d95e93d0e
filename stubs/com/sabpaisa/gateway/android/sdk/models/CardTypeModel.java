/*
 * Stand-in for the SabPaisa payment SDK (not served here): a card type the payer may pick when the card's BIN
 * could not be looked up (cardType is the brand code the card screen matches, e.g. "VISA").
 */
package com.sabpaisa.gateway.android.sdk.models;

public class CardTypeModel {
    private String cardType;
    private String cardName;

    public CardTypeModel(String cardType, String cardName) {
        this.cardType = cardType;
        this.cardName = cardName;
    }

    public String getCardType() { return cardType; }
    public String getCardName() { return cardName; }
}
