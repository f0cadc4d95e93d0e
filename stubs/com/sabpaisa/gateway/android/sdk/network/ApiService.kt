/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's Retrofit service for the
 * SabPaisa servers. Its clients (SessionManager) reach no server: OfflineCallFactory answers every
 * call locally (see there). @Answers tells that factory what kind of call each method is.
 */
package com.sabpaisa.gateway.android.sdk.network

import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody
import com.sabpaisa.gateway.android.sdk.network.OfflineCallFactory.Kind
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {
    @Answers(Kind.PAYMENT)
    @POST("transaction/payment")
    fun submitCreditCardPayment(@Body body: CreditCardRequest): Call<Map<String, Any>>

    @Answers(Kind.PAYMENT)
    @POST("transaction/payment/retry")
    fun submitCreditCardPaymentRetry(@Body body: CreditCardRequest): Call<Map<String, Any>>

    @Answers(Kind.PAYMENT)
    @POST("transaction/payment/secure")
    fun submitCreditCardPaymentSecure(@Body body: CreditCardRequest): Call<Map<String, Any>>

    @Answers(Kind.PAYMENT)
    @POST("transaction/payment/fallback")
    fun submitCreditCardPaymentFallback(@Body body: CreditCardRequest): Call<Map<String, Any>>

    @Answers(Kind.PAYMENT)
    @POST("transaction/payment/token")
    fun submitCardPaymentWithToken(@Body body: CreditCardRequest): Call<Map<String, Any>>

    /** Starts a UPI intent transaction; the answer holds its links, one per UPI app. */
    @Answers(Kind.PAYMENT)
    @POST("upi/intent")
    fun submitUpiIntent(@Body body: IntentUpiRequestModel): Call<Map<String, Any>>

    @Answers(Kind.PAYMENT)
    @POST("upi/payment")
    fun submitUpiPayment(@Body body: CreditCardRequest): Call<Map<String, Any>>

    /** A card payment's first call: the card goes to SabPaisa encrypted. */
    @Answers(Kind.PAYMENT)
    @POST("encrypt")
    fun encrypt(@Body body: EncryptModel): Call<Map<String, Any>>

    @Answers(Kind.LOOKUP)
    @POST("decrypt")
    fun decrypt(@Body body: EncryptModel): Call<Map<String, Any>>

    @Answers(Kind.LOOKUP)
    @POST("upi/vpa/validate")
    fun validateUpiVpa(@Body body: VpaValidationUPiIdRequestBody): Call<Map<String, Any>>

    /** The card's BIN lookup. */
    @Answers(Kind.LOOKUP)
    @POST("card/info")
    fun submitDebitCardPayment(@Body body: DebitCreditCardInfoRequest): Call<Map<String, Any>>

    @Answers(Kind.STATUS)
    @GET("transaction/status")
    fun checkPaymentStatus(): Call<Map<String, Any>>

    /** The client's keys for the merchant id and secret. */
    @Answers(Kind.LOOKUP)
    @Multipart
    @POST("client/keys")
    fun buildRequestBodies(@Part("merchantId") merchantId: RequestBody, @Part("secretKey") secretKey: RequestBody): Call<Map<String, Any>>

    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Answers(val kind: Kind)
}
