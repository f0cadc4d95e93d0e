/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's first checkout screen, which
 * hosts PaymentModesFragment (the payer, the amount, the UPI apps and the other ways to pay) and
 * opens FinalCheckOutPageActivity for the way to pay chosen there. Leaving it ends the checkout
 * unpaid.
 */
package com.sabpaisa.gateway.android.sdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.dialog.AmountErrorDialogFragment
import app.dialog.TimesUpDialogFragment
import app.paymentmodes.PaymentModesFragment
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.interfaces.SelectionCallBack
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import java.math.BigDecimal
import java.util.Locale

class CheckoutPaymentInformationActivity : SabPaisaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val details = gateway?.paymentDetails()
        if (details == null) {
            finish()
            return
        }
        setContentView(SdkLayout.sabpaisa_activity_checkout)
        // The payment modes screen shows the amount itself.
        findViewById<View>(SdkId.checkout_amount).visibility = View.GONE
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(SdkId.checkout_fragment_container, PaymentModesFragment.newInstance(details))
                .commit()
        }
    }

    /** The client's name over the payment modes. */
    fun initUIV2(root: View) {
        root.findViewById<TextView>(SdkId.checkout_client_name)?.text = gateway?.paymentDetails()?.clientName
    }

    /**
     * Shows what the payer pays: the bill (amount and donations) and, for a mapping, the
     * convenience fee of its slab for the amount.
     */
    fun refreshPaymentView(details: PaymentDetailsModel?, mapping: ActiveMapping?, root: View) {
        details ?: return
        val bill = BigDecimal.valueOf((details.requestAmount ?: 0.0) + (details.donationAmount ?: 0.0))
        val slab = mapping?.feeList.orEmpty().lastOrNull {
            (details.requestAmount ?: 0.0) >= it.slabFloor && (details.requestAmount ?: 0.0) <= it.slabCeiling
        }
        val fee = if (slab == null) BigDecimal.ZERO
                  else com.sabpaisa.gateway.android.sdk.utils.DeviceInfo.calculateFee(slab, details, mapping)
                      .subtract(BigDecimal.valueOf(details.requestAmount ?: 0.0))
        root.findViewById<TextView>(SdkId.checkout_total_amount)?.text =
            String.format(Locale.US, "%s %.2f", details.amountType, bill.add(fee))
        root.findViewById<TextView>(com.sabpaisa.gateway.android.sdk.R.id.bill_amount)?.text =
            String.format(Locale.US, "%.2f", bill)
        root.findViewById<TextView>(com.sabpaisa.gateway.android.sdk.R.id.convenience_fee_amount)?.text =
            String.format(Locale.US, "%.2f", fee)
    }

    /** The UPI apps' fees, shown as the UPI panel opens. */
    fun showUpiInfo(mapping: ActiveMapping?) {
        val root = supportFragmentManager.findFragmentById(SdkId.checkout_fragment_container)?.view ?: return
        refreshPaymentView(gateway?.paymentDetails(), mapping, root)
    }

    /** No fee slab of the chosen way to pay covers the amount. */
    fun showNoFeeSlab(activity: Activity) {
        AmountErrorDialogFragment.newInstance(object : SelectionCallBack {})
            .show(supportFragmentManager, "sabpaisa_amount_error")
    }

    /** Opens the final checkout page for a way to pay. */
    fun applyPaymentMode(paymentMode: Int) {
        @Suppress("DEPRECATION")
        startActivityForResult(
            Intent(this, FinalCheckOutPageActivity::class.java)
                .putExtra(FinalCheckOutPageActivity.EXTRA_PAY_MODE, paymentMode),
            REQUEST_PAY
        )
    }

    /**
     * A final checkout page that ended the checkout (902 paid, 903 unpaid) closes this screen too;
     * one whose UPI wait ran out (905) leaves the payer here to try again.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PAY) return
        when (resultCode) {
            RESULT_UPI_SUCCESS, RESULT_FAILED -> finish()
            RESULT_TIMED_OUT -> {
                lateinit var dialog: TimesUpDialogFragment
                dialog = TimesUpDialogFragment.newInstance(object : SelectionCallBack {
                    override fun onTryAgain() {
                        dialog.dismissAllowingStateLoss()
                    }
                })
                dialog.show(supportFragmentManager, "sabpaisa_times_up")
            }
        }
    }

    /** Leaving the checkout ends it unpaid. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        gateway?.let { it.report(false, it.response(STATUS_ABORTED)) }
        super.onBackPressed()
    }

    companion object {
        private const val REQUEST_PAY = 7001
    }
}
