/*
 * Lets the user pick a payment mode from a grid and then a bank within that mode, and starts a
 * payment with the chosen mapping. The client details come in through the fragment arguments.
 * filterMappings splits their active mappings into a mode list and a bank list, and the two
 * RecyclerView adapters display those lists. Mode clicks refill the bank list in place. Bank
 * clicks enable or disable the pay button, depending on the mapping's performance flag and the
 * host activity's canPayWith check. The selection state lives both in the two index fields and in
 * the selectedAndroid flag on each mapping, and the fragment assumes its host is a
 * FinalCheckOutPageActivity.
 */
package app.payment.banking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiBoldTextView
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import payment.adapters.ModeAdapter
import payment.adapters.NetBankingAdapter
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback

class NetBankingFragment : Fragment() {

    /**
     * Read back from the "client_details" argument in onCreate; it is used for the cancel button,
     * the amount label and the payment request.
     */
    private var details: PaymentDetailsModel? = null
    private var bankRecycler: RecyclerView? = null
    private var bankAdapter: NetBankingAdapter? = null
    private var selectedMapping: ActiveMapping? = null

    private var titleView: SatoshiBoldTextView? = null
    private var payButton: Button? = null
    private var cancelButton: Button? = null

    private var modeRecycler: RecyclerView? = null
    private var modeAdapter: ModeAdapter? = null

    /**
     * The value -1 means nothing is selected; selectMode relies on it to skip clearing a previous
     * mode on the first call.
     */
    private var selectedModeIndex = -1
    private var selectedBankIndex = -1

    /**
     * The adapters keep references to modeMappings and bankMappings, so these lists are cleared
     * and refilled in place, never reassigned; allMappings holds every active mapping with an
     * accepted paymode id.
     */
    private var modeMappings = arrayListOf<ActiveMapping>()
    private var bankMappings = arrayListOf<ActiveMapping>()
    private var allMappings = arrayListOf<ActiveMapping>()

    private var searchBar: TextView? = null
    private var cardView: CardView? = null
    private var howItWorksImage: ImageView? = null
    private var performanceView:LinearLayoutCompat?=null

    companion object {
        /**
         * The model is stored in the arguments Bundle under the same key that onCreate reads, so
         * it survives fragment recreation.
         */
        fun newInstance(model: PaymentDetailsModel?): NetBankingFragment {
            val fragment = NetBankingFragment()
            val args = Bundle().apply {
                putParcelable("client_details", model)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            details = args.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.sabpaisa_fragment_cash_accept, container, false)
        titleView = v.findViewById(R.id.wallet_page_title)

        // Must run before setupLists, because selectMode(0) indexes modeMappings[0]; if no mapping
        // qualifies, that list is empty and the index throws.
        filterMappings()
        bindViews(v)
        setupLists()
        return v
    }

    private fun bindViews(view: View) {
        payButton = view.findViewById<Button>(R.id.pay_now)
            ?.apply { text = String.format(getString(R.string.proceed), "") }
        bankRecycler = view.findViewById(R.id.netbankingrecyclerview)
        searchBar = view.findViewById(R.id.search_bar)
        modeRecycler = view.findViewById(R.id.recycler_view)
        cardView = view.findViewById(R.id.cardview)
        howItWorksImage = view.findViewById(R.id.how_it_works_image_view)
        performanceView = view.findViewById(R.id.performance_view)
        cancelButton = view.findViewById(R.id.cancel)
    }

    override fun onResume() {
        super.onResume()
        searchBar?.setOnClickListener { toggleBankList(it) }
    }

    /**
     * Stays -1 until the bank list is first opened, then caches the fragment container's y
     * position so later opens scroll to the same spot.
     */
    private var scrollOffset = -1

    private fun toggleBankList(view: View) {
        if (bankRecycler?.visibility == View.VISIBLE) {
            bankRecycler?.visibility = View.GONE

        } else {
            bankRecycler?.visibility = View.VISIBLE

            // The `!!` throws if the activity has no fragment container.
            if (scrollOffset == -1) scrollOffset = (activity as FinalCheckOutPageActivity).getFragmentContainer()?.y!!.toInt()

            val parentScrollView = (activity as FinalCheckOutPageActivity).getScrollView()
            parentScrollView?.smoothScrollTo(0, scrollOffset)
        }
    }

    private fun setupLists() {
        // Only an explicit false hides the button; a null flag leaves it visible.
        if (details?.chkoutCancelBtn == false) {
            cancelButton?.visibility = View.GONE
        }
        cancelButton?.setOnClickListener { goBack(it) }
        modeAdapter = ModeAdapter(modeMappings) { onModeClick(it) }
        modeRecycler?.layoutManager = GridLayoutManager(activity, 4)
        modeRecycler?.adapter = modeAdapter

        bankAdapter = NetBankingAdapter(bankMappings) { onBankClick(it) }
        bankRecycler?.layoutManager = LinearLayoutManager(activity)
        bankRecycler?.adapter = bankAdapter

        setupPayButton()
        // Because selectedModeIndex starts at -1, this call always passes the change check and
        // builds the first bank list.
        selectMode(0)
    }


    private fun goBack(view: View) {
        (activity as FinalCheckOutPageActivity).onBackPressed()
    }

    private fun onModeClick(view: View) {
        // Adapters store the row position in the view tag; it is parsed back from its string form.
        val position = view.tag.toString().toInt()
        // A new mode replaces bankMappings, so an old bank index would point into the wrong list.
        if (position != selectedModeIndex) selectedBankIndex = -1
        selectMode(position)
    }

    private fun onBankClick(view: View) {
        val position = view.tag.toString().toInt()
        selectBank(position)
    }

    /**
     * Does nothing for the mode already selected. For example, with modes [4, 5] and index 0
     * active, choosing 1 clears the flag on 0, sets the title to "E-NEFT Payment", refills the
     * banks with id-5 mappings and resets the bank UI.
     */
    private fun selectMode(position: Int) {
        if (selectedModeIndex != position) {
            if (selectedModeIndex != -1) {
                modeMappings[selectedModeIndex].selectedAndroid = false
                modeAdapter?.notifyItemChanged(selectedModeIndex)
            }
            titleView?.text = getModeLabel(modeMappings[position].paymode?.paymodeId)
            modeMappings[position].selectedAndroid = true
            modeAdapter?.notifyItemChanged(position)
            searchBar?.visibility = View.VISIBLE
            cardView?.visibility = View.VISIBLE
            howItWorksImage?.visibility = View.GONE
            bankMappings.clear()
            allMappings.forEach {
                if (it.paymode?.paymodeId == modeMappings[position].paymode?.paymodeId) {
                    bankMappings.add(it)
                }
            }
            resetBankSelection()
            bankAdapter?.notifyDataSetChanged()
            selectedModeIndex = position
        }
    }

    /**
     * The button state is set in two stages: a true performanceFlag disables it and shows
     * performanceView, then a false canPayWith disables it and hides that view. If both checks
     * pass, the amount label is set, but the button stays disabled whenever the flag was true.
     */
    private fun selectBank(position: Int) {
        val mappings = bankAdapter?.items
        if (selectedBankIndex != -1) {
            mappings?.get(selectedBankIndex)?.selectedAndroid = false
            bankAdapter?.notifyItemChanged(selectedBankIndex)
        }
        selectedMapping = mappings?.get(position)
        payButton?.isEnabled = true
        payButton?.alpha = 1f
        val flag = selectedMapping?.paymode?.performanceFlag
        if ( flag ==true) {
            performanceView?.visibility=View.VISIBLE
            payButton?.isEnabled = false
            payButton?.alpha = 0.5f
        }else{
            performanceView?.visibility=View.GONE
            payButton?.isEnabled = true
            payButton?.alpha = 1f
        }
        mappings?.get(position)?.selectedAndroid = true
        selectedBankIndex = position
        bankAdapter?.notifyItemChanged(position)
        // Picking a bank collapses the list and shows the bank's name in the search bar.
        bankRecycler?.visibility = View.GONE
        searchBar?.text = mappings?.get(position)?.endpoint?.bankName
        if(selectedBankIndex!=-1) {
            mappings?.get(selectedBankIndex)?.let {
                val isTransactionExceededAllowedLimt=(activity as FinalCheckOutPageActivity).canPayWith(it)
                if(isTransactionExceededAllowedLimt)
                // The label combines the proceed string, the client's amountType and the text
                // currently shown in the activity's amount view.
                payButton?.text =String.format(
                    getString(R.string.proceed), "(${details?.amountType} ${
                        (activity as FinalCheckOutPageActivity).getAmountTextView()?.text})"
                )
                else{
                    payButton?.isEnabled = false
                    payButton?.alpha = 0.5f
                    performanceView?.visibility=View.GONE
                }


            }
        }
    }

    /**
     * Ids 4, 5 and 13 get their own labels; any other value, including 10 and null, falls through
     * to "E-IMPS Payment".
     */
    private fun getModeLabel(integer: Int?): CharSequence =
        when (integer) {
            4 -> "Cash Payment"
            5 -> "E-NEFT Payment"
            13 -> "E-RTGS Payment"
            else -> "E-IMPS Payment"
        }

    /**
     * Restores the placeholder text and disables the pay button until a bank is chosen again.
     */
    private fun resetBankSelection() {
        searchBar?.text = context?.getString(R.string.select_your_banks)
        payButton?.alpha = 0.5f
        payButton?.isEnabled = false
        bankRecycler?.visibility = View.GONE
        performanceView?.visibility=View.GONE
    }

    /**
     * The `!!` throws when details or its activeMapping is null. Only mappings with paymode id 4,
     * 13, 5 or 10 whose paymode is active are kept.
     */
    private fun filterMappings() {
        details?.activeMapping!!.forEach { mapping ->
            if (mapping?.paymode?.paymodeId == 4
                || mapping?.paymode?.paymodeId == 13
                || mapping?.paymode?.paymodeId == 5
                || mapping?.paymode?.paymodeId == 10
            ) {
                if (mapping.paymode?.active == true) {
                    allMappings.add(mapping)
                }
            }
        }
        // Modes are deduplicated by paymode id, keeping the first occurrence in order; for ids [4,
        // 4, 5], modes become [4, 5] and banks hold the two id-4 mappings. selectMode(0) later
        // rebuilds the bank list from the first mode's id.
        allMappings.forEach { mapping ->
            // add all in banks list if matches with type
            mapping.paymode?.paymodeId?.let { if (it == 4) bankMappings.add(mapping) }

            // add all in modes list if not exists already
            if (modeMappings.size > 0) {
                var canAdd = true
                modeMappings.forEach {
                    if (it.paymode?.paymodeId == mapping.paymode?.paymodeId) canAdd = false
                }
                if (canAdd) modeMappings.add(mapping)
            } else {
                modeMappings.add(mapping)
            }
        }
    }

    private fun setupPayButton() {
        payButton?.setOnClickListener { onPayClick(it) }
    }


    /**
     * Does nothing when details is null. Otherwise it shows the loader and builds the request
     * through the activity's view model from the selected mapping, submitting only when a request
     * was built.
     */
    private fun onPayClick(view: View) {
        details?.let { clientDetails ->
            (activity as SabPaisaActivity).showLoader()
            val request = (activity as FinalCheckOutPageActivity).getViewModel()?.buildCreditCardRequest(clientDetails, selectedMapping)
            if (request != null) {
                (activity as FinalCheckOutPageActivity).getViewModel()?.submitCreditCardPayment(request, object : ApiCallback {

                        })

            }
        }
    }

}
