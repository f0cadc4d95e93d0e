/*
 * Shows a title and message with one OK button, and hands the click back to a SelectionCallBack.
 * onCreateView inflates the layout, bindViews looks up the three views, and setupViews fills them
 * and wires the button, so binding must come before setup. Clicking OK dismisses the dialog and
 * then calls the callback's onActionClicked, and onStart stretches the window to full width.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sabpaisa.gateway.android.sdk.interfaces.SelectionCallBack
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout

class InformationDialog(
    private val callback: SelectionCallBack,
    private val title: String,
    private val message: String,
    private val cancelable: Boolean
) : DialogFragment() {

    /**
     * These views stay null until bindViews runs, and the safe calls in setupViews skip any view
     * the layout does not contain.
     */
    private var titleText: TextView? = null
    private var descriptionText: TextView? = null
    private var okButton: Button? = null

    companion object {
        fun create(
            callback: SelectionCallBack,
            title: String,
            message: String,
            cancelable: Boolean
        ): InformationDialog {
            return InformationDialog(callback, title, message, cancelable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            SdkLayout.sabpaisa_generic_information_layout,
            container,
            false
        )
        bindViews(view)
        setupViews()
        return view
    }

    private fun bindViews(view: View) {
        titleText = view.findViewById(SdkId.title_text)
        descriptionText = view.findViewById(SdkId.description)
        okButton = view.findViewById(SdkId.ok_button)
    }

    private fun setupViews() {
        okButton?.setOnClickListener { onOkClicked(this, it) }
        titleText?.text = title
        descriptionText?.text = message
    }

    /**
     * Dismiss runs before the callback, so onActionClicked fires while this dialog is already
     * being removed.
     */
    private fun onOkClicked(dialog: InformationDialog, view: View) {
        dialog.dismiss()
        dialog.callback.onActionClicked()
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here, once the dialog is showing, rather than in onCreateView; the
        // width fills the screen and the height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
