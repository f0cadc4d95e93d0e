/*
 * Stand-in for the SabPaisa payment SDK (not served here): a request for the UPI intent links of a
 * transaction.
 */
package com.sabpaisa.gateway.android.sdk.models

data class IntentUpiRequestModel(
    val clientTxnId: String? = null,
    val txnAmount: String? = null,
    val payerName: String? = null,
    val payerEmail: String? = null,
    val payerMobile: String? = null,
    val udf1: String? = null,
    val udf2: String? = null,
    val udf3: String? = null,
    val udf4: String? = null,
    val udf5: String? = null,
    val udf6: String? = null,
    val donationAmount: Double? = null
)
