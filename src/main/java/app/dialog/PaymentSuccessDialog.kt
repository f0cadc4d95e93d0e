/*
 * Full-screen success screen for a finished transaction that shows the client code, amount and
 * transaction date. It plays a success animation once and passes receipt taps to an optional
 * SelectionCallBack. onStart both sizes the window and tells a SabPaisaActivity host about the
 * success, guarded by successNotified. SuccessAnimationListener holds the animation at the 0.7
 * progress point once it ends.
 */
package app.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sabpaisa.gateway.android.sdk.interfaces.SelectionCallBack
import com.airbnb.lottie.LottieAnimationView
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.SdkString
import com.sabpaisa.gateway.android.sdk.SdkStyle
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel

/**
 * A simple [DialogFragment] subclass. The defaults are what the fragment manager recreates it
 * with, e.g. after a rotation: it then shows no transaction and has no callback for the receipt.
 */
class PaymentSuccessDialog(
    val callback: SelectionCallBack? = null,
    private val transaction: TransactionResponsesModel? = null
) : DialogFragment() {

    companion object {
        fun create(model: TransactionResponsesModel?, param: SelectionCallBack) =
            PaymentSuccessDialog(param, model)
    }

    private var receiptButton: Button? = null

    /**
     * Set to true only after onPaymentSuccess has been called; the flag lives in this instance.
     */
    private var successNotified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, SdkStyle.CustomDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v =
            inflater.inflate(
                SdkLayout.sabpaisa_dialog_payment_success,
                container,
                false
            )

        receiptButton = v.findViewById(SdkId.get_reciept)
        receiptButton?.setOnClickListener { onReceiptClicked(this, it) }

        val statusText: TextView = v.findViewById(SdkId.amount_paid_to)
        // The client code fills the placeholder in the amount_paid string; with no transaction the
        // argument is null.
        statusText.text =
            (getString(SdkString.amount_paid, transaction?.clientCode))
        val amountText: TextView = v.findViewById(SdkId.amount)
        // With a null transaction these assign null text, which a TextView shows as empty.
        amountText.text = transaction?.amount
        val datetimeText: TextView = v.findViewById(SdkId.datetime)
        datetimeText.text = transaction?.transDate


        val lottieAnimateView = v.findViewById<LottieAnimationView>(SdkId.lottie_main)
        lottieAnimateView.setAnimation("success_lottie.json")
        lottieAnimateView.repeatCount = 0
        lottieAnimateView.speed = 1f
        lottieAnimateView.playAnimation()
        lottieAnimateView.addAnimatorListener(SuccessAnimationListener(lottieAnimateView))

        return v
    }


    private fun onReceiptClicked(dialog: PaymentSuccessDialog, view: View) {

        // With the default null callback a tap does nothing, and the dialog stays open either way.
        dialog.callback?.onActionClicked()

    }

    /**
     * This runs each time the dialog becomes visible again, not just once; the host activity is
     * notified of the success only the first time.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        if (!successNotified) {
            // This is a safe cast: under any other host the flag stays false, so a later start
            // under a SabPaisaActivity can still send the notice.
            val sabPaisaActivity = activity as? SabPaisaActivity
            if (sabPaisaActivity != null) {
                successNotified = true
                sabPaisaActivity.onPaymentSuccess()
            }
        }
    }

    class SuccessAnimationListener(private val view: LottieAnimationView?) :
        Animator.AnimatorListener {


        override fun onAnimationRepeat(p0: Animator) {

        }

        /**
         * Lottie progress runs from 0 to 1, so 0.7 moves the view back from the last frame to a
         * point 70% through the animation. Since the animation has ended, the view stays on that
         * frame.
         */
        override fun onAnimationEnd(p0: Animator) {
            if (view != null) {
                view.progress = 0.7f
            }
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationStart(p0: Animator) {

        }
    }
}
