/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's R class, with the names its
 * checkout screens use, each the app resource that stands for it.
 */
package com.sabpaisa.gateway.android.sdk

import com.caldalia.au.R as AppR

/**
 * Unlike the R class that the build tools generate from the SDK's own resources, each name here is
 * set to the app's resource id of the same name. The SDK's screens therefore inflate and show the
 * app's layouts, ids, drawables, strings, colors and dimens, and only the names listed below
 * exist.
 */
@Suppress("ClassName")
object R {
    object layout {
        const val sabpaisa_fragment_cash_accept = AppR.layout.sabpaisa_fragment_cash_accept
        const val sabpaisa_fragment_creditcard = AppR.layout.sabpaisa_fragment_creditcard
        const val sabpaisa_fragment_payment_modes_horizontal = AppR.layout.sabpaisa_fragment_payment_modes_horizontal
        const val sabpaisa_fragment_upi = AppR.layout.sabpaisa_fragment_upi
        const val sabpaisa_itemview_netbanking = AppR.layout.sabpaisa_itemview_netbanking
        const val sabpaisa_itemview_wallet = AppR.layout.sabpaisa_itemview_wallet
    }

    object id {
        const val all_upi_view = AppR.id.all_upi_view
        const val applicable_tax_amount = AppR.id.applicable_tax_amount
        const val applicable_tax_amount_img = AppR.id.applicable_tax_amount_img
        const val applicable_tax_title = AppR.id.applicable_tax_title
        const val bank_logo = AppR.id.bank_logo
        const val bank_name = AppR.id.bank_name
        const val bhim = AppR.id.bhim
        const val bhim_icon = AppR.id.bhim_icon
        const val bill_amount = AppR.id.bill_amount
        const val bill_amount_rupee_img = AppR.id.bill_amount_rupee_img
        const val bill_amount_title = AppR.id.bill_amount_title
        const val bincode_api_imageview = AppR.id.bincode_api_imageview
        const val cancel = AppR.id.cancel
        const val cardview = AppR.id.cardview
        const val convenience_fee_amount = AppR.id.convenience_fee_amount
        const val convenience_fee_amount_img = AppR.id.convenience_fee_amount_img
        const val convenience_fee_title = AppR.id.convenience_fee_title
        const val credit_card_cvv = AppR.id.credit_card_cvv
        const val credit_card_month = AppR.id.credit_card_month
        const val credit_card_name = AppR.id.credit_card_name
        const val credit_card_number = AppR.id.credit_card_number
        const val credit_card_tab = AppR.id.credit_card_tab
        const val credit_card_text_with_icon = AppR.id.credit_card_text_with_icon
        const val credit_upi_wrapping_layout = AppR.id.credit_upi_wrapping_layout
        const val cross_click = AppR.id.cross_click
        const val cvc_cvv_image = AppR.id.cvc_cvv_image
        const val debit_card_tab = AppR.id.debit_card_tab
        const val debit_card_text_with_icon = AppR.id.debit_card_text_with_icon
        const val default_icon = AppR.id.default_icon
        const val default_upi = AppR.id.default_upi
        const val donation_list = AppR.id.donation_list
        const val donation_text = AppR.id.donation_text
        const val donation_toggle_image = AppR.id.donation_toggle_image
        const val email_header_box = AppR.id.email_header_box
        const val enter_card_details = AppR.id.enter_card_details
        const val exp_date = AppR.id.exp_date
        const val first_payment_type = AppR.id.first_payment_type
        const val first_payment_type_line = AppR.id.first_payment_type_line
        const val google_pay_view = AppR.id.google_pay_view
        const val gpay_icon = AppR.id.gpay_icon
        const val horizontal_divider2 = AppR.id.horizontal_divider2
        const val how_it_works_image_view = AppR.id.how_it_works_image_view
        const val left_icon = AppR.id.left_icon
        const val mdr_amount = AppR.id.mdr_amount
        const val mdr_title = AppR.id.mdr_title
        const val more_ways_to_pay = AppR.id.more_ways_to_pay
        const val moreways_to_pay_bottom_section = AppR.id.moreways_to_pay_bottom_section
        const val netbankingrecyclerview = AppR.id.netbankingrecyclerview
        const val others1_payment_type = AppR.id.others1_payment_type
        const val others1_payment_type_line = AppR.id.others1_payment_type_line
        const val others3_payment_type = AppR.id.others3_payment_type
        const val others3_payment_type_line = AppR.id.others3_payment_type_line
        const val others4_payment_type = AppR.id.others4_payment_type
        const val others4_payment_type_line = AppR.id.others4_payment_type_line
        const val others6_payment_type = AppR.id.others6_payment_type
        const val others6_payment_type_line = AppR.id.others6_payment_type_line
        const val pay_now = AppR.id.pay_now
        const val payment_type_text = AppR.id.payment_type_text
        const val paytm = AppR.id.paytm
        const val paytm_icon = AppR.id.paytm_icon
        const val performance_view = AppR.id.performance_view
        const val phone_number_header_box = AppR.id.phone_number_header_box
        const val phonepe_icon = AppR.id.phonepe_icon
        const val phonepe_view = AppR.id.phonepe_view
        const val preffered_payment_title = AppR.id.preffered_payment_title
        const val radio_selection = AppR.id.radio_selection
        const val recycler_view = AppR.id.recycler_view
        const val search_bar = AppR.id.search_bar
        const val second_payment_type = AppR.id.second_payment_type
        const val second_payment_type_line = AppR.id.second_payment_type_line
        const val select_payment_method_description = AppR.id.select_payment_method_description
        const val select_payment_method_description2 = AppR.id.select_payment_method_description2
        const val selected_image = AppR.id.selected_image
        const val tab_view = AppR.id.tab_view
        const val upi_dotted_view = AppR.id.upi_dotted_view
        const val upi_hint_text = AppR.id.upi_hint_text
        const val upi_payment_type = AppR.id.upi_payment_type
        const val upi_verified_icon = AppR.id.upi_verified_icon
        const val upi_verified_text = AppR.id.upi_verified_text
        const val valid_card_error = AppR.id.valid_card_error
        const val verify_and_proceed = AppR.id.verify_and_proceed
        const val view_credit_card = AppR.id.view_credit_card
        const val view_debit_card = AppR.id.view_debit_card
        const val vpa_address = AppR.id.vpa_address
        const val wallet_image = AppR.id.wallet_image
        const val wallet_name = AppR.id.wallet_name
        const val wallet_page_title = AppR.id.wallet_page_title
    }

    object drawable {
        const val airtel_logo = AppR.drawable.airtel_logo
        const val amazon_logo = AppR.drawable.amazon_logo
        const val amex_icon = AppR.drawable.amex_icon
        const val background_rectangle_border_white_fill = AppR.drawable.background_rectangle_border_white_fill
        const val background_rectangle_border_white_fill_red = AppR.drawable.background_rectangle_border_white_fill_red
        const val background_rectangle_no_border_white_fill = AppR.drawable.background_rectangle_no_border_white_fill
        const val currency_rupee_blue_f = AppR.drawable.currency_rupee_blue_f
        const val discover = AppR.drawable.discover
        const val free_charge_logo = AppR.drawable.free_charge_logo
        const val ic_account_balance_wallet = AppR.drawable.ic_account_balance_wallet
        const val ic_ad_units = AppR.drawable.ic_ad_units
        const val ic_bhim_logo = AppR.drawable.ic_bhim_logo
        const val ic_credit_card = AppR.drawable.ic_credit_card
        const val ic_googlepay_logo = AppR.drawable.ic_googlepay_logo
        const val ic_netbanking = AppR.drawable.ic_netbanking
        const val ic_selected_blue_tick_drawable = AppR.drawable.ic_selected_blue_tick_drawable
        const val jcb_card = AppR.drawable.jcb_card
        const val maestro = AppR.drawable.maestro
        const val mastercard = AppR.drawable.mastercard
        const val ola_money_logo = AppR.drawable.ola_money_logo
        const val paytm_logo = AppR.drawable.paytm_logo
        const val phone_pay_logo = AppR.drawable.phone_pay_logo
        const val relience_jio_logo = AppR.drawable.relience_jio_logo
        const val rupay_icon = AppR.drawable.rupay_icon
        const val star_card = AppR.drawable.star_card
        const val unionpay = AppR.drawable.unionpay
        const val upi_svg = AppR.drawable.upi_svg
        const val visa = AppR.drawable.visa
    }

    object string {
        const val cards = AppR.string.cards
        const val cash_and_others = AppR.string.cash_and_others
        const val netbanking = AppR.string.netbanking
        /**
         * Here R.string.proceed is the app's sabpaisa_proceed string, not a resource named proceed
         * as a generated R class would give. Text changed under that name in the app will not show
         * on this button.
         */
        const val proceed = AppR.string.sabpaisa_proceed
        const val scan_qr = AppR.string.scan_qr
        const val select_your_banks = AppR.string.select_your_banks
        const val try_another_payment = AppR.string.try_another_payment
        const val upi_apps = AppR.string.upi_apps
        const val upi_id = AppR.string.upi_id
        const val wallet = AppR.string.wallet
    }

    object color {
        const val sabpaisa_background_selected_payment_type_green = AppR.color.sabpaisa_background_selected_payment_type_green
        const val sabpaisa_grey_disabled = AppR.color.sabpaisa_grey_disabled
        const val sabpaisa_red = AppR.color.sabpaisa_red
        const val sabpaisa_text_color = AppR.color.sabpaisa_text_color
        const val sabpaisa_text_color_bold = AppR.color.sabpaisa_text_color_bold
    }

    object dimen {
        const val margin_10_dp = AppR.dimen.margin_10_dp
    }
}
