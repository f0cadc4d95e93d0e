/*
 * Assigns the activity's two view fields from the layout and clears them again. The constructor
 * finds each view by id in the source view and throws if one is missing or of the wrong type.
 * unbind nulls both fields and works once; a second call throws IllegalStateException.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.au.R;

public class MobikwikPaymentActivity_ViewBinding implements Unbinder {
  private MobikwikPaymentActivity target;

  public MobikwikPaymentActivity_ViewBinding(MobikwikPaymentActivity target, View source) {
    this.target = target;

    target.mobikwikWebView = Utils.findRequiredViewAsType(source, R.id.mobikwikWebView, "field 'mobikwikWebView'", WebView.class);
    target.ivBackbtn = Utils.findRequiredViewAsType(source, R.id.ivBackbtn, "field 'ivBackbtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MobikwikPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobikwikWebView = null;
    target.ivBackbtn = null;
  }
}
