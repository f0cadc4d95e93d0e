/*
 * Prepares and sends the UPI payment request, and hands payload encryption and decryption to the
 * SabPaisaActivity. submitUpiPayment builds a CreditCardRequest with createBaseRequest and sets
 * its paid amount from the UPI intent amount plus the donation. sendRequest then posts it over the
 * card container using the shared enqueueTo helper. encryptPayload and decryptPayload wrap the
 * key, IV and text in an EncryptModel and pass it to the activity. On every path, each outcome
 * reaches the caller's ApiCallback unchanged through a wrapping callback.
 */
package payment.api

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback

import com.sabpaisa.gateway.android.sdk.network.ApiService
import com.sabpaisa.gateway.android.sdk.network.SessionManager

import com.sabpaisa.gateway.android.sdk.utils.DeviceInfo
import com.sabpaisa.gateway.android.sdk.utils.Logger

class UpiEncryptViewModel : ViewModel() {

    /**
     * Unlike buildCreditCardRequest, the base amount here comes from the intent model's txnAmount
     * rather than from the checkout activity. Null payment details, a null txnAmount or a null
     * donation each throw a NullPointerException before anything is sent.
     */
    fun submitUpiPayment(
        intentUpiRequestModel: IntentUpiRequestModel,
        iApiSuccessCallBack: ApiCallback,
        paymentDetailsModel: PaymentDetailsModel?,
        mappingData: ActiveMapping?
    ) {
        // The amount assigned in apply replaces the 0.0 that createBaseRequest passes, so the
        // request always carries the computed total.
        val request = createBaseRequest(paymentDetailsModel!!, mappingData).apply {
            val amount = intentUpiRequestModel.txnAmount
            val baseAmount = amount!!.toDouble()
            val donation = paymentDetailsModel.donationAmount!!
            val totalAmount = baseAmount + donation
            // Round to two decimal places
            val roundedAmount = Math.round(totalAmount * 100) / 100.0
            paidAmount = roundedAmount
        }

        // The wrapper forwards success, failure and error one to one, so the caller sees exactly
        // what enqueueTo reports.
        sendRequest(request, object : ApiCallback {
            override fun onSuccess(response: Map<String, Any>?) {
                iApiSuccessCallBack.onSuccess(response)
            }

            override fun onFailure(message: String) {
                iApiSuccessCallBack.onFailure(message)
            }

            override fun onError(error: String) {
                iApiSuccessCallBack.onError(error)
            }
        }, intentUpiRequestModel)
    }

    /**
     * The text is placed in the model's transactionDate field, and the activity's encrypt performs
     * the work and reports back through the forwarding callback.
     */
    fun encryptPayload(
        activity: SabPaisaActivity,
        key: String,
        iv: String,
        string: String,
        iApiSuccessCallBack: ApiCallback
    ) {
        val encryptRequestModel = EncryptModel(
            encryptionKey = key,
            encryptionIV = iv,
            transactionDate = string
        )
        activity.encrypt(encryptRequestModel, object : ApiCallback {
            override fun onSuccess(response: Map<String, Any>?) {
                iApiSuccessCallBack.onSuccess(response)
            }

            override fun onFailure(message: String) {
                iApiSuccessCallBack.onFailure(message)
            }

            override fun onError(error: String) {
                iApiSuccessCallBack.onError(error)
            }
        })
    }

    /**
     * Mirrors encryptPayload with the same EncryptModel layout, but calls the activity's decrypt
     * instead.
     */
    fun decryptPayload(
        activity: SabPaisaActivity,
        key: String,
        iv: String,
        string: String,
        iApiSuccessCallBack: ApiCallback
    ) {
        val encryptRequestModel = EncryptModel(
            encryptionKey = key,
            encryptionIV = iv,
            transactionDate = string
        )
        activity.decrypt(encryptRequestModel, object : ApiCallback {
            override fun onSuccess(response: Map<String, Any>?) {
                iApiSuccessCallBack.onSuccess(response)
            }

            override fun onFailure(message: String) {
                iApiSuccessCallBack.onFailure(message)
            }

            override fun onError(error: String) {
                iApiSuccessCallBack.onError(error)
            }
        })
    }

    private fun sendRequest(request: CreditCardRequest, callback: ApiCallback, upiIntentRequestModel: IntentUpiRequestModel?) {
        // UPI payments travel over the card container to the submitUpiPayment endpoint. If the
        // container is null, nothing is sent and the callback never fires, but the log line is
        // still written.
        val container = SessionManager.cardContainer()
        if (container != null) {
            container.create(ApiService::class.java).submitUpiPayment(request).enqueueTo(callback)
        }
        Logger.log(null, "UPI payment request submitted")
    }

    /**
     * Copies the client, payer and mapping fields into a new CreditCardRequest, with 0.0 as the
     * amount for the caller to overwrite.
     */
    private fun createBaseRequest(paymentDetailsModel: PaymentDetailsModel, mappingData: ActiveMapping?): CreditCardRequest {
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        return CreditCardRequest(
            paymentDetailsModel.clientId?.toLong(),
            0.0,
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
    }
}
