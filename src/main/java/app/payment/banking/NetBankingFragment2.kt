/*
 * Shows the net-banking banks from the payment details as a selectable list and submits a payment
 * for the chosen bank. newInstance packs the details into the arguments, and onCreate unpacks them
 * and picks out the banks. onCreateView binds the views, builds the list and passes the fragment
 * as the ApiCallback to the host view model. A bank click records selectedMapping and enables the
 * pay button. The pay click builds a CreditCardRequest from the details and that mapping, then
 * submits it through the view model.
 */
package app.payment.banking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import payment.adapters.NetBankingAdapter
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback

class NetBankingFragment2 : Fragment(), ApiCallback {

    companion object {
        fun newInstance(paymentDetails: PaymentDetailsModel?): NetBankingFragment2 {
            return NetBankingFragment2().apply {
                arguments = Bundle().apply {
                    // The key must match the one read back in onCreate.
                    putParcelable("client_details", paymentDetails)
                }
            }
        }
    }

    private var paymentDetails: PaymentDetailsModel? = null

    /**
     * Adapter index of the highlighted row; -1 means nothing is selected yet, so the first click
     * has no earlier row to clear.
     */
    private var selectedIndex = -1
    private var selectedMapping: ActiveMapping? = null
    /**
     * Holds only paymode-3 mappings, and the adapter is built over this same list object.
     */
    private var activeMappings: ArrayList<ActiveMapping> = arrayListOf()

    private var netBankingList: RecyclerView? = null
    private var adapter: NetBankingAdapter? = null
    private var payButton: Button? = null

    // ------------------- Lifecycle -------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentDetails = arguments?.getParcelable("client_details")
        // The net-banking mappings (paymode 3) are the banks listed; the logo is copied to
        // imageUrl for the adapter, as on the search screen.
        paymentDetails?.activeMapping?.forEach { mapping ->
            if (mapping?.paymode?.paymodeId == 3) {
                // Copying the logo URL into imageUrl is what the adapter shows; null entries and
                // other paymodes are skipped.
                mapping.imageUrl = mapping.endpoint?.bankLogoUrl
                activeMappings.add(mapping)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            SdkLayout.sabpaisa_fragment_netbanking,
            container,
            false
        )

        // bindViews must run first, because setupList reaches netBankingList and payButton through
        // null-safe calls and would otherwise silently set neither the list nor the pay listener.
        bindViews(view)
        setupList(paymentDetails)
        initSdk()

        return view
    }

    // ------------------- Setup -------------------

    private fun bindViews(view: View) {
        payButton = view.findViewById(SdkId.pay_now)
        netBankingList = view.findViewById(SdkId.netbankingrecyclerview)
    }

    private fun setupList(paymentDetails: PaymentDetailsModel?) {
        // The adapter is built over the activeMappings list itself, filled in onCreate.
        adapter = NetBankingAdapter(activeMappings) { v -> onBankClicked(v) }

        netBankingList?.layoutManager = LinearLayoutManager(activity)
        netBankingList?.adapter = adapter

        // The pay listener is attached only when details exist, so with null details the button
        // never submits.
        paymentDetails?.let { details ->
            payButton?.setOnClickListener { v ->
                onPayClicked(details, v)
            }
        }
    }

    // ------------------- SDK -------------------

    private fun initSdk() {
        // The cast throws ClassCastException unless the host is a FinalCheckOutPageActivity; this
        // fragment itself is passed as the ApiCallback for the request-body build.
        val activity = activity as FinalCheckOutPageActivity
        val viewModel = activity.getViewModel()
        viewModel?.buildRequestBodies(this, "9000000000", "123456")
    }

    // ------------------- Click Handlers -------------------

    private fun onBankClicked(view: View) {
        // The row index is read from the clicked view's tag as text, so a missing or non-numeric
        // tag makes toInt throw NumberFormatException.
        val position = view.tag.toString().toInt()
        val adapterItems = adapter?.items

        // Only the old and new rows are redrawn; moving from row 2 to row 5 clears and refreshes
        // row 2, then marks and refreshes row 5.
        if (selectedIndex != -1) {
            adapterItems?.get(selectedIndex)?.selectedAndroid = false
            adapter?.notifyItemChanged(selectedIndex)
        }

        selectedMapping = adapterItems?.get(position)

        // Any bank click enables the button, including a second click on the already selected row.
        payButton?.isEnabled = true
        payButton?.alpha = 1f

        adapterItems?.get(position)?.selectedAndroid = true
        selectedIndex = position
        adapter?.notifyItemChanged(position)
    }

    /**
     * The host must cast both to SabPaisaActivity for the loader and to FinalCheckOutPageActivity
     * for the view model.
     */
    private fun onPayClicked(paymentDetails: PaymentDetailsModel, view: View) {
        (activity as SabPaisaActivity).showLoader()

        // Paymode and endpoint come from selectedMapping, so both are null if pay is pressed
        // before any bank click. clientId goes through toInt before widening to Long, so its value
        // must fit in an Int to pass unchanged.
        val request = CreditCardRequest(
            paymentDetails.clientId?.toInt()?.toLong(),
            0.0,
            null,
            paymentDetails.clientTxnid,
            paymentDetails.clientName,
            paymentDetails.clientCode,
            paymentDetails.requestAmount,
            paymentDetails.payerEmail,
            paymentDetails.payerMobNumber,
            paymentDetails.amountType,
            selectedMapping?.paymode,
            selectedMapping?.endpoint,
            SabPaisaActivity.ipAddress(),
            "Android",
            null,
            false
        )

        val activity = activity as FinalCheckOutPageActivity
        val viewModel = activity.getViewModel()

        // The callback keeps both the fragment and the exact request it was built for.
        viewModel?.submitCreditCardPaymentRetry(
            request,
            NetBankingPaymentCallback(this, request)
        )
    }

    // ------------------- Callback -------------------

    class NetBankingPaymentCallback(
        private val fragment: NetBankingFragment2,
        private val request: CreditCardRequest
    ) : ApiCallback
}
