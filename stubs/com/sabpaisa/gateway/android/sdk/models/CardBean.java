/*
 * Stand-in for the SabPaisa payment SDK (not served here): the card a card payment carries.
 */
package com.sabpaisa.gateway.android.sdk.models;

public class CardBean {
    private String cardNumber;
    private String cardHolderName;
    private String cvv;
    private String cardType;
    private String expMonth;
    private String expYY;

    public CardBean(String cardNumber, String cardHolderName, String cvv, String cardType, String expMonth, String expYY) {
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.cvv = cvv;
        this.cardType = cardType;
        this.expMonth = expMonth;
        this.expYY = expYY;
    }

    public String getCardNumber() { return cardNumber; }
    public String getCardHolderName() { return cardHolderName; }
    public String getCvv() { return cvv; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getExpMonth() { return expMonth; }
    public String getExpYY() { return expYY; }
}
