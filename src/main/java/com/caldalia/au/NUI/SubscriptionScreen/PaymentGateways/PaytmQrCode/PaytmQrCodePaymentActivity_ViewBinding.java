/*
 * Connects PaytmQrCodePaymentActivity's view fields to the views in its layout. The constructor
 * runs when ButterKnife.bind(this) is called in onCreate; it looks up each id under the source
 * view and assigns the view to the matching package-private field. unbind clears those fields
 * again.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.au.R;

public class PaytmQrCodePaymentActivity_ViewBinding implements Unbinder {
  private PaytmQrCodePaymentActivity target;

  public PaytmQrCodePaymentActivity_ViewBinding(PaytmQrCodePaymentActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSubscriptionDetails = Utils.findRequiredViewAsType(source, R.id.tv_subscription_details, "field 'tvSubscriptionDetails'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tv_currency_code, "field 'tvCurrencyCode'", TextView.class);
  }

  @Override
  public void unbind() {
    PaytmQrCodePaymentActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvTimer = null;
    target.progressBar = null;
    target.tvCurrencySymbol = null;
    target.tvPrice = null;
    target.tvSubscriptionDetails = null;
    target.tvCurrencyCode = null;
  }
}
