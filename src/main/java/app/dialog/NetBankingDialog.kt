/*
 * Confirmation dialog for a net-banking redirect that shows the client name and the amount to pay,
 * with yes and no buttons that both dismiss it. While it is open, a background thread raises a
 * counter ten times a second and posts each value to the second progress bar on the UI thread.
 * onDestroy interrupts that thread to end the loop. The amount comes from calculateTotal, which
 * picks a fee slab from the mapping's fee list for the requested amount and adds the donation.
 */
package app.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sabpaisa.gateway.android.sdk.SdkColor
import com.sabpaisa.gateway.android.sdk.SdkDrawable
import com.sabpaisa.gateway.android.sdk.SdkId
import com.sabpaisa.gateway.android.sdk.SdkLayout
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.FeeList
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import java.math.BigDecimal
import com.sabpaisa.gateway.android.sdk.utils.DeviceInfo

/**
 * A simple [DialogFragment] subclass.
 */
class NetBankingDialog(
    private val paymentDetails: PaymentDetailsModel?,
    private val mapping: ActiveMapping?
) : DialogFragment() {

    companion object {
        fun create(item: PaymentDetailsModel?, mapping: ActiveMapping?) =
            NetBankingDialog(item, mapping)
    }

    private var yesButton: Button? = null
    private var noButton: Button? = null
    private var progressBar: ProgressBar? = null
    private var secondProgressBar: ProgressBar? = null
    private var titleText: TextView? = null
    private var amountText: TextView? = null
    /**
     * Written by the background thread and read on the UI thread through updateProgress.
     */
    private var progress = 0
    private var progressThread: Thread? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v =
            inflater.inflate(
                SdkLayout.sabpaisa_netbanking_redirect_layout,
                container,
                false
            )

        bindViews(v)
        setupViews()

        return v
    }


    private fun bindViews(v: View) {
        yesButton = v.findViewById(SdkId.yes_button)
        noButton = v.findViewById(SdkId.no_button)
        progressBar = v.findViewById(SdkId.progress_bar)
        secondProgressBar = v.findViewById(SdkId.progress_bar2)
        titleText = v.findViewById(SdkId.title_text)
        amountText = v.findViewById(SdkId.pay_amount)
    }


    private fun setupViews() {

        yesButton?.setOnClickListener { onYesClicked(this, it) }
        noButton?.setOnClickListener { onNoClicked(this, it) }
        secondProgressBar?.progressTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                SdkColor.sabpaisa_progress_color
            )
        )

        // The activity is captured once here, so the thread keeps posting to that same activity
        // until it is interrupted.
        startProgressThread(activity)
        titleText?.text = paymentDetails?.clientName
        // The total is formatted to two decimals, e.g. a total of 510 becomes "510.00".
        amountText?.text = String.format(
            "%.02f",
            mapping?.let { calculateTotal(it) }
        )
    }


    private fun onYesClicked(dialog: NetBankingDialog, view: View) {

        dialog.yesButton?.setBackgroundResource(SdkDrawable.ellipse_button_paynow)
        // Finish
        dialog.dismiss()
    }

    private fun onNoClicked(dialog: NetBankingDialog, view: View) {

        // Finish
        dialog.dismiss()
    }


    private fun startProgressThread(activity: FragmentActivity?) {
        progressThread = Thread {
            // Advances the progress every 100 ms until the thread is interrupted
            while (true) {
                try {
                    // An interrupt during this sleep ends the loop. An interrupt that lands
                    // between sleeps is caught at the next sleep, because Thread.sleep throws if
                    // the interrupt flag is already set.
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    break
                }

                // Views may only be changed on the main thread, so the update is posted there
                // instead of run on this thread.
                activity?.runOnUiThread {
                    updateProgress(this)
                }

                this.progress++
            }
        }
        progressThread!!.start()
    }


    private fun updateProgress(dialog: NetBankingDialog) {
        dialog.secondProgressBar?.progress = dialog.progress
    }

    override fun onDestroy() {
        super.onDestroy()
        progressThread?.interrupt()
    }


    override fun onStart() {
        super.onStart()
        // A transparent window background means only the inflated layout's own drawing shows
        // around its content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Both slab bounds are inclusive. With a requested amount of 500 and slabs 0–1000 and
     * 500–2000, both contain 500 and the later one is chosen. With no matching slab, the fee is
     * null and the requested amount itself is used, so a donation of 10 gives 510.
     */
    private fun calculateTotal(mapping: ActiveMapping): BigDecimal {
        val totalFee: BigDecimal
        val feeList = mapping.feeList
        var correctSlab: FeeList? = null

        // The last slab whose range contains the requested amount wins
        for (fee in feeList!!) {
            if (paymentDetails!!.requestAmount!! >= fee.slabFloor && paymentDetails.requestAmount!! <= fee.slabCeiling) {
                correctSlab = fee
            }
        }


        val fee: BigDecimal? =
            if (correctSlab != null)
                DeviceInfo.calculateFee(correctSlab, paymentDetails!!, mapping)
            else null

        // Slab fee plus the donation amount
        totalFee = (fee ?: BigDecimal.valueOf(paymentDetails?.requestAmount ?: 0.0)).add(
            BigDecimal(
                paymentDetails?.donationAmount!!.toString()
            )
        )

        return totalFee
    }

}
