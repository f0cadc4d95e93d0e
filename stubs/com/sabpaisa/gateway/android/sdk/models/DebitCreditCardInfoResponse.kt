/*
 * Stand-in for the SabPaisa payment SDK (not served here): the answer to a card BIN lookup, or the
 * card type the payer picked when no lookup answered (cardType the brand code, cardBin "CC", "DC"
 * or "NA").
 */
package com.sabpaisa.gateway.android.sdk.models

data class DebitCreditCardInfoResponse(
    val cardType: String? = null,
    val cardBin: String? = null,
    val card_Brand: String? = null,
    val card_Brand_Code: String? = null,
    val card_Type_Code: String? = null,
    val detail: String? = null
)
