/*
 * Builds card payment requests and sends them, along with UPI, VPA, payment-status and credential
 * calls, through Retrofit services taken from SessionManager containers. Each sending method gets
 * a container from SessionManager and creates ApiService from it. It then hands the call to
 * enqueueTo, which routes the asynchronous answer to the caller's ApiCallback as onSuccess,
 * onFailure or onError. buildCreditCardRequest produces the CreditCardRequest that the card submit
 * methods take. When a container is null the request is skipped and the callback is never called,
 * although the submit methods still write their log line.
 */
package payment.api

import androidx.lifecycle.ViewModel

import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody

import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback

import com.sabpaisa.gateway.android.sdk.network.ApiService
import com.sabpaisa.gateway.android.sdk.network.SessionManager

import com.sabpaisa.gateway.android.sdk.utils.DeviceInfo
import com.sabpaisa.gateway.android.sdk.utils.Logger

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentRequestViewModel : ViewModel() {

  /**
   * Returns a request whose amount is the checkout amount plus the donation, rounded to two
   * decimals and passed as the second constructor argument. It throws a NullPointerException if
   * donationAmount is null. The donation is sent twice: once folded into the total and once as its
   * own field.
   */
  fun buildCreditCardRequest(
    paymentDetailsModel: PaymentDetailsModel,
    mappingData: ActiveMapping?
  ): CreditCardRequest {
    val intamt = FinalCheckOutPageActivity.getAmount().toDouble() +
      paymentDetailsModel.donationAmount!!
    // Round to two decimal places
    val formattedAmount = Math.round(intamt * 100) / 100.0
    // Payment mode and endpoint come from the optional mapping and become null when no mapping is
    // given.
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

    // The card container is shared by every card submit method here and by UpiEncryptViewModel's
    // UPI payment. If it is null, no call is made and the callback never fires.
    val container = SessionManager.cardContainer()
    if (container != null) {
      container.create(ApiService::class.java).submitCreditCardPayment(creditCardRequest).enqueueTo(iApiSuccessCallBack)
    }
    // This line is logged whether or not the request was actually sent.
    Logger.log(null, "Credit card payment request submitted")
  }

  /**
   * Follows the same flow as submitCreditCardPayment with the same request body; only the
   * ApiService endpoint differs. The secure, fallback and token methods below follow the same
   * pattern.
   */
  fun submitCreditCardPaymentRetry(
    creditCardRequest: CreditCardRequest,
    iApiSuccessCallBack: ApiCallback
  ) {

    val container = SessionManager.cardContainer()
    if (container != null) {
      container.create(ApiService::class.java).submitCreditCardPaymentRetry(creditCardRequest).enqueueTo(iApiSuccessCallBack)
    }
    Logger.log(null, "Credit card payment retry request submitted")
  }

  fun submitCreditCardPaymentSecure(
    creditCardRequest: CreditCardRequest,
    iApiSuccessCallBack: ApiCallback
  ) {

    val container = SessionManager.cardContainer()
    if (container != null) {
      container.create(ApiService::class.java).submitCreditCardPaymentSecure(creditCardRequest).enqueueTo(iApiSuccessCallBack)
    }

    Logger.log(null, "Credit card secure payment request submitted")
  }

  fun submitCreditCardPaymentFallback(
    creditCardRequest: CreditCardRequest,
    iApiSuccessCallBack: ApiCallback
  ) {

    val container = SessionManager.cardContainer()
    if (container != null) {
      container.create(ApiService::class.java).submitCreditCardPaymentFallback(creditCardRequest).enqueueTo(iApiSuccessCallBack)
    }
    Logger.log(null, "Credit card fallback payment request submitted")
  }

  fun submitCardPaymentWithToken(
    creditCardRequest: CreditCardRequest,
    iApiSuccessCallBack: ApiCallback
  ) {
    val container = SessionManager.cardContainer()
    if (container != null) {
      container.create(ApiService::class.java).submitCardPaymentWithToken(creditCardRequest).enqueueTo(iApiSuccessCallBack)
    }
    Logger.log(null, "Card payment with token request submitted")
  }

  fun submitUpiIntent(intentUpiRequestModel: IntentUpiRequestModel, iApiSuccessCallBack: ApiCallback) {
    // UPI intents use their own container, so a missing card container does not block them.
    val container = SessionManager.upiContainer()
    if (container != null) {
      container.create(ApiService::class.java).submitUpiIntent(intentUpiRequestModel).enqueueTo(iApiSuccessCallBack)
    }
    Logger.log(null, "UPI intent request submitted")
  }

  fun validateUpiVpa(
    vpa: String?,
    creditCardRequest: VpaValidationUPiIdRequestBody,
    iApiSuccessCallBack: ApiCallback
  ) {
    // The VPA is stored in the session before the container is fetched. A null VPA leaves any
    // previously stored value in place.
    vpa?.let { SessionManager.setVpa(it) }
    val container = SessionManager.vpaContainer()
    if (container != null) {
      container.create(ApiService::class.java).validateUpiVpa(creditCardRequest).enqueueTo(iApiSuccessCallBack)
    }
    Logger.log(null, "UPI VPA validation request submitted")
  }

  fun submitDebitCardPayment(
    creditCardRequest: DebitCreditCardInfoRequest,
    iApiSuccessCallBack: ApiCallback
  ) {

    // Debit card payments use the debit card container, and checkPaymentStatus uses the same one.
    val container = SessionManager.debitCardContainer()
    if (container != null) {
      container.create(ApiService::class.java).submitDebitCardPayment(creditCardRequest).enqueueTo(iApiSuccessCallBack)
    }
    Logger.log(null, "Debit card payment request submitted")
  }

  fun checkPaymentStatus(iApiSuccessCallBack: ApiCallback) {
    // This call takes no body, and unlike the submit methods it writes no log entry.
    val container = SessionManager.debitCardContainer()
    if (container != null) {
      container.create(ApiService::class.java).checkPaymentStatus().enqueueTo(iApiSuccessCallBack)
    }
  }

  /**
   * Sends the merchant id and secret key as two separate text/plain multipart-style bodies. With a
   * null container, service is null and the safe calls skip sending and the callback.
   */
  fun buildRequestBodies(iApiSuccessCallBack: ApiCallback, merchantId: String, secretKey: String) {
    val container = SessionManager.bodyContainer()
    val service = container?.create(ApiService::class.java)
    val merchantIdRequestBody =
      merchantId.toRequestBody("text/plain".toMediaTypeOrNull())
    val secretKeyRequestBody =
      secretKey.toRequestBody("text/plain".toMediaTypeOrNull())
    service?.buildRequestBodies(merchantIdRequestBody, secretKeyRequestBody)?.enqueueTo(iApiSuccessCallBack)

  }
}

/**
 * Runs one payment-API call (the call each method above sends): a 2xx body goes to onSuccess,
 * any other answer to onFailure with its HTTP message, a transport error to onError.
 */
internal fun Call<Map<String, Any>>.enqueueTo(callback: ApiCallback) {
  enqueue(object : Callback<Map<String, Any>> {
    override fun onResponse(call: Call<Map<String, Any>>, response: Response<Map<String, Any>>) {
      // On a 2xx answer the body can still be null, for example when the response is empty, so
      // onSuccess may receive null.
      if (response.isSuccessful) callback.onSuccess(response.body())
      else callback.onFailure(response.message())
    }

    override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
      // Throwable.message can be null, so the fallback of toString at least yields the exception
      // class name.
      callback.onError(t.message ?: t.toString())
    }
  })
}
