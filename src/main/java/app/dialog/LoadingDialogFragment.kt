/*
 * Shows a top-anchored, full-width loading banner that plays the load_lottie.json Lottie animation
 * from the app's assets. The animation starts as soon as the view is created. The layout has no
 * buttons of its own, so the dialog goes away only when dismissed or cancelled from outside it.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import androidx.fragment.app.DialogFragment

class LoadingDialogFragment : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(SdkLayout.sabpaisa_activity_small_loading_processing, container, false)

        val lottieAnimationView = rootView.findViewById<LottieAnimationView>(SdkId.lottie_main)
        lottieAnimationView.setAnimation("load_lottie.json")
        // repeatCount counts repeats after the first play, so the animation runs 101 times at
        // normal speed and then stops.
        lottieAnimationView.repeatCount = 100
        lottieAnimationView.speed = 1f
        lottieAnimationView.playAnimation()
        return rootView
    }

    companion object {
        fun newInstance(): LoadingDialogFragment = LoadingDialogFragment()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setGravity(Gravity.TOP)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    }

}
