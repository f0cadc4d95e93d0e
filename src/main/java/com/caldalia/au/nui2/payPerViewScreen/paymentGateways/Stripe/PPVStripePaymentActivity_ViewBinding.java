/*
 * Connects PPVStripePaymentActivity's fields to views in its layout and wires up the pay button,
 * following the ButterKnife Unbinder pattern. The two-argument constructor looks up each required
 * view by resource id, casts it and stores it in the activity. A click on the pay button runs the
 * activity's setBtnPay through a debouncing listener. unbind undoes this by nulling those fields
 * and removing the click listener, and it works only once per binding.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Stripe;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stripe.android.view.CardMultilineWidget;

public class PPVStripePaymentActivity_ViewBinding implements Unbinder {
    private PPVStripePaymentActivity target;
    /**
     * Holds the pay button view so that unbind can remove the click listener it set.
     */
    private View view7f0a00f5;

    public PPVStripePaymentActivity_ViewBinding(PPVStripePaymentActivity activity) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups throw because the views are missing.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        PPVStripePaymentActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llCardInfoContainer = null;
        target.tvPrice = null;
        target.llProgressBarContainer = null;
        target.cardWidCardInfo = null;
        target.btnPay = null;
        this.view7f0a00f5.setOnClickListener(null);
        this.view7f0a00f5 = null;
    }

    public PPVStripePaymentActivity_ViewBinding(PPVStripePaymentActivity target, View view) {
        this.target = target;
        target.llCardInfoContainer = (LinearLayout) Utils.findRequiredViewAsType(view, 2131362819, "field 'llCardInfoContainer'", LinearLayout.class);
        target.tvPrice = (TextView) Utils.findRequiredViewAsType(view, 2131363833, "field 'tvPrice'", TextView.class);
        target.llProgressBarContainer = (LinearLayout) Utils.findRequiredViewAsType(view, 2131362883, "field 'llProgressBarContainer'", LinearLayout.class);
        target.cardWidCardInfo = (CardMultilineWidget) Utils.findRequiredViewAsType(view, 2131362107, "field 'cardWidCardInfo'", CardMultilineWidget.class);
        // The button is found as a plain View first because it serves both the field and the click
        // method; castView then checks that it really is a Button.
        View btnPayView = Utils.findRequiredView(view, 2131362037, "field 'btnPay' and method 'setBtnPay'");
        target.btnPay = (Button) Utils.castView(btnPayView, 2131362037, "field 'btnPay'", Button.class);
        this.view7f0a00f5 = btnPayView;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid repeated taps on pay do not call setBtnPay several times.
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.setBtnPay();
            }
        });
    }
}
