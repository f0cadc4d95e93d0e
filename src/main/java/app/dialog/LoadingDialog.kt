/*
 * Full-screen loading overlay that shows a caller-given line of text over a looping Lottie
 * animation loaded from the app's assets. The style is applied in onCreate, the text and animation
 * are set up in onCreateView, and onStart expands the window to fill the screen.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.SdkStyle

class LoadingDialog(
    private val text: String,
) : DialogFragment() {

    companion object {
        fun create(withText: String) = LoadingDialog(withText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to take effect before the dialog is built, so it comes ahead of
        // super.onCreate.
        setStyle(STYLE_NORMAL, SdkStyle.CustomDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(
            SdkLayout.sabpaisa_activity_loading_processing,
            container,
            false
        )
        val textView = v.findViewById<TextView>(SdkId.redirecting_text)
        textView.text = text
        val lottieAnimation = v.findViewById<LottieAnimationView>(SdkId.lottie_main)
        lottieAnimation.setAnimation("load_lottie.json")
        // Lottie counts repeats after the first play, so the animation runs 101 times in total
        // before it stops.
        lottieAnimation.repeatCount = 100
        lottieAnimation.speed = 1f
        lottieAnimation.playAnimation()
        return v
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
