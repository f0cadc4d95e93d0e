/*
 * Shows a one-button error dialog from the sabpaisa_amount_error_layout layout, at full width and
 * content height, which closes itself when the yes button is tapped. onCreateView inflates the
 * layout, then bindViews finds the button, then setYesClickListener attaches the handler. The
 * listener is set on the bound field, so that order has to hold.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.interfaces.SelectionCallBack
import androidx.fragment.app.DialogFragment

class AmountErrorDialogFragment : DialogFragment() {

    /**
     * Stays null until onCreateView binds it, so the safe call in setYesClickListener attaches
     * nothing if the layout lacks this id.
     */
    private var yesButton: Button? = null


    companion object {
        fun newInstance(callback: SelectionCallBack): AmountErrorDialogFragment {
            return AmountErrorDialogFragment()
        }
    }

    private fun bindViews(view: View) {
        yesButton = view.findViewById<Button>(SdkId.yes_button)
    }

    private fun setYesClickListener() {
        yesButton?.setOnClickListener {
            onYesClick(it)
        }
    }

    private fun onYesClick(view: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(SdkLayout.sabpaisa_amount_error_layout, container, false)
        bindViews(rootView)
        setYesClickListener()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
