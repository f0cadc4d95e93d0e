/*
 * Shows a centred, full-width popup from the sabpaisa_dialog_fragment_cvv_popup layout whose only
 * control, an ok button, closes it. onStart runs once the dialog exists. It swaps the window
 * background for a transparent one so that only the layout's own drawing shows, then centres and
 * sizes the window.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import androidx.fragment.app.DialogFragment

class CvvPopupDialogFragment : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(SdkLayout.sabpaisa_dialog_fragment_cvv_popup, container, false)
        view.findViewById<android.widget.Button>(SdkId.ok_button).setOnClickListener {
            onOkClick(it)
        }
        return view
    }

    companion object {
        fun newInstance(): CvvPopupDialogFragment = CvvPopupDialogFragment()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun onOkClick(view: View) = dismiss()

}
