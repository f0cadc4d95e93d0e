/*
 * Shows a full-screen dialog whose WebView loads the given URL with JavaScript, DOM storage, zoom
 * and wide-viewport layout on and no cache. onCreate applies the CustomDialog style, and
 * onCreateDialog builds a dialog that hands the back key to the SelectionCallBack. onCreateView
 * sets up the WebView, starts loading and wires the cross to dismiss.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.SdkStyle
import com.sabpaisa.gateway.android.sdk.interfaces.SelectionCallBack

class ExternalWebViewDialogFragment(private val url: String, val callback: SelectionCallBack) : DialogFragment() {
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before the dialog is built, because onCreateDialog passes the
        // resulting theme to the Dialog constructor.
        setStyle(STYLE_NORMAL, SdkStyle.CustomDialog)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {

            /**
             * Back does not dismiss here; the callback decides what happens, while the cross
             * button closes the dialog directly.
             */
            override fun onBackPressed() {
                callback.onBackPressed()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(com.sabpaisa.gateway.android.sdk.SdkLayout.sabpaisa_dialog_external_webview_fragment, container, false)

        webView = rootView.findViewById<WebView?>(SdkId.external_webview)
        webView?.settings?.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            loadsImagesAutomatically = true
            setSupportZoom(true)
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // LOAD_NO_CACHE makes each load fetch from the network instead of reusing cached
            // responses.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
        }

        // Load the URL
        webView?.loadUrl(url)

        // Close button
        rootView.findViewById<ImageView>(SdkId.cross_click).setOnClickListener {
            dismissOnClick(it)
        }

        return rootView
    }


    companion object {
        fun newInstance(url: String, callback: SelectionCallBack): ExternalWebViewDialogFragment {
            return ExternalWebViewDialogFragment(url, callback)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Both dimensions match the parent, and the transparent background removes the default
            // dialog frame, so the page covers the screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun dismissOnClick(view: View){
        dismiss()
    }
}
