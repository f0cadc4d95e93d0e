/*
 * Full-screen dialog that shows a QR code image decoded from a base64 string and routes the back
 * key to a SelectionCallBack. onCreateDialog replaces the dialog's back handling, and onCreateView
 * decodes the image into the loading_ui view. The close button forwards to the host activity's
 * back handling instead of dismissing the dialog directly.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sabpaisa.gateway.android.sdk.interfaces.SelectionCallBack
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.SdkStyle

/**
 * A simple [DialogFragment] subclass. The defaults are what the fragment manager recreates it
 * with, e.g. after a rotation: it then shows no code and has no callback for the back key.
 */
class QrScanDialog(
    private val qrCodeBase64: String = "",
    private var minutes: Int = 0,
    private var seconds: Int = 0,
    val callback: SelectionCallBack? = null
) : DialogFragment() {

    private var timeRemainingText: TextView? = null
    private var closeButton: ImageView? = null
    private var loadingImage: ImageView? = null

    /**
     * Computed once when the fragment is constructed; for example, 2 minutes and 30 seconds give
     * 150.
     */
    private var totalSeconds: Int = minutes * 60 + seconds

    companion object {
        fun create(
            base64: String,
            minutes: Int,
            seconds: Int,
            callback: SelectionCallBack
        ) = QrScanDialog(base64, minutes, seconds, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, SdkStyle.CustomDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme passed here is the one set by setStyle in onCreate.
        return object :
            Dialog(requireActivity(), theme) {
            @Deprecated("Deprecated in Java")
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                // Without a super call, the dialog's default cancel on back does not run, so the
                // dialog stays open unless the callback closes it. With a null callback, the back
                // key does nothing.
                callback?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            SdkLayout.sabpaisa_dialog_qrscan_fragment,
            container,
            false
        )

        timeRemainingText = view?.findViewById(SdkId.time_remaining)
        loadingImage = view?.findViewById(SdkId.loading_ui)
        closeButton = view?.findViewById(SdkId.close_cross_button)

        closeButton?.setOnClickListener {
            // This goes to the activity, not to the dialog's own onBackPressed, so the callback
            // above is not involved.
            activity?.onBackPressed()

        }
        // Shows the QR code passed as a base64 string
        loadQrImage(loadingImage!!, qrCodeBase64);

        return view;
    }

    private fun loadQrImage(view: ImageView, base64String: String) {
        // An empty string, as in a recreated instance, leaves the image view as the layout defines
        // it.
        if (base64String.length > 0) {
            val decodedString = Base64.decode(base64String, Base64.DEFAULT)
            // Base64.decode throws IllegalArgumentException on malformed input. BitmapFactory
            // returns null when the bytes are not an image, and setImageBitmap(null) clears the
            // view.
            val decodedByte = BitmapFactory.decodeByteArray(
                decodedString, 0,
                decodedString.size
            )

            view.setImageBitmap(decodedByte)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


}
