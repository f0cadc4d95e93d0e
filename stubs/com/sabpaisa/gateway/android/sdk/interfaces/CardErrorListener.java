/*
 * Stand-in for the SabPaisa payment SDK (not served here): what the card number field reports as
 * the number is typed.
 */
package com.sabpaisa.gateway.android.sdk.interfaces;

public interface CardErrorListener {
    /** The number changed, so an earlier error no longer holds. */
    void onCardError();

    /** The digits typed so far, without spaces. */
    void onCardLength(String cardNumber);
}
