/*
 * Connects the activity's tvMessage field to the TextView with id tv_message under the given root
 * view, throwing if that view is missing or of another type, and clears the field again on unbind.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.au.R;

public class PaytmUPIActivity_ViewBinding implements Unbinder {
  private PaytmUPIActivity target;

  @UiThread
  public PaytmUPIActivity_ViewBinding(PaytmUPIActivity target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaytmUPIActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}
