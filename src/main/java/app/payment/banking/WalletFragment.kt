package app.payment.banking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.SdkString
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import java.util.stream.Collectors
import payment.adapters.WalletAdapter
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback

/**
 * Wallet payment method screen.
 * Displays available wallet (paymode 7) options in a grid layout and allows
 * the user to select one and proceed with payment.
 */
class WalletFragment : Fragment() {
    /**
     * Filled from the fragment arguments in onCreate and read by setupList, submitPayment and
     * enablePayButton; stays null when no details were passed.
     */
    private var paymentDetails: PaymentDetailsModel? = null

    private var recyclerView: RecyclerView? = null
    private var payNowButton: Button? = null
    private var cancelButton: Button? = null

    private var adapter: WalletAdapter? = null
    private var mappings: ArrayList<ActiveMapping> = ArrayList()
    private var selectedMapping: ActiveMapping? = null
    /**
     * Position in mappings of the current choice, with -1 meaning nothing has been chosen yet;
     * selectMapping uses it to clear the previous item's flag.
     */
    private var selectedIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key has to match the one newInstance writes, or the details stay null.
            paymentDetails = it.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            SdkLayout.sabpaisa_fragment_wallet,
            container,
            false
        )
        // The views must be bound before setupList runs, because it attaches listeners and the
        // adapter through these fields.
        bindViews(view)
        setupList(paymentDetails)
        return view
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(SdkId.recycler_view)
        payNowButton = view.findViewById(SdkId.pay_now)
        cancelButton = view.findViewById(SdkId.cancel)
        // The pay button starts disabled and is enabled only by selectMapping.
        disablePayButton()
    }

    private fun setupList(paymentDetails: PaymentDetailsModel?) {
        cancelButton?.let {
            // The button is hidden only when the flag is explicitly false, so null details or a
            // null flag leave it visible.
            if (paymentDetails?.chkoutCancelBtn == false) {
                it.visibility = View.GONE
            }
            it.setOnClickListener { v -> handleCancelClick(v) }
        }

        // Keep only wallet items (paymodeId == 7) from activeMapping
        mappings = paymentDetails?.activeMapping?.stream()?.filter { mapping ->
            mapping?.paymode?.paymodeId == 7
        }?.collect(Collectors.toList()) as? ArrayList<ActiveMapping> ?: ArrayList()

        // The adapter gets the same list object, so selection flags changed in selectMapping show
        // up when the rows are redrawn.
        adapter = WalletAdapter(mappings) { v -> handleItemClick(v) }
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = adapter

        payNowButton?.setOnClickListener { v -> handlePayClick(v) }
    }

    private fun handleCancelClick(v: View?) {
        (activity as FinalCheckOutPageActivity).onBackPressed()
    }

    private fun handleItemClick(v: View) {
        // Relies on the clicked view's tag holding its position in mappings as text; a non-numeric
        // tag throws NumberFormatException.
        val index = v.tag.toString().toInt()
        val mapping = mappings[index]
        selectMapping(mapping, index)
    }

    private fun handlePayClick(v: View?) {
        submitPayment()
    }

    /**
     * Example: with item 2 selected, tapping item 5 clears item 2's flag, sets item 5's flag,
     * redraws rows 2 and 5, and sets selectedIndex to 5. Tapping the same item again clears its
     * flag and sets it back, so it stays selected.
     */
    private fun selectMapping(mapping: ActiveMapping?, index: Int) {
        // Unselect previous
        if (selectedIndex != -1) {
            mappings[selectedIndex].selectedAndroid = false
            mappings[index].selectedAndroid = true
            adapter?.notifyItemChanged(selectedIndex)
            adapter?.notifyItemChanged(index)
        } else {
            // First selection
            mappings[index].selectedAndroid = true
            adapter?.notifyItemChanged(index)
        }

        selectedIndex = index

        // The pay button follows the activity's canPayWith check for the new choice; a null
        // mapping leaves the button as it was.
        mapping?.let {
            if ((activity as FinalCheckOutPageActivity).canPayWith(it)) {
                enablePayButton()
            } else {
                disablePayButton()
            }
        }
        selectedMapping = mapping
    }

    private fun submitPayment() {
        // Nothing is sent when the payment details are null; otherwise the loader is shown before
        // the request body is built from the details and the current selection.
        paymentDetails?.let { model ->
            (activity as SabPaisaActivity).showLoader()
            val body = (activity as FinalCheckOutPageActivity).getViewModel()?.buildCreditCardRequest(
                model,
                this.selectedMapping
            )
            body?.let {
                (activity as FinalCheckOutPageActivity).getViewModel()?.submitCreditCardPaymentFallback(
                    it,
                    object : ApiCallback {}
                )
            }
        }
    }

    private fun disablePayButton() {
        payNowButton?.run {
            alpha = 0.5f
            isEnabled = false
            // With no selection, the proceed text is formatted with an empty amount.
            text = String.format(getString(SdkString.proceed), "")
        }
    }

    private fun enablePayButton() {
        payNowButton?.run {
            alpha = 1f
            isEnabled = true
            val totalAmountText =
                "(${paymentDetails?.amountType} ${(activity as FinalCheckOutPageActivity).getAmountTextView()?.text})"
            text = String.format(getString(SdkString.proceed), totalAmountText)
        }
    }

    companion object Factory {
        /**
         * The details travel in the arguments bundle rather than a constructor, so the fragment
         * can be recreated by the framework and still read them in onCreate.
         */
        fun newInstance(paymentDetails: PaymentDetailsModel?): WalletFragment {
            return WalletFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("client_details", paymentDetails)
                }
            }
        }
    }
}
