/*
 * Stand-in for the SabPaisa payment SDK (not served here): the base of the SDK's checkout
 * activities. It holds the loader and the result dialogs, reaches the SabPaisa services for the
 * checkout screens, and ends the checkout with a report to the merchant app (SabPaisaGateway).
 *
 * The stand-in's services reach no server (network.OfflineCallFactory): every answer comes back to the screen
 * on view through onSdkAnswer, so a payment ends with PaymentErrorDialog, unless a test has set
 * SabPaisaTestHook.paidForTests.
 */
package com.sabpaisa.gateway.android.sdk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.dialog.CardTypeSelectionDialogFragment
import app.dialog.CvvPopupDialogFragment
import app.dialog.InformationDialog
import app.dialog.LoadingDialog
import app.dialog.LoadingDialogFragment
import app.dialog.PaymentErrorDialog
import app.dialog.PaymentSuccessDialog
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway
import com.sabpaisa.gateway.android.sdk.SdkString
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback
import com.sabpaisa.gateway.android.sdk.interfaces.CardInfoListener
import com.sabpaisa.gateway.android.sdk.interfaces.SelectionCallBack
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import com.sabpaisa.gateway.android.sdk.network.OfflineCallFactory
import com.sabpaisa.gateway.android.sdk.network.ApiService
import com.sabpaisa.gateway.android.sdk.network.SessionManager
import java.net.Inet4Address
import java.net.NetworkInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import payment.api.UpiEncryptViewModel

open class SabPaisaActivity : AppCompatActivity(), SessionManager.Host {

    var upiEncryptViewModel: UpiEncryptViewModel? = null
        private set

    private var loader: DialogFragment? = null

    /** The open checkout, or null when none is open (the activity then closes). */
    protected val gateway: SabPaisaGateway?
        get() = SabPaisaGateway.current()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        upiEncryptViewModel = ViewModelProvider(this).get(UpiEncryptViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        SessionManager.host = this
    }

    override fun onPause() {
        if (SessionManager.host === this) {
            SessionManager.host = null
        }
        super.onPause()
    }

    // ------------------- loader and dialogs -------------------

    fun showLoader() {
        if (loader == null) {
            loader = LoadingDialog.create(getString(SdkString.processing)).also {
                it.isCancelable = false
                it.show(supportFragmentManager, TAG_LOADER)
            }
        }
    }

    fun dismissLoader() {
        loader?.dismissAllowingStateLoss()
        loader = null
    }

    fun showAlert(title: String, message: String, cancelable: Boolean) {
        val dialog = InformationDialog.create(object : SelectionCallBack {}, title, message, cancelable)
        dialog.isCancelable = cancelable
        dialog.show(supportFragmentManager, TAG_ALERT)
    }

    fun showCvvInfo() {
        CvvPopupDialogFragment.newInstance().show(supportFragmentManager, TAG_ALERT)
    }

    fun closeSoftInputKeyboard(view: View?) {
        view ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Clears what an earlier attempt left on screen before a new one starts. */
    fun resetState() {
        dismissLoader()
    }

    /** Shows a dialog and runs next once it is gone (not when a rotation only rebuilds it). */
    protected fun showThen(dialog: DialogFragment, next: () -> Unit) {
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !isFinishing && !isChangingConfigurations) next()
        })
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    // ------------------- answers of the SabPaisa services -------------------

    /**
     * A payment's answer ends in the result dialogs. A lookup the payer waits for (the loader is
     * up) ends the wait, and in PaymentErrorDialog when it failed; other lookups pass silently.
     */
    override fun onSdkAnswer(kind: OfflineCallFactory.Kind, paid: Boolean) {
        if (kind == OfflineCallFactory.Kind.PAYMENT) {
            dismissLoader()
            if (paid) onPaymentAccepted() else showPaymentError()
        } else if (loader != null) {
            dismissLoader()
            if (!paid) showPaymentError()
        }
    }

    /** SabPaisa took the payment; the final checkout page first shows what its mode needs. */
    protected open fun onPaymentAccepted() {
        showPaymentSuccess()
    }

    protected fun showPaymentSuccess() {
        val model = gateway?.response(STATUS_SUCCESS)
        PaymentSuccessDialog.create(model, object : SelectionCallBack {
            override fun onActionClicked() {
                finishWithResponse(this@SabPaisaActivity, RESULT_UPI_SUCCESS, Intent(), model)
            }
        }).show(supportFragmentManager, TAG_RESULT)
    }

    private fun showPaymentError() {
        lateinit var dialog: PaymentErrorDialog
        dialog = PaymentErrorDialog.create(object : SelectionCallBack {
            override fun onActionClicked() {
                dialog.dismissAllowingStateLoss()
                onTryAnotherPayment()
            }
        })
        dialog.show(supportFragmentManager, TAG_RESULT)
    }

    /** After a failed payment the payer picks another way to pay. */
    protected open fun onTryAnotherPayment() {
    }

    /** Reports the checkout's success to the app (once), as the success dialog comes up. */
    fun onPaymentSuccess() {
        SabPaisaGateway.current()?.let { it.report(true, it.response(STATUS_SUCCESS)) }
    }

    // ------------------- calls made for the screens -------------------

    private fun service(): ApiService? = SessionManager.cardContainer()?.create(ApiService::class.java)

    /** Hands a call's answer to an ApiCallback: a 2xx body to onSuccess, else onFailure or onError. */
    private fun relay(callback: ApiCallback) = object : Callback<Map<String, Any>> {
        override fun onResponse(call: Call<Map<String, Any>>, response: Response<Map<String, Any>>) {
            if (response.isSuccessful) callback.onSuccess(response.body()) else callback.onFailure(response.message())
        }

        override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
            callback.onError(t.message ?: t.toString())
        }
    }

    fun encrypt(model: EncryptModel, callback: ApiCallback) {
        service()?.encrypt(model)?.enqueue(relay(callback))
    }

    fun decrypt(model: EncryptModel, callback: ApiCallback) {
        service()?.decrypt(model)?.enqueue(relay(callback))
    }

    /**
     * Looks the card's BIN up under the small loader; when no answer comes the payer picks the card
     * type (CardTypeSelectionDialogFragment), and the pick is handed to the listener instead.
     */
    fun fetchCardInfo(cardNumber: String, listener: CardInfoListener) {
        val digits = cardNumber.replace(" ", "")
        val lookup = LoadingDialogFragment.newInstance()
        lookup.show(supportFragmentManager, TAG_LOOKUP)
        service()?.submitDebitCardPayment(DebitCreditCardInfoRequest(digits.take(6), false))?.enqueue(relay(object : ApiCallback {
            override fun onFailure(message: String) {
                lookup.dismissAllowingStateLoss()
                CardTypeSelectionDialogFragment.newInstance(digits, listener).show(supportFragmentManager, TAG_ALERT)
            }
        }))
    }

    /** Asks SabPaisa for the payment's status and ends the checkout with it. */
    fun showPaymentResult(details: PaymentDetailsModel?, activity: SabPaisaActivity) {
        service()?.checkPaymentStatus()?.enqueue(relay(object : ApiCallback {
            override fun onSuccess(response: Map<String, Any>?) {
                activity.finishWithResponse(activity, RESULT_UPI_SUCCESS, Intent(),
                    activity.gateway?.response(STATUS_SUCCESS))
            }

            override fun onFailure(message: String) {
                activity.finishWithResult(activity, activity.resultCode(), null)
            }
        }))
    }

    // ------------------- ending the checkout -------------------

    /** The result code of a checkout that ended unpaid. */
    fun resultCode(): Int = RESULT_FAILED

    /** Ends the checkout with a payment's outcome (902: paid). */
    fun finishWithResponse(activity: SabPaisaActivity, code: Int, intent: Intent, model: TransactionResponsesModel?) {
        activity.gateway?.let { it.report(code == RESULT_UPI_SUCCESS, model ?: it.response(STATUS_SUCCESS)) }
        activity.setResult(code, intent)
        activity.finish()
    }

    /** Ends the checkout unpaid. */
    fun finishWithResult(activity: SabPaisaActivity, code: Int, intent: Intent?) {
        activity.gateway?.let { it.report(false, it.response(STATUS_FAILED)) }
        activity.setResult(code, intent)
        activity.finish()
    }

    companion object {
        const val RESULT_UPI_SUCCESS = 902
        const val RESULT_FAILED = 903
        const val RESULT_TIMED_OUT = 905

        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_FAILED = "FAILED"
        const val STATUS_ABORTED = "ABORTED"

        private const val TAG_LOADER = "sabpaisa_loader"
        private const val TAG_ALERT = "sabpaisa_alert"
        private const val TAG_RESULT = "sabpaisa_result"
        private const val TAG_LOOKUP = "sabpaisa_lookup"

        /** The payer's device address that payment requests carry. */
        fun ipAddress(): String {
            return try {
                NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                    .flatMap { it.inetAddresses.toList() }
                    .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                    ?.hostAddress ?: "127.0.0.1"
            } catch (e: Exception) {
                "127.0.0.1"
            }
        }
    }
}
