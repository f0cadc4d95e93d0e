/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's resource holders, which the
 * checkout screens use in place of its R class. Each name maps to the app resource that stands for
 * it (res/layout/sabpaisa_*.xml, res/values/sabpaisa.xml and the app's drawables and colours).
 */
package com.sabpaisa.gateway.android.sdk

import com.caldalia.au.R as AppR

object SdkId {
    // the checkout activities' own views
    const val checkout_scroll_view = AppR.id.checkout_scroll_view
    const val checkout_amount = AppR.id.checkout_amount
    const val checkout_fragment_container = AppR.id.checkout_fragment_container
    const val checkout_client_name = AppR.id.checkout_client_name
    const val checkout_total_amount = AppR.id.checkout_total_amount

    const val alert_message = AppR.id.alert_message
    const val amount = AppR.id.amount
    const val amount_paid_to = AppR.id.amount_paid_to
    const val cancel = AppR.id.cancel
    const val close_cross_button = AppR.id.close_cross_button
    const val credit_card_tab = AppR.id.credit_card_tab
    const val credit_card_text_with_icon = AppR.id.credit_card_text_with_icon
    const val credit_tick = AppR.id.credit_tick
    const val cross_click = AppR.id.cross_click
    const val datetime = AppR.id.datetime
    const val debit_card_tab = AppR.id.debit_card_tab
    const val debit_card_text_with_icon = AppR.id.debit_card_text_with_icon
    const val debit_tick = AppR.id.debit_tick
    const val description = AppR.id.description
    const val external_webview = AppR.id.external_webview
    const val generate_qr_code_layout = AppR.id.generate_qr_code_layout
    const val get_reciept = AppR.id.get_reciept
    const val loading_ui = AppR.id.loading_ui
    const val loading_upi = AppR.id.loading_upi
    const val lottie_main = AppR.id.lottie_main
    const val netbankingrecyclerview = AppR.id.netbankingrecyclerview
    const val no_button = AppR.id.no_button
    const val ok_button = AppR.id.ok_button
    const val pay_amount = AppR.id.pay_amount
    const val pay_now = AppR.id.pay_now
    const val progress_bar = AppR.id.progress_bar
    const val progress_bar2 = AppR.id.progress_bar2
    const val qr_code_generating_title = AppR.id.qr_code_generating_title
    const val recycler_view = AppR.id.recycler_view
    const val redirecting_text = AppR.id.redirecting_text
    const val search_bar = AppR.id.search_bar
    const val sec_remaining = AppR.id.sec_remaining
    const val time_remaining = AppR.id.time_remaining
    const val timerupi = AppR.id.timerupi
    const val timerview = AppR.id.timerview
    const val title_text = AppR.id.title_text
    const val try_again = AppR.id.try_again
    const val verify_and_proceed = AppR.id.verify_and_proceed
    const val view_credit_card = AppR.id.view_credit_card
    const val view_debit_card = AppR.id.view_debit_card
    const val wallet_page_title = AppR.id.wallet_page_title
    const val webviewqr = AppR.id.webviewqr
    const val yes_button = AppR.id.yes_button
}

object SdkLayout {
    const val sabpaisa_activity_checkout = AppR.layout.sabpaisa_activity_checkout
    const val sabpaisa_activity_loading_processing = AppR.layout.sabpaisa_activity_loading_processing
    const val sabpaisa_activity_small_loading_processing = AppR.layout.sabpaisa_activity_small_loading_processing
    const val sabpaisa_amount_error_layout = AppR.layout.sabpaisa_amount_error_layout
    const val sabpaisa_dialog_credit_debit_selection_fragment = AppR.layout.sabpaisa_dialog_credit_debit_selection_fragment
    const val sabpaisa_dialog_external_webview_fragment = AppR.layout.sabpaisa_dialog_external_webview_fragment
    const val sabpaisa_dialog_fragment_cvv_popup = AppR.layout.sabpaisa_dialog_fragment_cvv_popup
    const val sabpaisa_dialog_payment_error = AppR.layout.sabpaisa_dialog_payment_error
    const val sabpaisa_dialog_payment_success = AppR.layout.sabpaisa_dialog_payment_success
    const val sabpaisa_dialog_qrscan_fragment = AppR.layout.sabpaisa_dialog_qrscan_fragment
    const val sabpaisa_fragment_intent_upi = AppR.layout.sabpaisa_fragment_intent_upi
    const val sabpaisa_fragment_netbanking = AppR.layout.sabpaisa_fragment_netbanking
    const val sabpaisa_fragment_qr = AppR.layout.sabpaisa_fragment_qr
    const val sabpaisa_fragment_wallet = AppR.layout.sabpaisa_fragment_wallet
    const val sabpaisa_generic_information_layout = AppR.layout.sabpaisa_generic_information_layout
    const val sabpaisa_netbanking_redirect_layout = AppR.layout.sabpaisa_netbanking_redirect_layout
    const val sabpaisa_times_up_layout = AppR.layout.sabpaisa_times_up_layout
}

object SdkColor {
    const val sabpaisa_background_selected_payment_type_green = AppR.color.sabpaisa_background_selected_payment_type_green
    const val sabpaisa_grey_card_type = AppR.color.sabpaisa_grey_card_type
    const val sabpaisa_progress_color = AppR.color.sabpaisa_progress_color
    const val sabpaisa_text_color = AppR.color.sabpaisa_text_color
}

object SdkStyle {
    const val CustomDialog = AppR.style.SabPaisaCustomDialog
}

object SdkDrawable {
    const val ellipse_button_paynow = AppR.drawable.sabpaisa_ellipse_button_paynow
}

object SdkString {
    const val processing = AppR.string.sabpaisa_processing
    const val amount_paid = AppR.string.sabpaisa_amount_paid
    const val generating_qr_code = AppR.string.sabpaisa_generating_qr_code
    const val proceed = AppR.string.sabpaisa_proceed
}

object SdkDimen {
    const val padding_55_dp = AppR.dimen.sabpaisa_padding_55_dp
}
