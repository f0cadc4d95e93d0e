package payment.api

import androidx.lifecycle.F_2

import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody

import callback.ApiCallback

import network.ApiService
import network.SessionManager

import util.DeviceInfo
import util.Logger

import math.MathUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PaymentRequestViewModel : F_2() {

  fun buildCreditCardRequest(
    paymentDetailsModel: PaymentDetailsModel,
    mappingData: ActiveMapping?
  ): CreditCardRequest {
    val intamt = FinalCheckOutPageActivity.amount().toDouble() +
      paymentDetailsModel.donationAmount!!
    // Round to two decimal places
    val formattedAmount = MathUtils.round(intamt * 100) / 100.0
    val requestModel = CreditCardRequest(
      paymentDetailsModel.clientId?.toLong(),
      formattedAmount,
      null,
      paymentDetailsModel.clientTxnid,
      paymentDetailsModel.clientName,
      paymentDetailsModel.clientCode,
      paymentDetailsModel.requestAmount,
      paymentDetailsModel.payerEmail,
      paymentDetailsModel.payerMobNumber,
      paymentDetailsModel.amountType,
      mappingData?.paymode,
      mappingData?.endpoint,
      SabPaisaActivity.ipAddress(),
      "Android",
      null,
      false,
      paymentDetailsModel.donationAmount,
      DeviceInfo.deviceId()
    )
    return requestModel
  }

  fun submitCreditCardPayment(
    creditCardRequest: CreditCardRequest,
    iApiSuccessCallBack: ApiCallback
  ) {

    val container = SessionManager.cardContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }
    val gson = Gson()
    val requestJson = gson.toJson(creditCardRequest)
    Logger.log(null, requestJson)
  }

  fun submitCreditCardPaymentRetry(
    creditCardRequest: CreditCardRequest,
    iApiSuccessCallBack: ApiCallback
  ) {

    val container = SessionManager.cardContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }
    val gson = Gson()
    val requestJson = gson.toJson(creditCardRequest)
    Logger.log(null, requestJson)
  }

  fun submitCreditCardPaymentSecure(
    creditCardRequest: CreditCardRequest,
    iApiSuccessCallBack: ApiCallback
  ) {

    val container = SessionManager.cardContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }

    val gson = Gson()
    val requestJson = gson.toJson(creditCardRequest)
    Logger.log(null, requestJson)
  }

  fun submitCreditCardPaymentFallback(
    creditCardRequest: CreditCardRequest,
    iApiSuccessCallBack: ApiCallback
  ) {

    val container = SessionManager.cardContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }
    val gson = Gson()
    val requestJson = gson.toJson(creditCardRequest)
    Logger.log(null, requestJson)
  }

  fun submitCardPaymentWithToken(
    creditCardRequest: CreditCardRequest,
    iApiSuccessCallBack: ApiCallback
  ) {
    val container = SessionManager.cardContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }
    val gson = Gson()
    val requestJson = gson.toJson(creditCardRequest)
    Logger.log(null, requestJson)
  }

  fun submitUpiIntent(intentUpiRequestModel: IntentUpiRequestModel, iApiSuccessCallBack: ApiCallback) {
    val container = SessionManager.upiContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }
    val gson = Gson()
    val requestJson = gson.toJson(intentUpiRequestModel)
    Logger.log(null, requestJson)
  }

  fun validateUpiVpa(
    vpa: String?,
    creditCardRequest: VpaValidationUPiIdRequestBody,
    iApiSuccessCallBack: ApiCallback
  ) {
    vpa?.let { SessionManager.setVpa(it) }
    val container = SessionManager.vpaContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }
    val gson = Gson()
    val requestJson = gson.toJson(creditCardRequest)
    Logger.log(null, requestJson)
  }

  fun submitDebitCardPayment(
    creditCardRequest: DebitCreditCardInfoRequest,
    iApiSuccessCallBack: ApiCallback
  ) {

    val container = SessionManager.debitCardContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }
    val gson = Gson()
    val requestJson = gson.toJson(creditCardRequest)
    Logger.log(null, requestJson)
  }

  fun checkPaymentStatus(iApiSuccessCallBack: ApiCallback) {
    val container = SessionManager.debitCardContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }
  }

  fun buildRequestBodies(iApiSuccessCallBack: ApiCallback, merchantId: String, secretKey: String) {
    val container = SessionManager.bodyContainer()
    if (container != null) {
      android.support.v4.media.a_2.a(container.create(ApiService::class.java))
    }
    val merchantIdRequestBody =
      merchantId.toRequestBody("text/plain".toMediaTypeOrNull())
    val secretKeyRequestBody =
      secretKey.toRequestBody("text/plain".toMediaTypeOrNull())

  }
}
