/*
 * Offers a searchable net-banking bank list whose choice drives a pay button and a payment
 * submission. onCreateView loads the paymode-3 mappings, binds the views and wires a text watcher
 * that filters banks by name and sizes the list to at most four rows. Picking a bank copies its
 * name into the search bar and hides the list. The pay button is then left enabled only if the
 * host's canPayWith accepts the mapping. Pay asks the host view model to build a CreditCardRequest
 * and submits it with a SearchPaymentCallback; most steps cast the host to
 * FinalCheckOutPageActivity.
 */
package app.payment.banking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.SdkDimen
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.SdkString
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import payment.adapters.NetBankingAdapter
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback

class NetBankingSearchFragment : Fragment() {

    companion object {
        fun newInstance(paymentDetails: PaymentDetailsModel?): NetBankingSearchFragment {
            return NetBankingSearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("client_details", paymentDetails)
                }
            }
        }
    }

    private var paymentDetails: PaymentDetailsModel? = null

    private var selectedIndex = -1
    private var selectedMapping: ActiveMapping? = null
    private var activeMappings: ArrayList<ActiveMapping> = arrayListOf()

    private var netBankingList: RecyclerView? = null
    private var adapter: NetBankingAdapter? = null
    private var payButton: Button? = null
    /**
     * Cached y of the host's fragment container; -1 means not measured yet, so the first scroll
     * callback measures it once.
     */
    private var scrollOffset = -1

    private var searchBar: EditText? = null
    private var clearButton: ImageButton? = null
    private var cancelButton: Button? = null

    // ------------------- Lifecycle -------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentDetails = arguments?.getParcelable("client_details")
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

        // This must run before setupViews, which builds the adapter over activeMappings.
        loadNetBankingMappings()
        bindViews(view)
        setupViews(paymentDetails)


        return view
    }

    override fun onResume() {
        super.onResume()

        searchBar?.let {
            // Each callback scrolls the host's scroll view to the cached offset plus 600, so a
            // container at y 240 gives 840. The !! throws if the container is missing when first
            // measured.
            ViewHelper.attachScroll(it) {
                if (scrollOffset == -1) {
                    scrollOffset = (activity as FinalCheckOutPageActivity)
                        .getFragmentContainer()?.y
                        ?.toInt()!!
                }

                (activity as FinalCheckOutPageActivity).getScrollView()
                    ?.smoothScrollTo(0, scrollOffset + 600)
            }
        }
    }

    // ------------------- Setup -------------------

    private fun loadNetBankingMappings() {
        // The list is cleared first so a recreated view does not append the same banks twice;
        // activeMapping!! throws if the details or their mapping list are null.
        activeMappings.clear()
        paymentDetails?.activeMapping!!.forEach { mapping ->
            if (mapping?.paymode?.paymodeId == 3) {
                mapping.imageUrl = mapping.endpoint?.bankLogoUrl
                activeMappings.add(mapping)
            }
        }
    }

    private fun bindViews(view: View) {
        payButton = view.findViewById(SdkId.pay_now)
        // The button starts disabled until a bank is picked.
        payButton?.let { disablePayButton(it) }

        netBankingList = view.findViewById(SdkId.netbankingrecyclerview)
        searchBar = view.findViewById(SdkId.search_bar)
        clearButton = view.findViewById(SdkId.cross_click)
        cancelButton = view.findViewById(SdkId.cancel)
    }

    private fun setupViews(paymentDetails: PaymentDetailsModel?) {
        // Only an explicit false hides Cancel; a null flag keeps it visible.
        if (paymentDetails?.chkoutCancelBtn == false) {
            cancelButton?.visibility = View.GONE
        }

        cancelButton?.setOnClickListener { v -> onBackClicked(v) }
        clearButton?.setOnClickListener { v -> onClearSearchClicked(v) }

        adapter = NetBankingAdapter(activeMappings) { v -> onBankSelected(v) }

        netBankingList?.layoutManager = LinearLayoutManager(activity)
        netBankingList?.adapter = adapter

        searchBar?.addTextChangedListener(object : TextWatcher {
            // Every text change disables pay first, including the setText calls in onBankSelected
            // and onClearSearchClicked, so whoever sets the text must decide the button state
            // afterwards.
            override fun afterTextChanged(s: Editable?) {
                refreshPayButton()
                val filtered = ArrayList<ActiveMapping>()

                // Matching is a case-insensitive substring test on bankName, so an empty query
                // keeps every bank. A mapping without bankName makes !! throw.
                for (mapping in activeMappings) {
                    val title = mapping.endpoint?.bankName?.lowercase()!!
                    val query = s.toString().lowercase()
                    if (title.contains(query, true)) {
                        filtered.add(mapping)
                    }
                }

                if (filtered.isEmpty()) {
                    netBankingList?.visibility = View.GONE
                } else {
                    netBankingList?.visibility = View.VISIBLE
                    // Height is rows times the padding_55_dp dimension, capped at four rows. If
                    // that dimension is 110 px, 3 matches give 330 px and 7 matches give 440 px.
                    if (filtered.size <= 4) {
                        netBankingList?.layoutParams?.height =
                            (filtered.size * activity!!.resources
                                .getDimension(SdkDimen.padding_55_dp)).toInt()
                        // Assigning the params back makes the view lay out again with the new
                        // height.
                        netBankingList?.layoutParams = netBankingList?.layoutParams
                    } else {
                        netBankingList?.layoutParams?.height =
                            (4 * activity!!.resources
                                .getDimension(SdkDimen.padding_55_dp)).toInt()
                        netBankingList?.layoutParams = netBankingList?.layoutParams
                    }
                }

                // The adapter now holds the filtered list, so row tags and adapter.items positions
                // refer to it, not to activeMappings.
                adapter?.updateItems(filtered)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The list is shown while typing, and afterTextChanged hides it again when nothing
            // matches.
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                netBankingList?.visibility = View.VISIBLE
            }
        })

        paymentDetails?.let { details ->
            payButton?.setOnClickListener { v ->
                onPayClicked(details, v)
            }
        }
    }

    // ------------------- Pay Button -------------------

    private fun refreshPayButton() {
        payButton?.let { disablePayButton(it) }
    }

    private fun disablePayButton(button: Button) {
        button.alpha = 0.5f
        button.isEnabled = false
        // With no bank chosen, the proceed text gets an empty amount.
        button.text = String.format(getString(SdkString.proceed), "")
    }

    private fun enablePayButton() {
        payButton?.let { button ->
            button.alpha = 1f
            button.isEnabled = true
            // The amount reads as amountType followed by the host's amount text, so type X and
            // text 500 give (X 500).
            button.text = String.format(
                getString(SdkString.proceed),
                "(${paymentDetails?.amountType} ${(activity as FinalCheckOutPageActivity).getAmountTextView()?.text})"
            )
        }
    }

    // ------------------- Click Handlers -------------------

    private fun onBackClicked(view: View) {
        (activity as FinalCheckOutPageActivity).onBackPressed()
    }

    private fun onClearSearchClicked(view: View) {
        (activity as FinalCheckOutPageActivity).onSearchCleared()
        // This restores the full list before the text is cleared. The empty-query afterTextChanged
        // that follows then matches every bank and disables pay.
        adapter?.updateItems(activeMappings)
        netBankingList?.visibility = View.VISIBLE
        searchBar?.setText("")
        payButton?.let { disablePayButton(it) }
    }

    private fun onBankSelected(view: View) {
        val position = view.tag.toString().toInt()
        val adapterItems = adapter?.items

        // selectedMapping comes from adapter.items, which after a search is the filtered list.
        selectedMapping = adapterItems?.get(position)

        payButton?.let {
            enablePayButton()
        }

        // Flags are cleared over all loaded banks, not only the visible ones, so no mark survives
        // in a filtered-out row.
        activeMappings.forEach { it.selectedAndroid = false }
        adapterItems?.get(position)?.selectedAndroid = true
        selectedIndex = position
        adapter?.notifyDataSetChanged()

        // Setting the text fires the watcher, which re-shows and refilters the list and disables
        // pay. Hiding the list and the canPayWith check must therefore come after this line.
        searchBar?.setText(selectedMapping?.endpoint?.bankName)
        searchBar?.isCursorVisible = false

        (activity as SabPaisaActivity).closeSoftInputKeyboard(searchBar)
        netBankingList?.visibility = View.GONE

        (activity as FinalCheckOutPageActivity).getScrollView()?.smoothScrollTo(0, 0)

        // The final button state is decided here, since the earlier enablePayButton is undone by
        // the watcher.
        if ((activity as FinalCheckOutPageActivity).canPayWith(selectedMapping!!)) {
            payButton?.let {
                enablePayButton()
            }
        } else {
            payButton?.let {
                disablePayButton(it)
            }
        }
    }

    private fun onPayClicked(paymentDetails: PaymentDetailsModel, view: View) {
        (activity as SabPaisaActivity).showLoader()

        // Building the request is left to the host view model, and submission happens only when
        // both the view model and the request are non-null.
        val request = (activity as FinalCheckOutPageActivity)
            .getViewModel()
            ?.buildCreditCardRequest(paymentDetails, selectedMapping)

        request?.let {
            val activity = activity as FinalCheckOutPageActivity
            val viewModel = activity.getViewModel()

            // The callback keeps the fragment and the request it submits.
            viewModel?.submitCreditCardPaymentRetry(
                it,
                SearchPaymentCallback(this, it)
            )
        }
    }

    // ------------------- Callback -------------------

    class SearchPaymentCallback(
        private val fragment: NetBankingSearchFragment,
        private val request: CreditCardRequest
    ) : ApiCallback
}
