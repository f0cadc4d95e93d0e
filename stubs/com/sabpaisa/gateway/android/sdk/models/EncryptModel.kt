/*
 * Stand-in for the SabPaisa payment SDK (not served here): what the SDK encrypts with the client's
 * AES key and IV, a card or a transaction date.
 */
package com.sabpaisa.gateway.android.sdk.models

data class EncryptModel(
    val cardNumber: String? = null,
    val cardHolderName: String? = null,
    val cvv: String? = null,
    val expMonth: String? = null,
    val expYY: String? = null,
    val encryptionKey: String? = null,
    val encryptionIV: String? = null,
    val transactionDate: String? = null
)
