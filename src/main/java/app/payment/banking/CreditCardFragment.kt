/*
 * Card-entry screen that collects card number, holder name, expiry and CVV, checks them as the
 * user types, looks up the card's BIN details and hands the card data to the hosting activity for
 * encryption. Once the number field reports six or more characters, a delayed lookup is posted,
 * and a card info response then picks an active pay mode mapping, highlights the credit or debit
 * tab and shows a brand icon. The shared flags selectedMapping, cardType, cardValid, cardExists
 * and brandResolved decide which of three paths onPayClick takes. Every watcher reruns
 * validateInputs, which both returns a verdict and restyles fields, and the pay button follows
 * that verdict. The hosting activity is cast to two different activity types, so it has to satisfy
 * both casts or a ClassCastException follows.
 */
package app.payment.banking

import android.content.res.Resources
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback
import com.sabpaisa.gateway.android.sdk.interfaces.CardInfoListener
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiCreditCardEditText
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiExpDateEditText
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CardBean
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import java.util.ArrayList
import kotlin.math.roundToLong
import com.sabpaisa.gateway.android.sdk.interfaces.CardErrorListener
import com.sabpaisa.gateway.android.sdk.interfaces.NextFocusListener
import com.sabpaisa.gateway.android.sdk.utils.DeviceInfo
import com.sabpaisa.gateway.android.sdk.utils.ExpiryValidator
import com.sabpaisa.gateway.android.sdk.utils.FontHelper
import com.sabpaisa.gateway.android.sdk.utils.Logger

class CreditCardFragment : Fragment(), CardInfoListener {

    // Nullable UI references
    var handler = Handler(Looper.getMainLooper())
        private set
    /**
     * Delay before a posted BIN lookup runs. lookupCardBin's guard subtracts 500 ms from it, so
     * with 2000 the guard opens 1500 ms after lastInputTime.
     */
    var delayMillis = 2000L
        private set
    /**
     * Baseline for lookupCardBin's time guard, compared against the current wall-clock time.
     */
    private var lastInputTime: Long = 0

    /**
     * A single Runnable instance, so onDestroyView can match and remove pending posts with
     * removeCallbacks.
     */
    private val binLookupRunnable = Runnable { lookupCardBin() }

    /**
     * Request last handed to updateCardBrand; onPayClick passes it on when the card is not valid.
     */
    private var lastRequest: CreditCardRequest? = null

    private var payButton: Button? = null
    private var cardNumberField: SatoshiCreditCardEditText? = null
    private var cardNameField: EditText? = null

    private var cvvField: EditText? = null
    private var brandIcon: ImageView? = null
    private var errorText: TextView? = null
    private var cancelButton: Button? = null
    private var expiryField: SatoshiExpDateEditText? = null
    private var tabView: ConstraintLayout? = null
    private var creditCardTab: TextView? = null
    private var debitCardTab: TextView? = null
    private var performanceView: LinearLayoutCompat? = null
    private var cvvImage: ImageView? = null

    private var creditCardBackground: View? = null
    private var debitCardBackground: View? = null

    private var creditCardLabel: TextView? = null
    private var debitCardLabel: TextView? = null

    /**
     * Brand code from the last card info response, copied into the card bean when paying after the
     * brand is resolved.
     */
    private var cardType: String = ""

    /**
     * Mapping that handleCardResponse picks for the card type and brand. It is null when no branch
     * matches, and its paymode and endpoint go into the outgoing request.
     */
    private var selectedMapping: ActiveMapping? = null
    /**
     * Last tab highlighted by selectPaymentTab: 1 for credit, 0 for debit.
     */
    private var paymentMode: Int = 1

    /**
     * Null until a response with a brand arrives. It is false when the brand code is not in the
     * activity's card type list, which forces cardValid false and sets binUpdateFlag on a
     * triggered payment.
     */
    private var cardExists: Boolean? = null

    /**
     * True once a lookup has yielded a usable brand; it decides whether onPayClick sends an info
     * request or falls back to fetchCardInfo.
     */
    private var cardValid = false

    private var brandResolved = false  // Set once card info has been received

    // Data
    private var cardBrand: String? = null

    // Payment details passed in the arguments
    private var paymentDetails: PaymentDetailsModel? = null

    /**
     * Handle payment button click: validate inputs and fetch or verify card data
     */
    private fun onPayClick(requestData: PaymentDetailsModel, clickedView: View) {
        // There are three paths. With the brand already resolved, the request is built with the
        // selected mapping's pay mode and endpoint and submitted at once. With a valid but
        // unresolved card, a fresh card info request is sent. Otherwise the activity is asked to
        // fetch card info with this fragment as the listener. The first two paths stop before
        // showing the loader when validateInputs fails.
        if (brandResolved) {
            if (!validateInputs()) return
            (activity as SabPaisaActivity).showLoader()

            val creditCardRequest = buildCreditCardRequest(requestData).apply {
                payMode = selectedMapping?.paymode
                endPoint = selectedMapping?.endpoint
                // This path always flags the request for a BIN update, while handleCardResponse
                // sets the flag only for a brand code missing from the card type list.
                binUpdateFlag = true
                // cardBean is nullable on the request type, so the brand code is set only when a
                // bean exists; buildCreditCardRequest always supplies one.
                cardBean?.cardType = cardType
            }

            submitEncryptedCard(creditCardRequest, selectedMapping)
            return

        }

        if (cardValid) {
            if (!validateInputs()) return
            (activity as SabPaisaActivity).showLoader()

            requestCardInfo(requestData, buildCreditCardRequest(requestData), true)
        } else {
            requestCardTokenization(lastRequest)
        }
    }

    /**
     * handleCardResponse runs here only when paymentDetails is present, with payment not triggered
     * and a freshly built request flagged for BIN update. Because buildCreditCardRequest is
     * called, its expiry and donation preconditions apply.
     */
    override fun onCardInfoReceived(debitCreditCardInfoResponse: DebitCreditCardInfoResponse) {
        paymentDetails?.let {
            val binRequest = buildCreditCardRequest(it)
            binRequest.binUpdateFlag = true
            handleCardResponse(debitCreditCardInfoResponse, it, false, binRequest)
        }

        // These assignments come after handleCardResponse, so they override any cardValid=false it
        // set and send the next pay click down the brand-resolved path. A null brand code becomes
        // the string "null" through toString.
        cardType = debitCreditCardInfoResponse.card_Brand_Code.toString()
        cardValid = true
        brandResolved = true
        enablePayButton()
    }

    /**
     * Lifecycle: inflate layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Any exception while inflating or wiring is printed and turns into a null view. The order
        // matters: bindViews fills the fields that setupListeners and resetCardTabs use, and
        // paymentDetails was already read from the arguments in onCreate.
        return try {
            val root = inflater.inflate(
                R.layout.sabpaisa_fragment_creditcard, container, false
            )
            bindViews(root)
            setupListeners(paymentDetails)
            resetCardTabs()
            // Casts the activity, so the fragment must be attached to the checkout activity here;
            // the callback object overrides nothing.
            attachPaymentCallback()
            root
        } catch (ex: Throwable) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Initialize & bind UI references from the inflated view
     */
    private fun bindViews(root: View) {
        payButton = root.findViewById(R.id.pay_now)

        // The button starts disabled and stays so until validateInputs first passes in a watcher
        // or focus callback.
        disablePayButton()

        cardNumberField = root.findViewById(R.id.credit_card_number)
        cardNameField = root.findViewById(R.id.credit_card_name)
        cvvField = root.findViewById(R.id.credit_card_cvv)
        expiryField = root.findViewById(R.id.credit_card_month)

        errorText = root.findViewById(R.id.valid_card_error)
        tabView = root.findViewById(R.id.tab_view)

        creditCardTab = root.findViewById(R.id.credit_card_tab)
        debitCardTab = root.findViewById(R.id.debit_card_tab)
        cvvImage = root.findViewById(R.id.cvc_cvv_image)
        cancelButton = root.findViewById(R.id.cancel)
        performanceView = root.findViewById(R.id.performance_view)

        creditCardLabel = root.findViewById(R.id.credit_card_text_with_icon)
        debitCardLabel = root.findViewById(R.id.debit_card_text_with_icon)

        creditCardBackground = root.findViewById(R.id.view_credit_card)
        debitCardBackground = root.findViewById(R.id.view_debit_card)

        brandIcon = root.findViewById(R.id.bincode_api_imageview)

        // Move focus to the name field next
        cardNumberField?.setRequestFocusItem(cardNameField!!)

        // Move focus to the CVV field after the expiry date
        expiryField?.setNextRequestFocus(cvvField!!, object : NextFocusListener {
            override fun onNextFocus() {
                if (validateInputs()) {
                    enablePayButton()
                } else {
                    disablePayButton()
                }
            }
        })

        // The error label is hidden before revalidating because validateInputs treats a visible
        // error label as blocking.
        cardNumberField?.setOnCardErrorListener(object : CardErrorListener {
            override fun onCardError() {
                errorText?.visibility = View.GONE
                if (validateInputs()) {
                    enablePayButton()
                } else {
                    disablePayButton()
                }
            }

            // Any length change drops a resolved brand, so the next pay click resolves it again.
            // Under six characters the activity is told the number was cleared and the tabs reset.
            // Otherwise the shared lookup runnable is posted after delayMillis; six is also the
            // length lookupCardBin needs before it sends a request.
            override fun onCardLength(cardNumber: String) {
                brandResolved = false
                if (cardNumber.length < 6) {
                    (activity as FinalCheckOutPageActivity).onCardNumberCleared()
                    resetCardTabs()
                } else {
                    handler.postDelayed(binLookupRunnable, delayMillis)
                }
            }
        })

        // Single-element arrays let the anonymous watcher keep state across calls. isDeleting
        // marks that the previous call rewrote the text, and cursorPosition holds where the
        // collapsed double space was.
        val isDeleting = BooleanArray(1) // Use an array to allow modification
        val cursorPosition = IntArray(1) { -1 } // Default to invalid position


        cardNameField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Strip leading spaces from the name
                var leadingSpace = false
                // Copies the text from its first non-space character onward, but only when it
                // starts with a space; otherwise the loop stops at the first character. For "  Jo
                // n", trimmed becomes "Jo n". setText then reruns this watcher, which finds no
                // leading space and leaves the text alone.
                var trimmed = ""
                var started = false
                for (char in s.toString().toCharArray()) {
                    if (char == ' ' && !started) {
                        leadingSpace = true
                    } else {
                        if (!leadingSpace) break
                        trimmed += char
                        started = true
                    }
                }
                if (leadingSpace) cardNameField?.setText(trimmed)

                if (validateInputs()) {
                    enablePayButton()
                } else {
                    disablePayButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {

                // Collapses every pair of spaces to one by repeated replacement, and
                // cursorPosition ends as the index of the last double space found. For "Jo  n" the
                // index is 2 and the text becomes "Jo n".
                var input = s.toString()
                var modified = false

                while (input.contains("  ")) {
                    cursorPosition[0] = input.indexOf("  ") // Store position before update
                    input = input.replace("  ", " ") // Remove extra spaces
                    modified = true
                }

                if (modified) {
                    isDeleting[0] = true // Indicate deletion has occurred
                    // setText reruns afterTextChanged. That pass finds nothing to collapse, sees
                    // isDeleting set and puts the cursor at the stored index plus one (3 in the
                    // example, just after the kept space), then clears both markers.
                    cardNameField?.setText(input)
                } else {
                    // Restore cursor position if necessary
                    if (isDeleting[0] && cursorPosition[0] != -1) {
                        cardNameField?.setSelection(cursorPosition[0] + 1) // Move cursor correctly
                    }
                    isDeleting[0] = false // Reset flag
                    cursorPosition[0] = -1 // Reset stored position
                }
            }
        })

        // Each field gets a scroll action that moves the activity's scroll view to a target view's
        // y plus a fixed offset of 100, 200 or 50 pixels. The !! on y throws if the target view is
        // not found inside the scroll view.
        cardNumberField?.let { ViewHelper.attachScroll(it) { (activity as FinalCheckOutPageActivity).getScrollView()?.smoothScrollTo(0, ((activity as FinalCheckOutPageActivity).getScrollView()?.findViewById<TextView?>(R.id.enter_card_details)?.y!! + 100).toInt()) } }
        cardNameField?.let { ViewHelper.attachScroll(it) { (activity as FinalCheckOutPageActivity).getScrollView()?.smoothScrollTo(0, ((activity as FinalCheckOutPageActivity).getScrollView()?.findViewById<TextView?>(R.id.exp_date)?.y!! + 200).toInt()) } }
        expiryField?.let { ViewHelper.attachScroll(it) { (activity as FinalCheckOutPageActivity).getScrollView()?.smoothScrollTo(0, ((activity as FinalCheckOutPageActivity).getScrollView()?.findViewById<Button?>(R.id.pay_now)?.y!! + 50).toInt()) } }
        cvvField?.let { ViewHelper.attachScroll(it) { (activity as FinalCheckOutPageActivity).getScrollView()?.smoothScrollTo(0, ((activity as FinalCheckOutPageActivity).getScrollView()?.findViewById<Button?>(R.id.pay_now)?.y!! + 50).toInt()) } }

        cardNameField?.setOnFocusChangeListener { view, hasFocus ->
            scrollToExpiryDate(view, hasFocus)
        }
    }

    private fun scrollToExpiryDate(view: View, hasFocus: Boolean) {

        // Acts only on gaining focus, and skips a missing expiry label instead of throwing, unlike
        // the scroll actions in bindViews.
        if (hasFocus) {

            val expiryDate =
                (activity as FinalCheckOutPageActivity).getScrollView()
                    ?.findViewById<TextView?>(R.id.exp_date)
            if (expiryDate != null) {
                val scrollToY = (expiryDate.y + 200).toInt()
                (activity as FinalCheckOutPageActivity).getScrollView()
                    ?.smoothScrollTo(0, scrollToY)
            }
        }
    }


    /**
     * Expects expiry text of the form MM/YY; without a slash the second split element is missing
     * and indexing it throws. It also throws if paymentDetails or its donation amount is null. The
     * total is amount plus donation, scaled by 100, rounded to a long and divided back: 100.0 plus
     * 2.3456 gives 10234.56, rounded to 10235, so 102.35.
     */
    private fun buildCreditCardRequest(it: PaymentDetailsModel): CreditCardRequest {
        val expMonth = expiryField?.text.toString().split("/")[0]
        val expYear = expiryField?.text.toString().split("/")[1]

        // Amount plus donation, rounded to two decimals
        val totalAmount =
            ((FinalCheckOutPageActivity.getAmount().toDouble() + paymentDetails?.donationAmount!!) * 100).roundToLong() / 100.0

        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels

        // Positional arguments follow the request constructor's order. The card number has its
        // spaces removed, the platform is fixed to "Android", and the rounded total goes in while
        // the original requestAmount is sent separately.
        return CreditCardRequest(
            it.clientId?.toLong(),
            totalAmount,
            null,
            it.clientTxnid,
            it.clientName,
            it.clientCode,
            it.requestAmount,
            it.payerEmail,
            it.payerMobNumber,
            it.amountType,
            null,
            null,
            SabPaisaActivity.ipAddress(),
            "Android",
            CardBean(
                cardNumberField?.text.toString().replace(" ", ""),
                cardNameField?.text.toString(),
                cvvField?.text.toString(),
                cardBrand,
                expMonth,
                expYear
            ),
            false,
            it.donationAmount,
            DeviceInfo.deviceId()
        )
    }

    /**
     * Additional view setup triggered after binding
     */
    private fun setupListeners(requestData: PaymentDetailsModel?) {
        // Only an explicit false hides the cancel button; a null flag or null details leaves it
        // visible.
        if (requestData?.chkoutCancelBtn == false) {
            cancelButton?.visibility = View.GONE
        }

        // Back button navigates back
        cancelButton?.setOnClickListener { onBackClick(it) }

        cvvField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {

                // The CVV text turns red when emptied and goes back to the bold text colour
                // otherwise. activity!! throws if the fragment is detached when the watcher fires.
                if (s != null && s.length == 0) cvvField?.setTextColor(
                    ContextCompat.getColor(
                        activity!!, R.color.sabpaisa_red
                    )
                ) else cvvField?.setTextColor(
                    ContextCompat.getColor(
                        activity!!, R.color.sabpaisa_text_color_bold
                    )
                )

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (validateInputs()) {
                    enablePayButton()
                } else {
                    disablePayButton()
                }
            }
        })

        // CVV image click
        cvvImage?.setOnClickListener { onCardTabClick(it) }

        // If they pass requestData via arguments, bind click listener to handle payment flow
        requestData?.let { details ->
            payButton?.setOnClickListener { onPayClick(details, it) }
        }
    }

    private fun onBackClick(it:View){
        (activity as FinalCheckOutPageActivity).onBackPressed()
    }

    /**
     * Bound to the CVV image click in setupListeners; it asks the activity to show CVV info.
     */
    private fun onCardTabClick(it:View){
        (activity as SabPaisaActivity).showCvvInfo()
    }

    /**
     * Maps a card info response onto UI and payment state. When a brand is present, cardExists
     * first records whether the brand code appears in the activity's card type list. The type code
     * and brand code then pick a pay mode id: plain credit gives 2, plain debit 1, debit with the
     * brand code tested below 12, and credit with it 14.
     */
    fun handleCardResponse(
        cardInfo: DebitCreditCardInfoResponse,
        requestData: PaymentDetailsModel?,
        triggerPayment: Boolean,
        cardReq: CreditCardRequest?
    ) {
        cardInfo.card_Brand?.let {
            cardExists = false
            for (model in FinalCheckOutPageActivity.getCardTypeList()) {
                if (model.cardType == cardInfo.card_Brand_Code) {
                    // The flag stays false unless a card type entry equals the brand code exactly.
                    Logger.log("xyz Exist ${cardInfo.card_Brand}", true)
                    cardExists = true
                    break
                }
            }
            if (cardExists == false) {
                Logger.log("xyz Not Exists ${cardInfo.card_Brand}", true)
            }

            // A detail of "Not found." stops processing with cardExists true and cardValid false,
            // so no tab, mapping or icon changes.
            if (cardInfo.detail.equals("Not found.")) {
                cardExists = true
                cardValid = false
                return
            }
        }

        if (cardInfo.card_Type_Code.equals("CC") && !cardInfo.card_Brand_Code.equals("RuPay")) {

            val activeMappingList: ArrayList<ActiveMapping?> = ArrayList()

            // !! throws when requestData or its activeMapping is null. Only the first mapping with
            // the wanted paymode id is considered, so if that one is inactive the card is
            // rejected.
            for (mapping in requestData?.activeMapping!!) {
                if (mapping?.paymode?.paymodeId == 2) activeMappingList.add(mapping)
            }

            // On rejection the error label is shown and the method returns before validateInputs,
            // the brand update and payment, so selectedMapping keeps its previous value.
            if (activeMappingList.isEmpty() || activeMappingList.get(0)?.paymode?.active == false) {
                errorText?.text = "We cannot process Credit Card."
                errorText?.visibility = View.VISIBLE
                return
            }
            errorText?.visibility = View.GONE
            selectedMapping = activeMappingList[0]
            // Tab 1 is credit; selectPayMode receives the same paymode id that selected the
            // mapping.
            selectPaymentTab(1)
            (activity as FinalCheckOutPageActivity).selectPayMode(2)

        } else if (cardInfo.card_Type_Code.equals("DC") && !cardInfo.card_Brand_Code.equals("RuPay")) {

            val activeMappingList: ArrayList<ActiveMapping?> = ArrayList()

            for (mapping in requestData?.activeMapping!!) {
                if (mapping?.paymode?.paymodeId == 1) activeMappingList.add(mapping)
            }

            if (activeMappingList.isEmpty() || activeMappingList.get(0)?.paymode?.active == false) {
                errorText?.text = "We cannot process Debit Card."
                errorText?.visibility = View.VISIBLE
                return
            }
            errorText?.visibility = View.GONE
            selectedMapping = activeMappingList[0]
            // Debit cards highlight tab 0 for both plain debit and the tested brand code.
            selectPaymentTab(0)
            (activity as FinalCheckOutPageActivity).selectPayMode(1)

        } else if (cardInfo.card_Type_Code.equals("DC") && cardInfo.card_Brand_Code.equals("RuPay")) {
            val activeMappingList: ArrayList<ActiveMapping?> = ArrayList()

            for (mapping in requestData?.activeMapping!!) {
                if (mapping?.paymode?.paymodeId == 12) activeMappingList.add(mapping)
            }

            if (activeMappingList.isEmpty() || activeMappingList.get(0)?.paymode?.active == false) {
                errorText?.text = "We cannot process Rupay Debit Card."
                errorText?.visibility = View.VISIBLE
                return
            }
            errorText?.visibility = View.GONE
            selectedMapping = activeMappingList[0]
            selectPaymentTab(0)
            (activity as FinalCheckOutPageActivity).selectPayMode(12)

        } else if (cardInfo.card_Type_Code.equals("CC") && cardInfo.card_Brand_Code.equals("RuPay")) {

            val activeMappingList: ArrayList<ActiveMapping?> = ArrayList()

            for (mapping in requestData?.activeMapping!!) {
                if (mapping?.paymode?.paymodeId == 14) activeMappingList.add(mapping)
            }

            if (activeMappingList.isEmpty() || activeMappingList.get(0)?.paymode?.active == false) {
                errorText?.text = "We cannot process Rupay Credit Card."
                errorText?.visibility = View.VISIBLE
                return
            }
            errorText?.visibility = View.GONE
            selectedMapping = activeMappingList[0]
            selectPaymentTab(1)
            (activity as FinalCheckOutPageActivity).selectPayMode(14)

        } else {
            // Unmatched type codes clear the mapping, so a triggered payment carries a null pay
            // mode and endpoint.
            selectedMapping = null
        }

        // Called for its side effects: it restyles fields and toggles the performance view under
        // the new mapping's performance flag. Its result is ignored here.
        validateInputs()
        updateCardBrand(cardInfo, cardReq)
        // Runs after updateCardBrand, so a brand code missing from the list overrides the icon
        // step's verdict on cardValid.
        if (cardExists == false) cardValid = false

        // onCardInfoReceived passes false, so that call only updates the UI.
        if (triggerPayment) {
            cardReq?.payMode = selectedMapping?.paymode
            cardReq?.endPoint = selectedMapping?.endpoint
            if (cardExists == false && cardReq != null) {
                cardReq.binUpdateFlag = true
            }
            if (cardReq != null) {
                submitEncryptedCard(cardReq, selectedMapping)
            }
        }
    }

    /**
     * Select the appropriate payment tab based on card type
     */
    private fun selectPaymentTab(type: Int) {
        // With 14 or fewer characters of raw field text, counting any spaces it holds, no tab is
        // highlighted and paymentMode stays unchanged. The !! throws if the field text is null.
        if (cardNumberField?.text?.length!! <= 14) {
            resetCardTabs()
            return
        }
        // Type 1 highlights credit and greys debit; any other value does the reverse.
        if (type == 1) {
            creditCardBackground?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sabpaisa_background_selected_payment_type_green
                )
            )
            debitCardBackground?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )

            creditCardLabel?.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_selected_blue_tick_drawable
                ), null, null, null
            )

            creditCardLabel?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.sabpaisa_text_color
                )
            )
            creditCardLabel?.setTypeface(FontHelper.getSemiBoldCustomFont(context))
            debitCardLabel?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.sabpaisa_grey_disabled
                )
            )
            debitCardLabel?.setTypeface(FontHelper.getMediumCustomFont(context))
            debitCardLabel?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            debitCardBackground?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sabpaisa_background_selected_payment_type_green
                )
            )
            creditCardBackground?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )

            debitCardLabel?.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_selected_blue_tick_drawable
                ), null, null, null
            )
            creditCardLabel?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            creditCardLabel?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.sabpaisa_grey_disabled
                )
            )

            creditCardLabel?.setTypeface(FontHelper.getMediumCustomFont(context))
            debitCardLabel?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.sabpaisa_text_color
                )
            )
            debitCardLabel?.setTypeface(FontHelper.getSemiBoldCustomFont(context))
        }
        paymentMode = type
    }

    /**
     * Validate card input fields.
     */
    fun validateInputs(): Boolean {
        // Helper functions to make the code cleaner
        fun isCardNumberComplete() = cardNumberField?.text.toString().replace(" ", "").length in 15..19
        fun hasPerformanceFlag() = selectedMapping?.paymode?.performanceFlag == true
        // isExpiryComplete only means the field is non-empty; isExpiryValid needs exactly five
        // characters, the length of MM/YY.
        fun isExpiryComplete() = (expiryField?.text?.length ?: 0) > 0
        fun isExpiryValid() = expiryField?.text?.length == 5

        // A complete card number is only accepted when the pay mode has no performance flag;
        // with the flag set the performance view is shown instead
        var isValid = when {
            // Checks run in order. A number of fewer than 15 or more than 19 digits (Amex has 15)
            // hides the performance view and fails. A complete number without the performance flag
            // passes. A flagged pay mode shows the performance view and fails.
            !isCardNumberComplete() -> {
                performanceView?.visibility = View.GONE
                false
            }
            !hasPerformanceFlag() -> {
                performanceView?.visibility = View.GONE
                true
            }
            else -> {
                performanceView?.visibility = View.VISIBLE
                false
            }
        }

        // Everything below runs only with a five-character expiry. An empty or wrong-length expiry
        // returns false before CVV and name are checked, and the error-label check is skipped too.
        // The five characters must contain a slash for the split, and toInt throws on non-digits.
        if (isExpiryComplete() && isExpiryValid()) {
            markFieldValid(expiryField)
            val expMonth = expiryField?.text.toString().split("/")[0]
            val expYear = expiryField?.text.toString().split("/")[1]

            // A visible card error blocks payment
            if (errorText?.visibility == View.VISIBLE) isValid = false

            // Validate expiry date
            if (expiryField?.text.toString().isNotEmpty() && !ExpiryValidator.isValidExpiry(expMonth.toInt(), expYear.toInt())) {
                markFieldError(expiryField)
                isValid = false
            } else {
                markFieldValid(expiryField)
            }

            // Validate CVV
            if (cvvField?.text.toString().isNotEmpty()) {
                // A three- or four-character (Amex) CVV passes; an empty CVV fails without being
                // marked red.
                if (cvvField?.text.toString().length in 3..4) {
                    markFieldValid(cvvField)
                } else {
                    markFieldError(cvvField)
                    isValid = false
                }
            } else {
                isValid = false
            }

            // Check if name is valid
            if (cardNameField?.text.toString().trim().isNotEmpty() && cardNameField?.text.toString().trim().length >= 2) {
                // A name with at least two characters after trimming passes and returns the
                // verdict gathered so far; otherwise it is marked red and false is returned. For "
                // A " the trimmed length is 1, so it fails.
                markFieldValid(cardNameField)
                return isValid
            }
            markFieldError(cardNameField)
            return false
        }

        // Incomplete expiry date
        if (isExpiryComplete()) {
            // A non-empty expiry of the wrong length is marked red; an empty one keeps its current
            // styling.
            markFieldError(expiryField)
        }
        return false
    }

    // Reset card tabs to default view (no tab selected)
    fun resetCardTabs() {
        // Set default background colors for credit and debit card backgrounds
        debitCardBackground?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        // Only backgrounds, tick drawables, label fonts and the brand icon are reset; label text
        // colours keep whatever selectPaymentTab last set.
        creditCardBackground?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )

        // Clear compound drawables (like selected icons)
        debitCardLabel?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        creditCardLabel?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        // Set medium font for unselected tabs
        creditCardLabel?.setTypeface(FontHelper.getMediumCustomFont(context))
        debitCardLabel?.setTypeface(FontHelper.getMediumCustomFont(context))

        // Hide the brand icon if it's set
        brandIcon?.visibility = android.view.View.GONE
    }

    /**
     * After the background swap, a uniform padding of the margin_10_dp dimension is reapplied,
     * because setting a background drawable can replace the view's padding with the drawable's
     * own. The padding step is skipped when the fragment has no context.
     */
    private fun markFieldError(editText: EditText?) {
        editText?.setBackgroundResource(R.drawable.background_rectangle_border_white_fill_red)
        context?.getResources()?.let {
            val sixdp = it.getDimension(R.dimen.margin_10_dp).toInt()
            editText?.setPadding(sixdp, sixdp, sixdp, sixdp)
        }

    }

    /**
     * Handles padding the same way as markFieldError, with the plain bordered background.
     */
    private fun markFieldValid(editText: EditText?) {
        editText?.setBackgroundResource(R.drawable.background_rectangle_border_white_fill)
        context?.getResources()?.let {
            val sixdp = it.getDimension(R.dimen.margin_10_dp).toInt()
            editText?.setPadding(sixdp, sixdp, sixdp, sixdp)
        }

    }

    /**
     * Enable payment button with dynamic text update
     */
    private fun enablePayButton() {
        // The text is the proceed format string filled with "(" + amountType + " " + the
        // activity's amount label + ")"; for example, type INR and label 500.00 give "(INR
        // 500.00)".
        payButton?.let {
            it.alpha = 1.0f
            it.isEnabled = true
        }
        payButton?.let {
            it.text = String.format(
                getString(R.string.proceed), "(" + paymentDetails?.amountType + " " + (activity as FinalCheckOutPageActivity).getAmountTextView()?.getText().toString() + ")"
            )
        }
    }

    /**
     * Disable payment button and reset text
     */
    private fun disablePayButton() {
        // Dims the button to half opacity and fills the proceed format with an empty string, which
        // drops the amount.
        payButton?.let {
            it.alpha = 0.5f
            it.isEnabled = false
        }
        payButton?.let {
            it.text = String.format(
                getString(R.string.proceed), ""
            )
        }
    }

    /**
     * Encrypt card data through the activity
     */
    private fun submitEncryptedCard(request: CreditCardRequest, mapping: ActiveMapping?) {
        // Returns silently without a card bean. The card fields plus the aes_api_key and
        // aes_api_iv values from paymentDetails go to the activity's encrypt. The empty
        // ApiCallback object uses the interface's default member implementations.
        val card = request.cardBean ?: return
        val encData = EncryptModel(
            card.cardNumber,
            card.cardHolderName,
            card.cvv,
            card.expMonth,
            card.expYY,
            paymentDetails?.aes_api_key,
            paymentDetails?.aes_api_iv
        )
        (activity as SabPaisaActivity).encrypt(encData, object : ApiCallback {})
    }

    /**
     * Fetch card information through the activity's view model
     */
    private fun requestCardInfo(requestData: PaymentDetailsModel?, request: CreditCardRequest?, executeImmediately: Boolean) {
        // Sends the space-stripped number to the view model only while the brand is unresolved;
        // the callback object overrides nothing.
        if (!brandResolved) {
            (activity as FinalCheckOutPageActivity).getViewModel()?.submitDebitCardPayment(
                DebitCreditCardInfoRequest(
                    cardNumberField?.text.toString().replace(" ", ""), false
                ), object : ApiCallback {})
        }
    }

    /**
     * Delayed check of card BIN info
     */
    private fun lookupCardBin() {
        // Runs only once the wall clock passes lastInputTime + delayMillis − 500; with
        // lastInputTime 10 000 and the default delay, that is after 11 500. Only the last four
        // characters are logged. Six or more characters trigger the info request; fewer clear
        // cardValid and the tabs.
        if (System.currentTimeMillis() > lastInputTime + delayMillis - 500) {
            Logger.log("Card number request: ****${cardNumberField?.text.toString().takeLast(4)}", true)
            if (cardNumberField?.text.toString().length > 5) requestCardInfo(paymentDetails, null, false)
            else {
                cardValid = false
                resetCardTabs()
            }
        }
    }


    /**
     * Register a callback with the activity's view model
     */
    private fun attachPaymentCallback() {
        val ActivityViewModel = (activity as FinalCheckOutPageActivity).getViewModel()
        ActivityViewModel?.checkPaymentStatus(object : ApiCallback {})
    }


    /**
     * Request card info for the entered number from the activity
     */
    private fun requestCardTokenization(request: CreditCardRequest?) {
        (activity as SabPaisaActivity).fetchCardInfo(cardNumberField?.text.toString(), this)
    }

    /**
     * Update card brand icon and validity flag from the brand in the response
     */
    private fun updateCardBrand(response: DebitCreditCardInfoResponse, request: CreditCardRequest?) {
        // Nine brand names are recognised case-insensitively, the first eight by exact match and
        // the last by substring. Each shows its icon and sets cardValid, while a null or
        // unrecognised brand hides the icon and clears cardValid.
        brandIcon?.visibility = android.view.View.VISIBLE
        when {
            response.card_Brand?.equals("visa", ignoreCase = true) == true -> {
                brandIcon?.setImageResource(R.drawable.visa)
                cardValid = true
            }
            response.card_Brand?.equals("rupay", ignoreCase = true) == true -> {
                brandIcon?.setImageResource(R.drawable.rupay_icon)
                cardValid = true
            }
            response.card_Brand?.equals("amex", ignoreCase = true) == true -> {
                brandIcon?.setImageResource(R.drawable.amex_icon)
                cardValid = true
            }
            response.card_Brand?.equals("maestro", ignoreCase = true) == true -> {
                brandIcon?.setImageResource(R.drawable.maestro)
                cardValid = true
            }
            response.card_Brand?.equals("mastercard", ignoreCase = true) == true -> {
                brandIcon?.setImageResource(R.drawable.mastercard)
                cardValid = true
            }
            response.card_Brand?.equals("discover", ignoreCase = true) == true -> {
                brandIcon?.setImageResource(R.drawable.discover)
                cardValid = true
            }
            response.card_Brand?.equals("unionpay", ignoreCase = true) == true -> {
                brandIcon?.setImageResource(R.drawable.unionpay)
                cardValid = true
            }
            response.card_Brand?.equals("jcb", ignoreCase = true) == true -> {
                brandIcon?.setImageResource(R.drawable.jcb_card)
                cardValid = true
            }
            response.card_Brand?.contains("star", ignoreCase = true) == true -> {
                brandIcon?.setImageResource(R.drawable.star_card)
                cardValid = true
            }
            else -> {
                cardValid = false
                brandIcon?.visibility = android.view.View.GONE
            }
        }
        // Runs for every response, including unrecognised brands. A null brand is passed as the
        // string "null", since toString on a null receiver yields it.
        context?.let { DeviceInfo.loadIcon(it, brandIcon, response.card_Brand?.lowercase().toString()) }
        // Kept so onPayClick can pass it on when the card is invalid.
        lastRequest = request
    }

    companion object {
        /**
         * Factory method to create fragment instance with payment args
         */
        fun newInstance(details: PaymentDetailsModel?): CreditCardFragment = CreditCardFragment().apply {
            // The key must match the one onCreate reads.
            arguments = Bundle().apply {
                putParcelable("client_details", details)
            }
        }
    }

    // Retrieve arguments
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment lifecycle calls this before onCreateView, so paymentDetails is set when the
        // listeners are wired. Without arguments it stays null and the pay button gets no click
        // listener.
        arguments?.let { paymentDetails = it.getParcelable("client_details") }
    }

    override fun onDestroyView() {
        // Drops a pending lookup so it cannot run against the views of a destroyed layout.
        handler.removeCallbacks(binLookupRunnable)
        super.onDestroyView()
    }
}
