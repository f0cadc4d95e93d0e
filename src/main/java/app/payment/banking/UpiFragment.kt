/*
 * Collects a UPI address at checkout, checks its shape on every edit, and enables or disables the
 * proceed button. Input that looks valid builds a request from the host activity's view model,
 * stores the typed address in udf1 and schedules a delayed check on a main-thread handler. That
 * check either asks the view model to validate the address or simply enables proceed. Payment
 * details arrive through newInstance arguments, are read in onCreate and are bound in
 * onCreateView. Every call into the host casts it to FinalCheckOutPageActivity, so any other host
 * throws ClassCastException.
 */
package app.payment.banking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody

class UpiFragment : Fragment() {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of this fragment and
         * outlives any single one.
         */
        private var intentResponse: IntentUPIResponseModel? = null

        fun setResponseModel(responseModel: IntentUPIResponseModel?) {
            this.intentResponse = responseModel
        }

        fun newInstance(paymentDetails: PaymentDetailsModel?): UpiFragment {
            return UpiFragment().apply {
                arguments = Bundle().apply {
                    // Stored under "client_details", the same key onCreate reads back.
                    putParcelable("client_details", paymentDetails)
                }
            }
        }
    }

    private var vpaInput: EditText? = null
    private var cancelButton: Button? = null
    private var upiHintText: TextView? = null
    private var verifiedText: TextView? = null
    private var verifiedIcon: ImageView? = null
    private var crossIcon: ImageView? = null
    private var proceedButton: Button? = null
    private var paymentDetails: PaymentDetailsModel? = null
    private var selectedMapping: ActiveMapping? = null
    private var transactionId: String? = null

    var handler = Handler(Looper.getMainLooper())
    var lastCheckTime: Long = 0
    var delayMillis: Long = 1000

    // Runs only once typing has paused for roughly delayMillis
    private val checkTextRunnable = object : Runnable {
        override fun run() {
            val inputTime = System.currentTimeMillis()
            // With the default delayMillis of 1000, this passes only when at least 500 ms have
            // passed since the last valid edit. For example, if lastCheckTime is 2000 and this
            // runs at 3000, then 3000 > 2500 and the check proceeds.
            if (inputTime > (lastCheckTime + delayMillis - 500)) {
                // Uses whatever request the latest valid edit built. If the view model returned
                // null, no check is done.
                cardRequest?.let {
                    if (paymentDetails?.isVpaVerify == true) {
                        validateVpa(it, false)
                    } else {
                        setProceedReady()
                    }
                }
            }
        }
    }
    /**
     * Rebuilt on each valid edit and read by checkTextRunnable when it runs.
     */
    var cardRequest: CreditCardRequest? = null

    private fun setProceedReady() {
        proceedButton?.alpha = 1f
        proceedButton?.isEnabled = true
        // Fills the proceed label with the amount type and the host's amount text inside
        // parentheses.
        proceedButton?.text = String.format(
            getString(R.string.proceed),
            "(" + paymentDetails?.amountType + " " + (activity as FinalCheckOutPageActivity).getAmountTextView()?.text + ")",
        )
    }

    private fun setProceedLoading() {
        proceedButton?.alpha = 0.5f
        proceedButton?.isEnabled = false
        proceedButton?.text = String.format(getString(R.string.proceed), "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentDetails = it.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.sabpaisa_fragment_upi, container, false)
        bindViews(view)
        bindPaymentDetails(paymentDetails)
        return view
    }

    override fun onDestroyView() {
        // Drops any pending check so that it cannot touch views after they are gone.
        handler.removeCallbacks(checkTextRunnable)
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        proceedButton = view.findViewById(R.id.verify_and_proceed)
        vpaInput = view.findViewById(R.id.vpa_address)
        crossIcon = view.findViewById(R.id.cross_click)
        upiHintText = view.findViewById(R.id.upi_hint_text)
        verifiedText = view.findViewById(R.id.upi_verified_text)
        verifiedIcon = view.findViewById(R.id.upi_verified_icon)
        cancelButton = view.findViewById(R.id.cancel)
        crossIcon?.setOnClickListener {
            vpaInput?.setText("")
        }

        vpaInput?.let { input ->
            ViewHelper.attachScroll(input) {
                (activity as FinalCheckOutPageActivity).apply {
                    getScrollView()?.smoothScrollTo(
                        0,
                        (getScrollView()?.findViewById<EditText>(R.id.vpa_address)?.y!! + 500f).toInt()
                    )
                }
            }
        }

        vpaInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Accepts input only when splitting on "@" gives exactly two parts with at least
                // two characters each. For example, "ab@cd" passes, while "a@bank" and "ab@cd@ef"
                // fail.
                if (s != null && s.contains("@") && s.split("@").size == 2 && s.split("@")[0].length > 1 && s.split(
                        "@"
                    )[1].length > 1
                ) {
                    // Keeps proceed disabled until the delayed check runs.
                    setProceedLoading()
                    verifiedText?.visibility = View.INVISIBLE
                    verifiedIcon?.visibility = View.INVISIBLE
                    upiHintText?.visibility = View.VISIBLE
                    cardRequest =
                        (activity as FinalCheckOutPageActivity).getViewModel()
                            ?.buildCreditCardRequest(paymentDetails!!, selectedMapping)
                    cardRequest?.let {
                        it.udf1 = vpaInput?.text.toString()
                        lastCheckTime = System.currentTimeMillis()
                        // Each valid edit posts another run. Earlier posts are not removed, so
                        // each one still applies the time test when it runs.
                        handler.postDelayed(checkTextRunnable, delayMillis)
                    }
                } else {
                    verifiedIcon?.visibility = View.INVISIBLE
                    verifiedText?.visibility = View.INVISIBLE
                    upiHintText?.visibility = View.VISIBLE
                    setProceedLoading()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }


    private fun bindPaymentDetails(paymentDetails: PaymentDetailsModel?) {
        // Hides cancel only when the flag is explicitly false. A null flag leaves the button
        // visible.
        if (paymentDetails?.chkoutCancelBtn == false) cancelButton?.visibility = View.GONE
        cancelButton?.setOnClickListener {
            (activity as FinalCheckOutPageActivity).onBackPressed()
        }
        // The !! throws when activeMapping is null. If no mapping matches, selectedMapping stays
        // null.
        paymentDetails?.activeMapping!!.find {
            it?.paymode?.paymodeId == 6
        }?.let {
            selectedMapping = it
        }
        proceedButton?.setOnClickListener {
            // Builds a fresh request on each click instead of reusing cardRequest, so the address
            // is read again from the field.
            val request =
                (activity as FinalCheckOutPageActivity).getViewModel()
                    ?.buildCreditCardRequest(paymentDetails, selectedMapping)
            if (request != null) {
                request.udf1 = vpaInput?.text.toString()
                (activity as SabPaisaActivity).showLoader()
                // When verification is on, the address is checked with isFinal set to true.
                // Otherwise the request is submitted directly.
                if (paymentDetails.isVpaVerify == true) {
                    validateVpa(request, true)
                } else {
                    submitRequest(request)
                }
            }
        }
        // Proceed starts disabled until the input passes the shape check.
        setProceedLoading()
    }

    /**
     * Sends the address stored in udf1, together with the selected mapping's param9, to the view
     * model's validateUpiVpa.
     */
    private fun validateVpa(cardRequest: CreditCardRequest, isFinal: Boolean) {
        (activity as FinalCheckOutPageActivity).getViewModel()?.validateUpiVpa(
            transactionId,
            VpaValidationUPiIdRequestBody(cardRequest.udf1.toString(), selectedMapping?.param9.toString()),
            object : ApiCallback {

            }
        )
    }

    /**
     * Hands the request to the view model's submitCardPaymentWithToken.
     */
    fun submitRequest(creditCardRequest: CreditCardRequest) {
        (activity as FinalCheckOutPageActivity).getViewModel()?.submitCardPaymentWithToken(
            creditCardRequest,
            object : ApiCallback {

            }
        )

    }
}
