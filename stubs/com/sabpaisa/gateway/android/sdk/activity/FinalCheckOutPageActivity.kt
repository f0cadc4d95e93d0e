/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's final checkout page, which
 * hosts the screen of the way to pay chosen on the payment modes screen (extra EXTRA_PAY_MODE):
 * cards (1, 2, 12, 14) CreditCardFragment, net banking (3) NetBankingSearchFragment (or the plain
 * list NetBankingFragment2 when EXTRA_BANK_SEARCH is false), cash and bank transfers (4, 5, 10,
 * 13) NetBankingFragment, UPI ID (6) UpiFragment, wallets (7) WalletFragment, QR (8)
 * QrCodeFragment, UPI apps (15) UpiIntentFragment.
 */
package com.sabpaisa.gateway.android.sdk.activity

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dialog.ExternalWebViewDialogFragment
import app.dialog.NetBankingDialog
import app.dialog.QrScanDialog
import app.payment.banking.CreditCardFragment
import app.payment.banking.NetBankingFragment
import app.payment.banking.NetBankingFragment2
import app.payment.banking.NetBankingSearchFragment
import app.payment.banking.QrCodeFragment
import app.payment.banking.UpiFragment
import app.payment.banking.UpiIntentFragment
import app.payment.banking.WalletFragment
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.interfaces.SelectionCallBack
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CardTypeModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import java.util.Locale
import payment.api.PaymentRequestViewModel

class FinalCheckOutPageActivity : SabPaisaActivity() {

    private var viewModel: PaymentRequestViewModel? = null
    private var scrollView: ScrollView? = null
    private var amountView: TextView? = null
    private var fragmentContainer: View? = null

    /** The mode the page was opened for, and the one the screen has settled on. */
    private var openedPayMode = 0
    private var payMode = 0

    /** The mapping the screen last offered to pay with. */
    private var chosenMapping: ActiveMapping? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val details = gateway?.paymentDetails()
        if (details == null) {
            finish()
            return
        }
        setContentView(SdkLayout.sabpaisa_activity_checkout)
        viewModel = ViewModelProvider(this).get(PaymentRequestViewModel::class.java)
        scrollView = findViewById(SdkId.checkout_scroll_view)
        amountView = findViewById(SdkId.checkout_amount)
        fragmentContainer = findViewById(SdkId.checkout_fragment_container)
        amountView?.text = String.format(Locale.US, "%.2f", (details.requestAmount ?: 0.0) + (details.donationAmount ?: 0.0))

        openedPayMode = intent.getIntExtra(EXTRA_PAY_MODE, 0)
        payMode = openedPayMode
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(SdkId.checkout_fragment_container, screenFor(openedPayMode, details))
                .commit()
        }
    }

    private fun screenFor(mode: Int, details: PaymentDetailsModel): Fragment = when (mode) {
        1, 2, 12, 14 -> CreditCardFragment.newInstance(details)
        3 -> if (intent.getBooleanExtra(EXTRA_BANK_SEARCH, true)) NetBankingSearchFragment.newInstance(details)
             else NetBankingFragment2.newInstance(details)
        4, 5, 10, 13 -> NetBankingFragment.newInstance(details)
        6 -> UpiFragment.newInstance(details)
        7 -> WalletFragment.newInstance(details)
        8 -> QrCodeFragment.newInstance(details)
        else -> UpiIntentFragment.newInstance(details)
    }

    fun getViewModel(): PaymentRequestViewModel? = viewModel

    fun getScrollView(): ScrollView? = scrollView

    fun getFragmentContainer(): View? = fragmentContainer

    fun getAmountTextView(): TextView? = amountView

    /** Whether the mapping may be paid with: active, performing, and a fee slab covers the amount. */
    fun canPayWith(mapping: ActiveMapping): Boolean {
        chosenMapping = mapping
        val amount = gateway?.paymentDetails()?.requestAmount ?: return false
        return mapping.paymode?.active == true && mapping.paymode?.performanceFlag != true &&
            mapping.feeList.orEmpty().any { amount >= it.slabFloor && amount <= it.slabCeiling }
    }

    /** The card screen found the card's mode (1, 2, 12 or 14). */
    fun selectPayMode(mode: Int) {
        payMode = mode
    }

    fun onCardNumberCleared() {
        payMode = openedPayMode
    }

    fun onSearchCleared() {
        chosenMapping = null
        scrollView?.smoothScrollTo(0, 0)
    }

    override fun onTryAnotherPayment() {
        finish()
    }

    /**
     * On a paid answer (tests only) QR payments first show the code, and net banking, cash and
     * bank transfers the way to the bank and the bank's page, before the success dialog.
     */
    override fun onPaymentAccepted() {
        val details = gateway?.paymentDetails()
        when (payMode) {
            8 -> showThen(QrScanDialog.create("", 4, 59, dismissOnBack())) { showPaymentSuccess() }
            3, 4, 5, 10, 13 -> showThen(NetBankingDialog.create(details, chosenMapping)) {
                showThen(ExternalWebViewDialogFragment.newInstance("about:blank", dismissOnBack())) {
                    showPaymentSuccess()
                }
            }
            else -> showPaymentSuccess()
        }
    }

    private fun dismissOnBack() = object : SelectionCallBack {
        override fun onBackPressed() {
            shownStep()?.dismissAllowingStateLoss()
        }
    }

    private fun shownStep(): DialogFragment? =
        supportFragmentManager.fragments.lastOrNull { it is QrScanDialog || it is ExternalWebViewDialogFragment } as DialogFragment?

    /** The QR dialog's close button comes here: it closes the dialog rather than the page. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val step = shownStep()
        if (step != null) step.dismissAllowingStateLoss() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_PAY_MODE = "pay_mode"
        const val EXTRA_BANK_SEARCH = "bank_search"

        /** The amount asked for, without donations. */
        fun getAmount(): String = (SabPaisaGateway.current()?.paymentDetails()?.requestAmount ?: 0.0).toString()

        /** The card types the payer may pick from when a card's BIN cannot be looked up. */
        fun getCardTypeList(): ArrayList<CardTypeModel> = arrayListOf(
            CardTypeModel("VISA", "Visa"),
            CardTypeModel("MASTERCARD", "Mastercard"),
            CardTypeModel("RuPay", "RuPay"),
            CardTypeModel("AMEX", "American Express"),
            CardTypeModel("MAESTRO", "Maestro")
        )
    }
}
