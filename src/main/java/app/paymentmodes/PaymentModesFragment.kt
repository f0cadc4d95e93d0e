/*
 * Builds the checkout screen that lists payment modes from a PaymentDetailsModel passed in through
 * the fragment arguments, and handles taps on those modes. onCreate reads the model, then
 * onCreateView inflates the layout and setupPaymentModes walks the model's activeMapping list to
 * show, hide and wire each section before the host activity refreshes the view. A tap on a mode
 * ends in selectMapping, which passes a fixed mode code to the activity. The UPI row expands into
 * per-app rows driven by the static UpiIntentFragment.upiResponse and pendingMap, and
 * initiateUpiIntent fetches a new intent when no cached response matches the current total.
 * Donation toggles change the model's donationAmount and selected ids in place, and the
 * resumePending flag carries a pending UPI result over to onResume.
 */
package app.paymentmodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.DonationData
import com.sabpaisa.gateway.android.sdk.models.FeeList
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.SabPaisaUpiPayment
import com.sabpaisa.gateway.android.sdk.interfaces.ApiCallback
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.listeners.PaymentCallbackListener
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.models.TransactionDetails
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.models.UpiApp
import com.sabpaisa.gateway.android.sdk.utils.DeviceInfo
import com.sabpaisa.gateway.android.sdk.utils.Logger
import com.sabpaisa.gateway.android.sdk.utils.setOnClick
import payment.adapters.DonationAdapter
import app.payment.banking.UpiIntentFragment
import java.math.BigDecimal

/**
 * The host activity is cast to CheckoutPaymentInformationActivity or SabPaisaActivity depending on
 * the call, so it must be usable as both for every path here to run.
 */
class PaymentModesFragment : Fragment() {
    /**
     * The donation toggles change this model in place, so every later fee lookup and intent lookup
     * sees the updated donationAmount and selected ids.
     */
    private var paymentDetails: PaymentDetailsModel? = null
    private var donationText: TextView? = null
    private var donationToggle: Button? = null
    private var donationList: RecyclerView? = null
    private var donationAdapter: DonationAdapter? = null
    /**
     * Set only from the UPI mapping in setupPaymentModes, and read by updateFeeViews to decide
     * whether the bill and convenience fee rows appear.
     */
    private var feeForward: Boolean = false
    /**
     * Holds the first mapping with paymode id 15, or null when there is none; null makes
     * showUpiApps hide the whole preferred UPI block.
     */
    private var upiMapping: ActiveMapping? = null
    /**
     * True only between onUpiOptionClick expanding the UPI list and hideUpiOptions collapsing it.
     */
    private var showingAllUpi: Boolean = false
    /**
     * Set when a UPI payment reports pending, and cleared by onResume after it shows the result
     * screen.
     */
    private var resumePending: Boolean = false
    companion object {
        /**
         * The model is stored under the "client_details" key, which is the same key onCreate reads
         * back.
         */
        fun newInstance(paymentDetails: PaymentDetailsModel?): PaymentModesFragment {
            val fragment = PaymentModesFragment()
            val args = Bundle()
            args.putParcelable("client_details", paymentDetails)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Method to set up the donation list for the transaction
     */
    private fun setupDonationList(rootView: View) {
        // Both !! assertions must hold. The caller checks only that the donation list is
        // non-empty, so donationSelectedIndex also has to be non-null here.
        donationAdapter = DonationAdapter(paymentDetails?.donationList!!, paymentDetails?.donationSelectedIndex!!, View.OnClickListener { v ->
            onDonationToggled(rootView, v)
        })
        donationList?.layoutManager = LinearLayoutManager(activity)
        donationList?.adapter = donationAdapter
    }

    /**
     * Method to setup the UPI & other payment modes
     */
    private fun setupPaymentModes(rootView: View) {
        donationText = rootView.findViewById(R.id.donation_text)
        donationToggle = rootView.findViewById(R.id.donation_toggle_image)
        donationList = rootView.findViewById(R.id.donation_list)
        // The donation section appears only when donationFlag is true and the list has at least
        // one entry. Otherwise the label and toggle are hidden, and the adapter is never created.
        if (paymentDetails?.donationFlag == true && paymentDetails?.donationList != null && paymentDetails?.donationList!!.size > 0) {
            setupDonationList(rootView)
        } else {
            donationText?.visibility = View.GONE
            donationToggle?.visibility = View.GONE
        }
        // All fee rows start hidden. updateFeeViews reveals some of them later, when the UPI
        // option is expanded.
        hideBillAmountViews(rootView)
        // The break keeps only the first mapping with paymode id 15. Its feeForward text is
        // compared ignoring case, so "yes" and "YES" both turn fee forwarding on.
        for (activeMapping in paymentDetails?.activeMapping!!) {
            if (activeMapping != null && activeMapping.paymode?.paymodeId == 15) {
                upiMapping = activeMapping
                feeForward = activeMapping.feeForward.equals("Yes", true)
                break
            }
        }

        /**
         * Setup Top User info
         */
        val phoneNumberView: TextView? = rootView.findViewById(R.id.phone_number_header_box)
        phoneNumberView?.text = paymentDetails?.payerMobNumber
        val emailView: TextView? = rootView.findViewById(R.id.email_header_box)
        emailView?.text = paymentDetails?.payerEmail
        //UPI View
        val upiView: FrameLayout? = rootView.findViewById(R.id.upi_payment_type)
        if(upiView != null) {
            upiView.findViewById<ImageView>(R.id.left_icon).setImageResource(R.drawable.ic_ad_units)
            upiView.findViewById<TextView>(R.id.payment_type_text).text = activity?.getString(R.string.upi_apps)
            // With performanceFlag set, the performance notice is shown and no click listener is
            // attached, so the UPI row cannot be expanded.
            if(upiMapping?.paymode?.performanceFlag == true) {
                upiView.findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                rootView.findViewById<LinearLayoutCompat>(R.id.credit_upi_wrapping_layout).setBackgroundResource(R.drawable.background_rectangle_no_border_white_fill)
            } else {
                upiView.setOnClickListener { view ->
                    onUpiOptionClick(rootView, view)
                }
                // The else branch runs only when feeForward is false and donationList is non-null
                // but empty. Example: no fee forwarding and an empty donation list means UPI info
                // and fee views are shown at once and the row stops taking taps.
                if(feeForward || paymentDetails?.donationList == null || !paymentDetails?.donationList.isNullOrEmpty()) {
                    //DO nothing
                } else {
                    (activity as CheckoutPaymentInformationActivity).showUpiInfo(upiMapping)
                    updateFeeViews(rootView)
                    upiView.isClickable = false
                }
            }
        }
          // Runs on every setup. When upiMapping is null it hides the preferred-payment title, the
          // description and the wrapper instead of listing apps.
          showUpiApps(rootView)
        /**
         * Setup Credit / Debit Cards  view
         */
        var visibleItem = 0
        var cardView: FrameLayout? = rootView.findViewById(R.id.first_payment_type)
        if(cardView != null) {
            cardView.findViewById<ImageView>(R.id.left_icon).setImageResource(R.drawable.ic_credit_card)
            cardView.findViewById<TextView>(R.id.payment_type_text).text = context?.getString(R.string.cards)
            val cardMappings = ArrayList<ActiveMapping?>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                // The break keeps only the first mapping whose id is 1, 2, 12 or 14. This block
                // checks no active flag, and a tap always sends mode 2 whatever id actually
                // matched.
                if (activeMapping?.paymode?.paymodeId == 2 || activeMapping?.paymode?.paymodeId == 1 || activeMapping?.paymode?.paymodeId == 12 || activeMapping?.paymode?.paymodeId == 14) {
                    cardMappings.add(activeMapping);
                    break;
                }
            }
            if(cardMappings.size > 0) {
                visibleItem = 1
                cardView.setOnClick {
                    if (cardMappings.size > 0) {
                        // The index comes from indexOf on an element taken from the same
                        // activeMapping list, so it is found and selectMapping reads the same
                        // mapping back.
                        paymentDetails?.activeMapping?.indexOf(cardMappings[0])?.let {
                            selectMapping(
                                it,
                                2
                            )
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            activity?.getString(R.string.try_another_payment),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }  else {
                rootView.findViewById<FrameLayout>(R.id.first_payment_type).visibility = View.GONE
                rootView.findViewById<View>(R.id.first_payment_type_line).visibility = View.GONE
            }
        }


        /**
         * Setup UPI ID view
         */
        cardView = rootView.findViewById(R.id.second_payment_type)
        if(cardView != null) {
            // The UPI ID, QR, net banking and wallet blocks share one pattern: collect every
            // mapping with the given id, then read only the first one's active, performanceFlag
            // and feeList. An absent or inactive mode hides both its row and its divider line.
            val cardMappings = ArrayList<ActiveMapping?>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                if (activeMapping?.paymode?.paymodeId == 6) {
                    cardMappings.add(activeMapping);
                }
            }
            if(cardMappings.size > 0) {
                if (cardMappings[0]?.paymode?.active == true) {
                    // Only an active mode counts toward visibleItem; a collected but inactive
                    // mapping leaves the value unchanged.
                    visibleItem = 2
                    cardView.findViewById<ImageView>(R.id.left_icon).setImageResource(R.drawable.upi_svg)
                    cardView.findViewById<TextView>(R.id.payment_type_text).text = context?.getString(R.string.upi_id)
                    if(cardMappings[0]?.paymode?.performanceFlag == true) {
                        cardView.findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                    } else {
                        cardView.setOnClick {
                            // Slab bounds are inclusive at both ends, and a later matching slab
                            // replaces an earlier one. Example: with amount 500 and slabs 0–500
                            // and 500–1000, the second slab is chosen. A null feeList makes the !!
                            // throw.
                            var isFeeEnabled: FeeList? = null
                            val feeList = cardMappings[0]?.feeList
                            for (f in feeList!!) {
                                if (paymentDetails?.requestAmount!! >= f.slabFloor) {
                                    if (paymentDetails?.requestAmount!! <= f.slabCeiling) {
                                        isFeeEnabled = f
                                    }
                                }
                            }
                            // When no slab covers the request amount, the activity shows its
                            // no-fee-slab message and the tap selects nothing.
                            if (isFeeEnabled == null) {
                                val checkoutActivity = activity as CheckoutPaymentInformationActivity
                                checkoutActivity.showNoFeeSlab(checkoutActivity)
                                return@setOnClick
                            }
                            if (cardMappings.size > 0) {
                                paymentDetails?.activeMapping?.indexOf(cardMappings[0])?.let {
                                    selectMapping(
                                        it,
                                        6
                                    )
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity?.getString(R.string.try_another_payment),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    rootView.findViewById<FrameLayout>(R.id.second_payment_type).visibility = View.GONE
                    rootView.findViewById<View>(R.id.second_payment_type_line).visibility = View.GONE
                }
            } else  {
                rootView.findViewById<FrameLayout>(R.id.second_payment_type).visibility = View.GONE
                rootView.findViewById<View>(R.id.second_payment_type_line).visibility = View.GONE
            }
        }

        /**
         * Setup QR view
         */
        cardView = rootView.findViewById(R.id.others6_payment_type)
        if(cardView != null) {
            val cardMappings = ArrayList<ActiveMapping?>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                if (activeMapping?.paymode?.paymodeId == 8) {
                    cardMappings.add(activeMapping);
                }
            }
            if(cardMappings.size > 0) {
                if (cardMappings[0]?.paymode?.active == true) {
                    visibleItem = 3
                    cardView.findViewById<ImageView>(R.id.left_icon).setImageResource(R.drawable.upi_svg)
                    cardView.findViewById<TextView>(R.id.payment_type_text).text = context?.getString(R.string.scan_qr)
                    if(cardMappings[0]?.paymode?.performanceFlag == true) {
                        cardView.findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                    } else {
                        cardView.setOnClick {
                            // Uses the same slab rule as the UPI ID block before sending mode 8.
                            var isFeeEnabled: FeeList? = null
                            val feeList = cardMappings[0]?.feeList
                            for (f in feeList!!) {
                                if (paymentDetails?.requestAmount!! >= f.slabFloor) {
                                    if (paymentDetails?.requestAmount!! <= f.slabCeiling) {
                                        isFeeEnabled = f
                                    }
                                }
                            }
                            if (isFeeEnabled == null) {
                                val checkoutActivity = activity as CheckoutPaymentInformationActivity
                                checkoutActivity.showNoFeeSlab(checkoutActivity)
                                return@setOnClick
                            }
                            if (cardMappings.size > 0) {
                                paymentDetails?.activeMapping?.indexOf(cardMappings[0])?.let {
                                    selectMapping(
                                        it,
                                        8
                                    )
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity?.getString(R.string.try_another_payment),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    rootView.findViewById<FrameLayout?>(R.id.others6_payment_type)?.visibility = View.GONE
                    rootView.findViewById<View?>(R.id.others6_payment_type_line)?.visibility = View.GONE
                }
            } else  {
                rootView.findViewById<FrameLayout?>(R.id.others6_payment_type)?.visibility = View.GONE
                rootView.findViewById<View?>(R.id.others6_payment_type_line)?.visibility = View.GONE
            }
        }


        /**
         * Setup Net Banking view
         */
        cardView = rootView.findViewById(R.id.others1_payment_type)
        if(cardView != null) {
            val cardMappings = ArrayList<ActiveMapping?>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                if (activeMapping?.paymode?.paymodeId == 3) {
                    cardMappings.add(activeMapping);
                }
            }
            if(cardMappings.size > 0) {
                if (cardMappings[0]?.paymode?.active == true) {
                    visibleItem = 4
                    cardView.findViewById<ImageView>(R.id.left_icon).setImageResource(R.drawable.ic_netbanking)
                    cardView.findViewById<TextView>(R.id.payment_type_text).text = context?.getString(R.string.netbanking)
                    if(cardMappings[0]?.paymode?.performanceFlag == true) {
                        cardView.findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                    } else {
                        // Net banking skips the fee slab check and goes straight to selectMapping
                        // with mode 3.
                        cardView.setOnClick {
                            if (cardMappings.size > 0) {
                                paymentDetails?.activeMapping?.indexOf(cardMappings[0])?.let {
                                    selectMapping(
                                        it,
                                        3
                                    )
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity?.getString(R.string.try_another_payment),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    rootView.findViewById<FrameLayout?>(R.id.others1_payment_type)?.visibility = View.GONE
                    rootView.findViewById<View>(R.id.others1_payment_type_line).visibility = View.GONE
                }
            } else  {
                rootView.findViewById<FrameLayout?>(R.id.others1_payment_type)?.visibility = View.GONE
                rootView.findViewById<View>(R.id.others1_payment_type_line).visibility = View.GONE
            }
        }

        /**
         * Setup Wallets view
         */
        cardView = rootView.findViewById(R.id.others4_payment_type)
        if(cardView != null) {
            val cardMappings = ArrayList<ActiveMapping?>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                if (activeMapping?.paymode?.paymodeId == 7) {
                    cardMappings.add(activeMapping);
                }
            }
            if(cardMappings.size > 0) {
                if (cardMappings[0]?.paymode?.active == true) {
                    visibleItem = 5
                    cardView.findViewById<ImageView>(R.id.left_icon).setImageResource(R.drawable.ic_account_balance_wallet)
                    cardView.findViewById<TextView>(R.id.payment_type_text).text = context?.getString(R.string.wallet)
                    if(cardMappings[0]?.paymode?.performanceFlag == true) {
                        cardView.findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                    } else {
                        cardView.setOnClick {
                            if (cardMappings.size > 0) {
                                paymentDetails?.activeMapping?.indexOf(cardMappings[0])?.let {
                                    selectMapping(
                                        it,
                                        7
                                    )
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity?.getString(R.string.try_another_payment),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    rootView.findViewById<FrameLayout?>(R.id.others4_payment_type)?.visibility = View.GONE
                    rootView.findViewById<View?>(R.id.others4_payment_type_line)?.visibility = View.GONE
                }
            } else  {
                rootView.findViewById<FrameLayout?>(R.id.others4_payment_type)?.visibility = View.GONE
                rootView.findViewById<View?>(R.id.others4_payment_type_line)?.visibility = View.GONE
            }
        }



        /**
         * Setup Cash & others view
         */
        cardView = rootView.findViewById(R.id.others3_payment_type)
        if(cardView != null) {
            val cardMappings = ArrayList<ActiveMapping?>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                // Ids 4, 13 and 5 are collected into one row. There is no active or performance
                // check, and a tap sends mode 4 for the first collected mapping.
                if (activeMapping?.paymode?.paymodeId == 4 || activeMapping?.paymode?.paymodeId == 13 || activeMapping?.paymode?.paymodeId == 5) {
                    cardMappings.add(activeMapping);
                }
            }
            if(cardMappings.size > 0) {
                visibleItem = 6
                cardView.findViewById<ImageView>(R.id.left_icon).setImageResource(R.drawable.currency_rupee_blue_f)
                cardView.findViewById<TextView>(R.id.payment_type_text).text = context?.getString(R.string.cash_and_others)
                cardView.setOnClick {
                    if (cardMappings.size > 0) {
                        paymentDetails?.activeMapping?.indexOf(cardMappings[0])?.let {
                            selectMapping(
                                it,
                                4
                            )
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            activity?.getString(R.string.try_another_payment),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else  {
                rootView.findViewById<FrameLayout?>(R.id.others3_payment_type)?.visibility = View.GONE
                rootView.findViewById<View>(R.id.others3_payment_type_line).visibility = View.GONE
            }
        }

        // Example: if cards and net banking are visible and the rest are hidden, visibleItem is 4
        // and the net banking divider is removed, so no line sits under the last row. Value 6
        // keeps its divider. Value 0 hides the "more ways to pay" heading, the description and the
        // bottom section.
        when(visibleItem) {
            1 -> rootView.findViewById<View>(R.id.first_payment_type_line).visibility = View.GONE
            2 -> rootView.findViewById<View>(R.id.second_payment_type_line).visibility = View.GONE
            3 -> rootView.findViewById<View>(R.id.others6_payment_type_line).visibility = View.GONE
            4 -> rootView.findViewById<View>(R.id.others1_payment_type_line).visibility = View.GONE
            5 -> rootView.findViewById<View>(R.id.others4_payment_type_line).visibility = View.GONE
            6 -> {

            }
            else -> {
                rootView.findViewById<TextView>(R.id.more_ways_to_pay).visibility = View.GONE
                rootView.findViewById<TextView>(R.id.select_payment_method_description2).visibility = View.GONE
                rootView.findViewById<LinearLayoutCompat>(R.id.moreways_to_pay_bottom_section).visibility = View.GONE
            }
        }
    }

    /**
     * Shows one row for each of five apps, and only when the static upiResponse holds a non-null
     * intent for that app. Each row's label must match a case in launchUpiApp. If upiResponse is
     * null, all five rows are hidden and the list collapses.
     */
    private fun showUpiApps(rootView: View) {
        var showAlternativeLayout = false
        if (upiMapping != null) {
            if (UpiIntentFragment.upiResponse?.gpay != null) {
                rootView.findViewById<LinearLayoutCompat>(R.id.google_pay_view).setOnClick {
                    launchUpiApp("Google Pay")
                }

                rootView.findViewById<LinearLayoutCompat>(R.id.google_pay_view).visibility = View.VISIBLE
                context?.let {
                    // Icons load only while a context is attached. The row is still shown and
                    // wired without one.
                    DeviceInfo.loadIcon(
                        it,
                        rootView.findViewById<ImageView>(R.id.gpay_icon),
                        "googlepay"
                    )
                }
                showAlternativeLayout = true
            } else {
                rootView.findViewById<LinearLayoutCompat>(R.id.google_pay_view).visibility = View.GONE
            }
            if (UpiIntentFragment.upiResponse?.phonepe != null) {
                rootView.findViewById<LinearLayoutCompat>(R.id.phonepe_view).setOnClick {
                    launchUpiApp("PhonePe")
                }

                rootView.findViewById<LinearLayoutCompat>(R.id.phonepe_view).visibility = View.VISIBLE

                context?.let {
                    DeviceInfo.loadIcon(
                        it,
                        rootView.findViewById<ImageView>(R.id.phonepe_icon),
                        "phonepe"
                    )
                }
                showAlternativeLayout = true
            } else {
                rootView.findViewById<LinearLayoutCompat>(R.id.phonepe_view).visibility = View.GONE
            }
            if (UpiIntentFragment.upiResponse?.paytm != null) {
                rootView.findViewById<LinearLayoutCompat>(R.id.paytm).setOnClick {
                    launchUpiApp("Paytm")
                }

                rootView.findViewById<LinearLayoutCompat>(R.id.paytm).visibility = View.VISIBLE

               context?.let {
                    DeviceInfo.loadIcon(
                        it,
                        rootView.findViewById<ImageView>(R.id.paytm_icon),
                        "paytm"
                    )
                }
                showAlternativeLayout = true
            } else {
                rootView.findViewById<LinearLayoutCompat>(R.id.paytm).visibility = View.GONE
            }
            if (UpiIntentFragment.upiResponse?.bhim != null) {
                rootView.findViewById<LinearLayoutCompat>(R.id.bhim).setOnClick {
                    launchUpiApp("BHIM")
                }

                rootView.findViewById<LinearLayoutCompat>(R.id.bhim).visibility = View.VISIBLE

                context?.let {
                    DeviceInfo.loadIcon(
                        it,
                        rootView.findViewById<ImageView>(R.id.bhim_icon),
                        "bhim"
                    )
                }
                showAlternativeLayout = true
            } else {
                rootView.findViewById<LinearLayoutCompat>(R.id.bhim).visibility = View.GONE
            }
            if (UpiIntentFragment.upiResponse?.default != null) {
                rootView.findViewById<LinearLayoutCompat>(R.id.default_upi).setOnClick {
                    launchUpiApp("Default")
                }

                rootView.findViewById<LinearLayoutCompat>(R.id.default_upi).visibility = View.VISIBLE

               context?.let {
                    DeviceInfo.loadIcon(
                        it,
                        rootView.findViewById<ImageView>(R.id.default_icon),
                        "default"
                    )
                }
                showAlternativeLayout = true
            } else {
                rootView.findViewById<LinearLayoutCompat>(R.id.default_upi).visibility = View.GONE
            }

            // If no app row was shown, the list collapses. That also clears showingAllUpi and asks
            // the activity to refresh.
            if (!showAlternativeLayout) {
                hideUpiOptions(rootView)
            }
        } else {
            rootView.findViewById<TextView>(R.id.select_payment_method_description).visibility = View.GONE
            rootView.findViewById<LinearLayoutCompat>(R.id.credit_upi_wrapping_layout).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.preffered_payment_title).visibility = View.GONE
        }

    }

    /**
     * Method to process the payment using the selected upi app
     */
    private fun launchUpiApp(id: String?) {
        // Any exception in building or starting the payment is caught, including a malformed
        // intent string, and shows the "required UPI App" alert.
        try {
            var builder = SabPaisaUpiPayment.Builder(requireActivity())
            // If the id matches no case, cmdString stays empty. The later split("?")[1] then
            // throws, and the catch shows the alert.
            var cmdString = ""
            var fallback = true
            when (id) {
                "Google Pay" -> {
                    builder = builder.setUpiApp(UpiApp.GOOGLE_PAY)
                    // If upiResponse or this field is null, toString gives "null". That string has
                    // no "?", so parsing throws and the alert is shown.
                    cmdString = UpiIntentFragment.upiResponse?.gpay.toString()
                    fallback = false
                }
                "PhonePe" -> {
                    builder = builder.setUpiApp(UpiApp.PHONE_PE)
                    cmdString = UpiIntentFragment.upiResponse?.phonepe.toString()
                    fallback = false
                }
                "Paytm" -> {
                    builder = builder.setUpiApp(UpiApp.PAYTM)
                    cmdString = UpiIntentFragment.upiResponse?.paytm.toString()
                    // Paytm and BHIM use fallback = true: the payment is built from the parsed
                    // fields, and each callback opens the result screen. The other apps pass only
                    // the payee VPA along with the raw string.
                    fallback = true
                }
                "BHIM" -> {
                    builder = builder.setUpiApp(UpiApp.BHIM_UPI)
                    cmdString = UpiIntentFragment.upiResponse?.bhim.toString()
                    fallback = true
                }
                "Default" -> {
                    builder = builder.setUpiApp(UpiApp.ALL)
                    cmdString = UpiIntentFragment.upiResponse?.default.toString()
                    fallback = false
                }
            }
            val sabPaisaUpiPayment: SabPaisaUpiPayment
            if (fallback) {
                // Fields are read by position after the first "?". Example:
                // "x?pa=a@b&pn=Shop&mc=12&tr=T9&k=v&am=10.00&cu=INR" gives VPA a@b, name Shop,
                // amount 10.00 and currency INR. The field at index 4 is never read. Fewer than
                // seven fields throw, and a different order puts the wrong values in place.
                val dataItems = cmdString.split("?")[1].split("&")
                sabPaisaUpiPayment = builder.setPayeeVpa(dataItems[0].replace("pa=", ""))
                    .setPayeeName(dataItems[1].replace("pn=", ""))
                    .setMerchantCode(dataItems[2].replace("mc=", ""))
                    .setTransactionRef(dataItems[3].replace("tr=", ""))
                    .setAmount(dataItems[5].replace("am=", ""))
                    .setCurrency(dataItems[6].replace("cu=", ""))
                    .build()
            } else {
                // Only the first field is used here, with its pa= prefix stripped.
                val dataItems = cmdString.split("?")[1].split("&")
                sabPaisaUpiPayment = builder.setPayeeVpa(dataItems[0].replace("pa=", "")).build()
            }
            // For non-fallback apps, success and failure are only logged; neither opens the result
            // screen from here.
            sabPaisaUpiPayment.setCallback(object : PaymentCallbackListener {
                override fun onSuccess(transactionDetails: TransactionDetails) {
                    Logger.log("UPI TRANSACTION SUCCESS" + Gson().toJson(transactionDetails))
                    if (fallback) {
                        (activity as SabPaisaActivity).showPaymentResult(paymentDetails, (activity as SabPaisaActivity))
                    }
                }

                override fun onFailure() {
                    Logger.log("UPI TRANSACTION FAILED")
                    if (fallback) {
                        (activity as SabPaisaActivity).showPaymentResult(paymentDetails, (activity as SabPaisaActivity))
                    }
                }

                override fun onPending() {
                    if (fallback) {
                        (activity as SabPaisaActivity).showPaymentResult(paymentDetails, (activity as SabPaisaActivity))
                    }
                    // Set on every pending report, whether or not fallback already showed the
                    // result. onResume consumes it.
                    resumePending = true
                }
            })
            // The fallback flag and the full intent string are both handed to start, whichever
            // branch built the payment.
            sabPaisaUpiPayment.start(fallback, cmdString)
        } catch (e: Exception) {
            (activity as SabPaisaActivity).showAlert(
                "Error",
                "Seems like you don't have the required UPI App installed or configured properly. Try Different method.",
                false
            )
            e.printStackTrace()
        }
    }

    /**
     * Method to handle the selected mode of payment
     */
    private fun proceedWithPaymentMode(paymentMode: Int) {
        // Every path ends in applyPaymentMode with the same code.
        if (paymentMode != 2) {
            (activity as CheckoutPaymentInformationActivity).applyPaymentMode(paymentMode)
        } else {
            if (paymentMode != 2) {
                (activity as SabPaisaActivity).dismissLoader()
            }
            (activity as CheckoutPaymentInformationActivity).applyPaymentMode(paymentMode)
        }
    }

    /**
     * Hides all twelve fee rows, including MDR and applicable tax, which updateFeeViews never
     * shows again.
     */
    private fun hideBillAmountViews(rootView: View) {
        rootView.findViewById<View>(R.id.horizontal_divider2).visibility = View.GONE
        rootView.findViewById<View>(R.id.bill_amount_title).visibility = View.GONE
        rootView.findViewById<View>(R.id.bill_amount_rupee_img).visibility = View.GONE
        rootView.findViewById<View>(R.id.applicable_tax_amount_img).visibility = View.GONE
        rootView.findViewById<View>(R.id.convenience_fee_amount_img).visibility = View.GONE
        rootView.findViewById<View>(R.id.bill_amount).visibility = View.GONE
        rootView.findViewById<View>(R.id.mdr_title).visibility = View.GONE
        rootView.findViewById<View>(R.id.mdr_amount).visibility = View.GONE
        rootView.findViewById<View>(R.id.applicable_tax_title).visibility = View.GONE
        rootView.findViewById<View>(R.id.applicable_tax_amount).visibility = View.GONE
        rootView.findViewById<View>(R.id.convenience_fee_title).visibility = View.GONE
        rootView.findViewById<View>(R.id.convenience_fee_amount).visibility = View.GONE
    }
    private fun updateFeeViews(rootView: View) {
        // With feeForward, the bill amount and convenience fee rows and their rupee icons appear.
        // Without it, only the two icons are hidden, and the text rows keep whatever state
        // hideBillAmountViews left.
        if (feeForward) {
            rootView.findViewById<View>(R.id.horizontal_divider2).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.bill_amount_title).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.bill_amount).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.bill_amount_rupee_img).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.convenience_fee_title).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.convenience_fee_amount).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.convenience_fee_amount_img).visibility = View.VISIBLE
        } else {
            rootView.findViewById<TextView>(R.id.bill_amount_rupee_img).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.convenience_fee_amount_img).visibility = View.GONE
        }
    }
    /**
     * Helper method to toggle donation when the donation item is clicked
     */
    private fun onDonationToggled(rootView: View, view: View) {
        // The UPI list is collapsed first because cached intents in pendingMap are keyed by the
        // old total. The next expand then looks up the new one.
        hideUpiOptions(rootView)
        // The adapter must tag each clicked view with its position. A tag that is not numeric
        // throws NumberFormatException here.
        val index: Int = view.tag.toString().toInt()
        val donationAdapterData = donationAdapter?.getDonations()
        val value: DonationData? = donationAdapterData?.get(index)
        // The amount is added when the adapter data is missing or the item is not yet added.
        // Otherwise it is removed.
        if (donationAdapter == null || donationAdapterData == null || value == null || !value.amountAdded) {
            /**
             * Adding donation amount for this donation
             */
            paymentDetails?.let {
                // Example: donationAmount 20 plus an item of 50 gives 70, and a second tap brings
                // it back to 20. A null donationAmount makes the !! throw.
                it.donationAmount =
                    it.donationAmount!! + paymentDetails?.donationList?.get(index)?.donationAmount!!
            }
            donationAdapter?.getDonations()?.get(index)?.amountAdded = true
            paymentDetails?.donationList?.get(index)?.donationDetailsId?.let {
                // The item's donationDetailsId is appended to the selected list that was passed to
                // the adapter, so the same list object is updated.
                paymentDetails?.donationSelectedIndex?.add(
                    it
                )
            }
            donationAdapter?.notifyItemChanged(index)
        } else {
            /**
             * Removing this donation and its amount
             */
            paymentDetails?.donationList?.get(index)?.donationDetailsId?.let {
                // remove deletes the first equal id, which undoes the add made on the previous
                // tap.
                paymentDetails?.donationSelectedIndex?.remove(
                    it
                )
            }
            paymentDetails?.let {
                it.donationAmount =
                    it.donationAmount!! - paymentDetails?.donationList?.get(index)?.donationAmount!!
            }
            donationAdapter?.getDonations()?.get(index)?.amountAdded = false
            donationAdapter?.notifyItemChanged(index)

        }
        /**
         * Refresh the payment view with the donation changes
         */
        if (showingAllUpi) {
            (activity as CheckoutPaymentInformationActivity).refreshPaymentView(
                paymentDetails,
                upiMapping,
                rootView
            )
        } else {
            (activity as CheckoutPaymentInformationActivity).refreshPaymentView(
                paymentDetails,
                null,
                rootView
            )
        }

    }

    /**
     * Toggles the list: it expands when all_upi_view is gone and collapses otherwise.
     */
    private fun onUpiOptionClick(rootView: View, view: View) {
        if (rootView.findViewById<LinearLayoutCompat>(R.id.all_upi_view).visibility == View.GONE) {
            showingAllUpi = true
            // The key is requestAmount plus donationAmount, so 100 + 10 looks up 110. If
            // pendingMap exists but lacks that total, a fresh intent is requested and the options
            // are not shown yet. If pendingMap is null, upiResponse becomes null and showUpiApps
            // collapses the list again.
            if (UpiIntentFragment.pendingMap != null && !UpiIntentFragment.pendingMap!!.containsKey(
                    paymentDetails?.requestAmount!! + paymentDetails?.donationAmount!!
                )) {
                initiateUpiIntent(paymentDetails, rootView)
                return
            }
            var upiResponse: IntentUPIResponseModel? = null
            UpiIntentFragment.pendingMap?.let {
                upiResponse = it[paymentDetails?.requestAmount!! + paymentDetails?.donationAmount!!] as IntentUPIResponseModel?
            }
            // Overwriting the shared static makes showUpiApps and launchUpiApp both read the
            // response that matches the current total.
            UpiIntentFragment.upiResponse = upiResponse
            showUpiOptions(rootView)
        } else {
            hideUpiOptions(rootView)
        }
    }

    private fun hideUpiOptions(rootView: View) {
        showingAllUpi = false
        rootView.findViewById<LinearLayoutCompat>(R.id.all_upi_view).visibility = View.GONE
        rootView.findViewById<View>(R.id.upi_dotted_view).visibility = View.GONE
        hideBillAmountViews(rootView)
        (activity as CheckoutPaymentInformationActivity).refreshPaymentView(
            paymentDetails,
            null,
            rootView
        )
    }

    /**
     * Reveals the list and fee rows before showUpiApps. That call can collapse everything again
     * when upiResponse has no app intents.
     */
    fun showUpiOptions(rootView: View) {
        rootView.findViewById<LinearLayoutCompat>(R.id.all_upi_view).visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.upi_dotted_view).visibility = View.VISIBLE
        (activity as CheckoutPaymentInformationActivity).showUpiInfo(upiMapping)
        updateFeeViews(rootView)
        showUpiApps(rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the model stored by newInstance. Without arguments, paymentDetails stays null,
            // and the !! uses in setupPaymentModes throw.
            paymentDetails = it.getParcelable<PaymentDetailsModel>("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views must exist before setupPaymentModes. After setup, the activity runs initUIV2
        // and refreshes the view with no UPI mapping.
        val rootView = inflater.inflate(R.layout.sabpaisa_fragment_payment_modes_horizontal, container, false)
        setupPaymentModes(rootView)
        (activity as CheckoutPaymentInformationActivity).initUIV2(rootView)
        (activity as CheckoutPaymentInformationActivity).refreshPaymentView(
            paymentDetails,
            null,
            rootView
        )
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // A UPI payment reported pending while the app was in the background
        if (resumePending) {
            // Cleared before the result is shown, so each pending report opens the result screen
            // on only one resume.
            resumePending = false
            (activity as SabPaisaActivity).showPaymentResult(paymentDetails, (activity as SabPaisaActivity))
        }
    }

    /**
     * Does nothing if the indexed entry is null. The mapping is used only to log its name, and the
     * mode code decides what happens next.
     */
    private fun selectMapping(paymentIndex: Int, paymentMode: Int) {
        paymentDetails?.activeMapping?.get(paymentIndex)?.apply {
            Logger.log(paymode?.paymodeName.toString())
            proceedWithPaymentMode(paymentMode)
        }
    }

    private fun initiateUpiIntent(cpi: PaymentDetailsModel?, rootView: View) {
        (activity as SabPaisaActivity).resetState()
        // Stays null only if the method returns early because no slab matched.
        var amountFeeMapping: BigDecimal? = null
        // This local shadows the field, so finding the mapping here does not update the fragment's
        // upiMapping.
        var upiMapping: ActiveMapping? = null
        for (activeMapping in cpi?.activeMapping!!) {
            if (activeMapping?.paymode?.paymodeId == 15) {
                upiMapping = activeMapping
                break
            }
        }
        var feeSlab: FeeList? = null
        // The slab is matched against requestAmount alone, with the same inclusive,
        // last-match-wins rule. Without a paymode 15 mapping or its fee list, the !! throws.
        for (f in upiMapping?.feeList!!) {
            if (cpi?.requestAmount!! >= f.slabFloor) {
                if (cpi?.requestAmount!! <= f.slabCeiling) {
                    feeSlab = f
                }
            }
        }
        if (feeSlab != null) {
            // DeviceInfo.calculateFee returns the amount to charge from the chosen slab, the model
            // and the UPI mapping.
            amountFeeMapping = DeviceInfo.calculateFee(
                feeSlab,
                cpi!!,
                upiMapping
            )
        } else {
            val checkoutActivity = activity as CheckoutPaymentInformationActivity
            checkoutActivity.showNoFeeSlab(checkoutActivity)
            return
        }
        // This fee-adjusted amount is sent as the request's amount string, with donationAmount
        // passed as its own field. If the activity has no upiEncryptViewModel, nothing is
        // submitted.
        Logger.log("Amount = $amountFeeMapping", true)
        (activity as SabPaisaActivity).upiEncryptViewModel?.submitUpiPayment(IntentUpiRequestModel(
            cpi?.clientTxnid,
            amountFeeMapping.toString(),
            cpi?.payerName,
            cpi?.payerEmail,
            cpi?.payerMobNumber,
            null,
            null,
            null,
            null, null, null,
            donationAmount = cpi?.donationAmount
        ), object : ApiCallback {
        }, cpi, upiMapping)
    }
}
