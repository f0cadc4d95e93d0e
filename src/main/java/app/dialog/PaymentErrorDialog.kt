/*
 * Full-screen payment failure screen that plays a failure animation once and offers a try-again
 * button, which reports the tap to a SelectionCallBack. The button does not dismiss the dialog
 * itself. When the animation ends, ErrorAnimationListener moves it back to the 0.7 progress point
 * so that frame stays on screen.
 */
package app.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.sabpaisa.gateway.android.sdk.interfaces.SelectionCallBack
import com.airbnb.lottie.LottieAnimationView
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.SdkStyle

/**
 * A simple [DialogFragment] subclass.
 */
class PaymentErrorDialog(
    private val callback: SelectionCallBack
) : DialogFragment() {


    companion object {
        fun create(callback: SelectionCallBack) = PaymentErrorDialog(callback)
    }

    private var tryAgainButton: Button? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate so the style is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, SdkStyle.CustomDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v =
            inflater.inflate(
                SdkLayout.sabpaisa_dialog_payment_error,
                container,
                false
            )

        tryAgainButton = v.findViewById(SdkId.try_again)
        tryAgainButton?.setOnClickListener { onTryAgainClicked(this, it) }


        val lottieAnimatePayFailure = v.findViewById<LottieAnimationView>(SdkId.lottie_main)
        lottieAnimatePayFailure.setAnimation("faliure_lottie.json")
        // With zero repeats the animation plays exactly once and then fires onAnimationEnd.
        lottieAnimatePayFailure.repeatCount = 0
        lottieAnimatePayFailure.speed = 1f
        lottieAnimatePayFailure.playAnimation()
        // The listener is added after playAnimation has started, but onAnimationEnd still reaches
        // it because the end comes later.
        lottieAnimatePayFailure.addAnimatorListener(ErrorAnimationListener(lottieAnimatePayFailure))
        return v
    }


    private fun onTryAgainClicked(dialog: PaymentErrorDialog, view: View) {
        dialog.callback.onActionClicked()

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Only onAnimationEnd has a body and the other callbacks do nothing; with a null view, the end
     * callback does nothing as well.
     */
    class ErrorAnimationListener(private val view: LottieAnimationView?) : Animator.AnimatorListener {


        override fun onAnimationRepeat(p0: Animator) {

        }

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
