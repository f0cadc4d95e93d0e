/*
 * Shows a payment screen for the mappings kept by UpiModeFilter, offered both as a four-column
 * wallet grid and as a single generate-QR tap. The payment details travel as a Parcelable
 * argument: newInstance stores them, onCreate reads them back, and onCreateView uses them to bind
 * and set up the views. A grid tap and a generate tap both go through startPayment, which hides
 * the grid, shows the title and has the host activity's view model build and submit a request for
 * the chosen mapping. Cancel and payment both cast the activity to FinalCheckOutPageActivity, so
 * the fragment must be hosted there.
 */
package app.payment.banking

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback
import com.airbnb.lottie.LottieAnimationView
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.SdkString
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import payment.adapters.WalletAdapter

class QrCodeFragment : Fragment() {

    private var paymentDetails: PaymentDetailsModel? = null
    private var mappings: ArrayList<ActiveMapping> = arrayListOf()
    private var adapter: WalletAdapter? = null

    private var recyclerView: RecyclerView? = null
    private var qrLayout: ConstraintLayout? = null
    private var titleView: TextView? = null
    private var lottieView: LottieAnimationView? = null
    private var timerText: TextView? = null
    private var alertView: View? = null
    private var cancelButton: Button? = null
    private var webView: WebView? = null
    private var loadingImage: ImageView? = null

    private var timer: CountDownTimer? = null

    companion object {
        /**
         * The key "client_details" must match the one read in onCreate; null details are stored as
         * they are, which leaves the fragment with no mappings and no way to start a payment.
         */
        fun newInstance(paymentDetails: PaymentDetailsModel?) = QrCodeFragment().apply {
            arguments = Bundle().apply { putParcelable("client_details", paymentDetails) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before onCreateView runs, so that setupViews receives the details.
        paymentDetails = arguments?.getParcelable("client_details")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(SdkLayout.sabpaisa_fragment_qr, container, false)
        bindViews(view)
        // Views must be bound first, since every setup call uses safe calls and would silently do
        // nothing on unbound views.
        setupViews(paymentDetails)
        return view
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(SdkId.recycler_view)
        qrLayout = view.findViewById(SdkId.generate_qr_code_layout)
        titleView = view.findViewById(SdkId.qr_code_generating_title)
        lottieView = view.findViewById(SdkId.lottie_main)
        timerText = view.findViewById(SdkId.sec_remaining)
        alertView = view.findViewById(SdkId.alert_message)
        cancelButton = view.findViewById(SdkId.cancel)
        webView = view.findViewById(SdkId.webviewqr)
        loadingImage = view.findViewById(SdkId.loading_upi)

        // The animation is only prepared here, starting at 30% progress; onGenerateClick starts
        // it, after which it repeats up to 100 times.
        lottieView?.setAnimation("qrcode_lottie.json")
        lottieView?.repeatCount = 100
        lottieView?.speed = 1.0f
        lottieView?.progress = 0.3f
    }

    private fun setupViews(paymentDetails: PaymentDetailsModel?) {
        // Only an explicit false hides the button; null details or a null flag leave it visible.
        if (paymentDetails?.chkoutCancelBtn == false) {
            cancelButton?.visibility = View.GONE
        }
        cancelButton?.setOnClickListener { onCancelClick(it) }

        // Null details or a null mapping list give an empty list, so the grid shows nothing and a
        // generate tap returns early.
        mappings = paymentDetails?.activeMapping?.filter { UpiModeFilter.isUpi(it) } as? ArrayList<ActiveMapping> ?: arrayListOf()

        adapter = WalletAdapter(mappings) { onItemClick(it) }
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = adapter

        qrLayout?.setOnClickListener { onGenerateClick(it) }
        lottieView?.setOnClickListener { onLottieClick(it) }
    }

    private fun onCancelClick(view: View) {
        (activity as FinalCheckOutPageActivity).onBackPressed()
    }

    // The adapter tags each item view with its position in the list.
    private fun onItemClick(view: View) {
        // For example, a tag of "2" selects mappings[2]; a tag outside the list's range throws.
        val mapping = mappings[view.tag.toString().toInt()]
        startPayment(mapping)
    }

    private fun onGenerateClick(view: View) {
        // QR generation always uses the first filtered mapping; with no entry the tap does
        // nothing.
        val mapping = mappings.firstOrNull() ?: return
        startPayment(mapping)
        titleView?.text = context?.getString(SdkString.generating_qr_code)
        lottieView?.playAnimation()
    }

    private fun onLottieClick(view: View) {
    }

    private fun startPayment(mapping: ActiveMapping) {
        // The grid is hidden before the null checks, so it stays hidden even when no request ends
        // up being sent.
        titleView?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE

        val paymentDetails = paymentDetails ?: return
        val vm = (activity as FinalCheckOutPageActivity).getViewModel()
        // Nothing is submitted if the view model is missing or returns no request.
        val request = vm?.buildCreditCardRequest(paymentDetails, mapping) ?: return
        (activity as FinalCheckOutPageActivity).getViewModel()
            ?.submitCreditCardPaymentSecure(request, object : ApiCallback {
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running countdown so it cannot fire after the fragment is destroyed; with no
        // timer this does nothing.
        timer?.cancel()
    }

    // Keeps only mappings whose pay mode id is 8.
    private object UpiModeFilter {
        /**
         * A null mapping, paymode or id at any step makes the comparison false.
         */
        fun isUpi(mapping: ActiveMapping?): Boolean =
            mapping?.paymode?.paymodeId?.toInt() == 8
    }
}
