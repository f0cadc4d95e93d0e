/*
 * Shows a full-width dialog from the sabpaisa_times_up_layout layout with a try-again button that
 * reports the tap to the SelectionCallBack given at construction. onCreateView inflates the
 * layout, binds the button and then attaches its listener.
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

class TimesUpDialogFragment (private val callback: SelectionCallBack): DialogFragment() {

    private var retryButton: Button? = null

    private fun bindViews(view: View) {
        retryButton = view.findViewById(SdkId.try_again)
    }

    private fun setRetryClickListener() {
        retryButton?.setOnClickListener {
            onRetryClick(it)
        }
    }

    /**
     * Only notifies the callback; the dialog stays open, so the callback's owner has to dismiss it
     * if it should close.
     */
    private fun onRetryClick(view: View) {
        callback.onTryAgain()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(SdkLayout.sabpaisa_times_up_layout, container, false)
        bindViews(rootView)
        setRetryClickListener()
        return rootView
    }

    companion object{
        fun newInstance(callback: SelectionCallBack) = TimesUpDialogFragment(callback)

    }

    /**
     * Sizing is done in onStart, once the dialog window exists, replacing its default width with
     * full width and content height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
