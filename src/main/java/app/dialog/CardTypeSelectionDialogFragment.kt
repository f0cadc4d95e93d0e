/*
 * Shows a dialog where the user picks credit or debit and a card type from a three-column grid,
 * and reports both through CardInfoListener when pay now is tapped. onCreateView inflates the
 * layout, keeps the tab views, builds a CardTypeAdapter over FinalCheckOutPageActivity's card type
 * list and wires the clicks. Tab taps go through selectPaymentType, which restyles both tabs and
 * records "CC" or "DC". Grid taps go through onCardItemClick, which moves the adapter's selection
 * and records that row's card type.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.SdkColor
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse
import com.sabpaisa.gateway.android.sdk.interfaces.CardInfoListener
import com.sabpaisa.gateway.android.sdk.utils.FontHelper
import com.sabpaisa.gateway.android.sdk.utils.setOnClick
import payment.adapters.CardTypeAdapter

/**
 * The chosen card type and payment method start as "NA" and are sent as-is if the user taps pay
 * now without choosing. Back presses are ignored, so only the cross or pay now closes this dialog.
 * The defaults are what the fragment manager recreates it with, e.g. after a rotation: pay now
 * then has no callback to tell and only closes it.
 */
class CardTypeSelectionDialogFragment(private val cardNumber: String = "", val callback: CardInfoListener? = null) :DialogFragment() {
    /**
     * These view references stay null until onCreateView looks them up, so selectPaymentType
     * reaches them only through safe calls.
     */
    private var cardTypeAdapter: CardTypeAdapter? = null
    private var creditCardIndicator: View? = null
    private var debitCardIndicator: View? = null
    private var creditCardText: TextView? = null
    private var debitCardText: TextView? = null
    private var debitTick: ImageView? = null
    private var creditTick: ImageView? = null
    private var creditCardTab: TextView? = null
    private var debitCardTab: TextView? = null

    /**
     * Holds -1 until a tab is tapped, then 1 for credit or 2 for debit, in step with
     * paymentMethod.
     */
    private var selectedPaymentType = -1
    private var paymentMethod: String = "NA"
    private var cardCategory:String = "NA"
    private var cardType:String = "NA"

    companion object {
        fun newInstance(cardNumber: String, param: CardInfoListener) = CardTypeSelectionDialogFragment(cardNumber, param)
    }

    private fun onCreditTabClick(view: View) = selectPaymentType(1)
    private fun onDebitTabClick(view: View) = selectPaymentType(2)


    /**
     * Any value other than 1 is treated as debit. Each branch sets both tabs, whatever was shown
     * before: the chosen one gets the green indicator, a visible tick, semi-bold font and the main
     * text colour. The other gets a transparent indicator, a hidden tick, medium font and grey.
     */
    private fun selectPaymentType(paymentType: Int) {
        if (paymentType == 1) {
            paymentMethod = "CC"
            creditCardIndicator?.setBackgroundColor(ContextCompat.getColor(requireContext(), SdkColor.sabpaisa_background_selected_payment_type_green))
            debitCardIndicator?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

            creditTick?.visibility = View.VISIBLE
            debitTick?.visibility = View.INVISIBLE

            creditCardText?.typeface = FontHelper.getSemiBoldCustomFont(context)
            creditCardText?.setTextColor(ContextCompat.getColor(requireActivity(), SdkColor.sabpaisa_text_color))
            debitCardText?.typeface = FontHelper.getMediumCustomFont(context)
            debitCardText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            debitCardText?.setTextColor(ContextCompat.getColor(requireActivity(), SdkColor.sabpaisa_grey_card_type))
        } else {
            paymentMethod = "DC"
            debitCardIndicator?.setBackgroundColor(ContextCompat.getColor(requireContext(), SdkColor.sabpaisa_background_selected_payment_type_green))
            creditCardIndicator?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

            creditTick?.visibility = View.INVISIBLE
            debitTick?.visibility = View.VISIBLE
            creditCardText?.typeface = FontHelper.getMediumCustomFont(context)
            creditCardText?.setTextColor(ContextCompat.getColor(requireActivity(), SdkColor.sabpaisa_grey_card_type))
            debitCardText?.setTextColor(ContextCompat.getColor(requireActivity(), SdkColor.sabpaisa_text_color))
            debitCardText?.typeface = FontHelper.getSemiBoldCustomFont(context)

        }
        selectedPaymentType = paymentType
    }

    /**
     * Replaces the adapter's rows with the activity's current card type list, and does nothing
     * while the adapter is still null.
     */
    private fun populateCards() {
        cardTypeAdapter?.updateList(FinalCheckOutPageActivity.getCardTypeList())
    }

    /**
     * The clicked view's tag must hold the row's Int index into the card type list; any other tag
     * throws ClassCastException.
     */
    private fun onCardItemClick(view: View) {
        val pos = view.tag as Int
        // With no prior selection (-1) every row is redrawn; otherwise only the old and new rows
        // are, e.g. moving from row 2 to row 5 redraws rows 2 and 5. Tapping the selected row
        // again redraws it twice and keeps it selected.
        when (cardTypeAdapter?.getSelectedIndex()) {
            -1 -> {
                cardTypeAdapter?.setSelectedIndex(pos)
                cardTypeAdapter?.notifyDataSetChanged()
            }
            else -> {
                val prevIndex = cardTypeAdapter?.getSelectedIndex()
                cardTypeAdapter?.setSelectedIndex(pos)
                cardTypeAdapter?.notifyItemChanged(prevIndex!!)
                cardTypeAdapter?.notifyItemChanged(pos)
            }
        }
        // The card type comes from a fresh call to getCardTypeList, so the tapped position must
        // still match the same entry there as in the adapter.
        cardType = FinalCheckOutPageActivity.getCardTypeList()[pos].cardType
    }

    @SuppressLint("CutPasteId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(SdkLayout.sabpaisa_dialog_credit_debit_selection_fragment, container, false)

        populateCards()
        val closeCrossButton: View = view.findViewById(SdkId.close_cross_button)
        closeCrossButton.setOnClick {
            dismiss()
        }


        val recyclerView: RecyclerView = view.findViewById(SdkId.recycler_view)
        val payNow: Button = view.findViewById(SdkId.pay_now)




        // With three columns, the item at position 4 sits in the middle cell of the second row.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)

        // Each item click in the adapter is routed through selectViaLambda to onCardItemClick.
        cardTypeAdapter = CardTypeAdapter(FinalCheckOutPageActivity.getCardTypeList()) { selectViaLambda(it) }
        creditCardText = view.findViewById(SdkId.credit_card_text_with_icon)
        debitCardText = view.findViewById(SdkId.debit_card_text_with_icon)
        debitTick = view.findViewById(SdkId.debit_tick)
        creditTick = view.findViewById(SdkId.credit_tick)
        creditCardTab = view.findViewById(SdkId.credit_card_tab)
        debitCardTab = view.findViewById(SdkId.debit_card_tab)
        creditCardIndicator = view.findViewById(SdkId.view_credit_card)
        debitCardIndicator = view.findViewById(SdkId.view_debit_card)

        recyclerView.adapter = cardTypeAdapter

        creditCardTab?.setOnClickListener { onCreditTabClick(it)
        }
        debitCardTab?.setOnClickListener { onDebitTabClick(it) }
        // Sends the current card type and payment method ("CC", "DC" or "NA") in the response's
        // cardType and cardBin fields. It then closes the dialog whether or not a callback was
        // given.
        payNow.setOnClick {
            callback?.onCardInfoSelected(DebitCreditCardInfoResponse(cardType = cardType2, cardBin = paymentMethod))
            dismiss()
        }
        return view
    }

    private fun selectViaLambda(view: View) = onCardItemClick(view)
    /**
     * Read-only view of cardType, which pay now reads when it builds the response.
     */
    val cardType2: String
        get() {
            return cardType
        }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    class CardTypeDialog(activity: androidx.fragment.app.FragmentActivity, theme: Int) : Dialog(activity, theme) {
        override fun onBackPressed() {
        }

    }

    /**
     * Returns the back-ignoring subclass, built with the fragment's theme, so any style set
     * through setStyle still applies.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CardTypeDialog(requireActivity(), theme)
}
