/*
 * Shows a grid of UPI apps for a payment, requests the UPI intent links at most once while the
 * shared response is empty, and when an app is tapped, opens that app with parameters taken from
 * its link. onCreateView binds the views, fills the grid from a fixed list and starts the link
 * request. A tap reads the item's position from its view tag, launches the app and swaps the grid
 * for a loading animation with a countdown. Success or failure finishes the hosting activity with
 * a result after half a second, while a pending outcome is shown the next time the fragment
 * resumes.
 */
package app.payment.banking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PayMode
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.SabPaisaUpiPayment
import payment.adapters.PaymodeAdapter
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.listeners.PaymentCallbackListener
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.models.TransactionDetails
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.models.UpiApp
import com.sabpaisa.gateway.android.sdk.utils.Logger

class UpiIntentFragment : Fragment() {

    /**
     * Restored in onCreate from the "client_details" argument; it supplies the request fields, the
     * active mappings scanned in buildMappings and the details shown after a pending payment.
     */
    private var paymentDetails: PaymentDetailsModel? = null

    private var recyclerView: RecyclerView? = null
    private var verifyButton: Button? = null
    private var titleView: TextView? = null

    private var timerText: TextView? = null
    private var timerLayout: ConstraintLayout? = null
    private var lottieView: LottieAnimationView? = null

    private var adapter: PaymodeAdapter? = null
    private var timer: CountDownTimer? = null

    private var selectedMapping: ActiveMapping? = null
    /**
     * Holds the fixed app entries in grid order; the adapter draws this list and onAppClicked
     * indexes it by the tapped position, so both depend on the same order.
     */
    private var mappings: ArrayList<ActiveMapping> = arrayListOf()

    // Set once the UPI app has been opened; the payment status is checked again in onResume
    private var resumePending = false

    companion object {
        private const val UPI_TIMEOUT_MS = 540000L

        /**
         * Lives in the companion, so every instance shares it; while it is non-null
         * fetchUpiResponse sends no request, and launchUpiApp reads the per-app links from it.
         */
        var upiResponse: IntentUPIResponseModel? = null

        var pendingMap = HashMap<Any?, Any?>()
            private set

        /**
         * The details travel in the arguments bundle, so onCreate can read them back when the
         * system recreates the fragment.
         */
        fun newInstance(paymentDetails: PaymentDetailsModel?): UpiIntentFragment {
            val fragment = UpiIntentFragment()
            val args = Bundle()
            args.putParcelable("client_details", paymentDetails)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentDetails = it.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(SdkLayout.sabpaisa_fragment_intent_upi, container, false)
        bindViews(view)
        setupRecycler()
        fetchUpiResponse()
        return view
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the result is shown, so one pending outcome shows the result
        // screen only once even if the fragment resumes again.
        if (resumePending) {
            resumePending = false
            (activity as SabPaisaActivity).showPaymentResult(paymentDetails, activity as SabPaisaActivity)
        }
    }

    override fun onDestroy() {
        // Cancelling stops a running countdown from later updating the label or finishing the
        // activity once the fragment is destroyed.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun fetchUpiResponse() {
        // The host is cast to both SabPaisaActivity and FinalCheckOutPageActivity, so it must be
        // both. The request carries the transaction id, the amount as text (a null amount becomes
        // "null"), and the payer name, email and mobile, with the last six fields null.
        if (upiResponse == null) {
            (activity as SabPaisaActivity).showLoader()
            (activity as FinalCheckOutPageActivity).getViewModel()?.submitUpiIntent(
                IntentUpiRequestModel(
                    paymentDetails?.clientTxnid,
                    paymentDetails?.requestAmount.toString(),
                    paymentDetails?.payerName,
                    paymentDetails?.payerEmail,
                    paymentDetails?.payerMobNumber,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ), object : ApiCallback {
                })
        }
    }

    private fun setupRecycler() {
        // Clearing first keeps a recreated view from holding the four entries twice; with four
        // columns they fill one row.
        mappings.clear()
        buildMappings()
        adapter = PaymodeAdapter(mappings) { view -> onAppClicked(view) }
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = adapter
    }

    private fun onAppClicked(view: View?) {
        val position = view?.tag.toString().toInt()
        // Any exception from launching, including the one thrown when no app handles the link,
        // becomes an alert instead of a crash.
        try {
            launchUpiApp(mappings[position])
        } catch (e: Exception) {
            (activity as SabPaisaActivity).showAlert(
                "Error",
                "Seems like you don't have the required UPI App installed or configured properly. Try Different method.",
                false
            )
            e.printStackTrace()
        }
    }

    private fun launchUpiApp(mapping: ActiveMapping?) {
        val activityRef = requireActivity()
        var builder = SabPaisaUpiPayment.Builder(activityRef)
        var upiLink = ""

        // The paymode name picks both the app for the builder and the matching link; a null link
        // in the response becomes the text "null" through toString.
        when (mapping?.paymode?.paymodeName) {
            "Google Pay" -> {
                builder = builder.setUpiApp(UpiApp.GOOGLE_PAY)
                upiLink = upiResponse?.gpay.toString()
            }
            "PhonePe" -> {
                builder = builder.setUpiApp(UpiApp.PHONE_PE)
                upiLink = upiResponse?.phonepe.toString()
            }
            "Paytm" -> {
                builder = builder.setUpiApp(UpiApp.PAYTM)
                upiLink = upiResponse?.paytm.toString()
            }
            "BHIM" -> {
                builder = builder.setUpiApp(UpiApp.BHIM_UPI)
                upiLink = upiResponse?.bhim.toString()
            }
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(upiLink))
        // resolveActivity returns null when no installed app can open the link; the bare exception
        // is caught in onAppClicked.
        if (activity?.packageManager?.let { intent.resolveActivity(it) } == null) {
            throw Exception()
        }

        // Payment parameters are read from the query part of the UPI link
        val parts = upiLink.split("?")
        // Pieces are matched by position: payee address 0, name 1, mode 2, amount 3, note 8, with
        // each prefix removed, so "pa=shop@bank" becomes "shop@bank". Only the reference is found
        // by its "tr=" prefix. A link without a "?" or with fewer than nine pieces throws here and
        // ends in the alert.
        val paramParts = parts[1].split("&")
        val intentTn = paramParts[8].replace("tn=", "")

        val upiPayment = builder.setPayeeVpa(paramParts[0].replace("pa=", ""))
            .setPayeeName(paramParts[1].replace("pn=", ""))
            .setMode(paramParts[2].replace("mode=", ""))
            .setTransactionRef(paramParts.first { it.startsWith("tr=") }.replace("tr=", ""))
            .setTransactionNote(intentTn)
            .setAmount(paramParts[3].replace("am=", ""))
            .build()
        // The callbacks below finish or defer the flow; each finishing step waits 500 ms on the
        // main looper and is skipped if the fragment has no activity by then.
        upiPayment.setCallback(object : PaymentCallbackListener {
            override fun onSuccess(txnDetails: TransactionDetails) {
                Logger.log("UPI TRANSACTION SUCCESS" + Gson().toJson(txnDetails))
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.runOnUiThread {
                        val act = activity as SabPaisaActivity
                        // Only the transaction id, response code, status name and amount come from
                        // the UPI result; every other field is an empty string.
                        val responseModel = TransactionResponsesModel(
                            "", "", "", txnDetails.transactionId, "",
                            "", "", txnDetails.responseCode, "", "", "", txnDetails.status.name, "", "", "", "", "",
                            "", "", txnDetails.amount, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", ""
                        )
                        val intent = Intent().apply {
                            putExtra("TransactionResponsesModel", responseModel)
                        }
                        act.finishWithResponse(act, 902, intent, responseModel)
                    }
                }, 500)
            }

            override fun onFailure() {
                Logger.log("UPI TRANSACTION FAILED")
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.runOnUiThread {
                        val act = activity as SabPaisaActivity
                        // Failure returns the activity's own result code and no data.
                        act.finishWithResult(act, act.resultCode(), null)
                    }
                }, 500)
            }

            override fun onPending() {
                // Nothing is shown yet; onResume shows the result when the user comes back from
                // the UPI app.
                resumePending = true
            }
        })
        // The loader replaces the grid right after the app is started, so the countdown covers the
        // time spent in the UPI app.
        upiPayment.start(false, upiLink)
        showLoader()
    }

    private fun showLoader() {
        recyclerView?.visibility = View.INVISIBLE
        titleView?.visibility = View.INVISIBLE
        timerLayout?.visibility = View.VISIBLE
        lottieView?.setAnimation("load_lottie.json")
        lottieView?.setRepeatCount(10000)
        lottieView?.setSpeed(1f)
        lottieView?.playAnimation()

        // The label starts from 540 s, shown as "9m:00s" (540 / 60 = 9, 540 % 60 = 0). The timer
        // itself ends after UPI_TIMEOUT_MS, which is 540 000 ms, ticking once per second.
        timer = UpiCountdownTimer(this, 540)
        timer?.start()
    }

    /**
     * The four entries differ only in their PayMode names, which launchUpiApp matches. After them,
     * the payment details must hold a non-null activeMapping list with at least one mapping whose
     * paymode id is 6, or this method throws.
     */
    private fun buildMappings() {
        mappings.add(
            ActiveMapping(
                -1,
                "",
                "",
                0,
                0,
                true,
                PayMode(0, "Google Pay", "Google Pay", false, true),
                null,
                false,
                null,
                null,
                null
            )
        )
        mappings.add(
            ActiveMapping(
                -1,
                "",
                "",
                0,
                0,
                true,
                PayMode(0, "PhonePe", "PhonePe", false, true),
                null,
                false,
                null,
                null,
                null
            )
        )
        mappings.add(
            ActiveMapping(
                -1,
                "",
                "",
                0,
                0,
                true,
                PayMode(0, "Paytm", "Paytm", false, true),
                null,
                false,
                null,
                null,
                null
            )
        )
        mappings.add(
            ActiveMapping(
                -1,
                "",
                "",
                0,
                0,
                true,
                PayMode(0, "BHIM", "BHIM", false, true),
                null,
                false,
                null,
                null,
                null
            )
        )

        val filtered = ArrayList<ActiveMapping?>()
        for (mapping in paymentDetails?.activeMapping!!) {
            if (mapping?.paymode?.paymodeId == 6) {
                filtered.add(mapping)
            }
        }
        // The first matching mapping is kept, in the order of the details' list.
        selectedMapping = filtered[0]
    }

    /**
     * A view missing from the layout stays null; every later use goes through a safe call.
     */
    private fun bindViews(view: View?) {
        recyclerView = view?.findViewById(SdkId.recycler_view)
        verifyButton = view?.findViewById(SdkId.verify_and_proceed)
        timerLayout = view?.findViewById(SdkId.timerview)
        lottieView = view?.findViewById(SdkId.lottie_main)
        timerText = view?.findViewById(SdkId.timerupi)
        titleView = view?.findViewById(SdkId.wallet_page_title)
    }

    /**
     * Counts the label down with its own counter rather than millisUntilFinished. Each tick shows
     * the current value and then decrements it, so 125 shows "2m:05s" and the next tick shows
     * "2m:04s". When the timer ends, it sets result 905 on the activity and finishes it.
     */
    class UpiCountdownTimer(
        private val fragment: UpiIntentFragment,
        private var secondsLeft: Int
    ) : CountDownTimer(UPI_TIMEOUT_MS, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val minutes = secondsLeft / 60
            val seconds = secondsLeft % 60
            fragment.timerText?.text = "${minutes}m:${fragment.twoDigits(seconds)}s"
            secondsLeft--
        }

        override fun onFinish() {
            // The safe calls skip both steps if the fragment is no longer attached.
            fragment.activity?.setResult(905)
            fragment.activity?.finish()
        }
    }

    fun twoDigits(value: Int): String {
        // Pads one-digit values with a leading zero: 5 gives "05" and 12 gives "12".
        return if (value <= 9) "0$value" else value.toString()
    }
}
