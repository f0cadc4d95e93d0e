/*
 * Stand-in for the SabPaisa payment SDK (not served here): receives what is known about a card,
 * from a BIN lookup (onCardInfoReceived) or from the payer's pick in the card type dialog
 * (onCardInfoSelected). A pick carries the card type (brand code) and "CC" or "DC"; it is handed on
 * to onCardInfoReceived as the lookup would have answered: brand and brand code the card type,
 * type code "CC" or "DC".
 */
package com.sabpaisa.gateway.android.sdk.interfaces

import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse

interface CardInfoListener {
    fun onCardInfoReceived(debitCreditCardInfoResponse: DebitCreditCardInfoResponse)

    fun onCardInfoSelected(debitCreditCardInfoResponse: DebitCreditCardInfoResponse) {
        val pick = debitCreditCardInfoResponse
        onCardInfoReceived(
            pick.copy(
                card_Brand = pick.card_Brand ?: pick.cardType,
                card_Brand_Code = pick.card_Brand_Code ?: pick.cardType,
                card_Type_Code = pick.card_Type_Code ?: pick.cardBin
            )
        )
    }
}
