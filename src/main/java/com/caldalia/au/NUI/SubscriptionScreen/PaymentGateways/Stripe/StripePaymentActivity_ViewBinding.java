/*
 * Connects the layout views of a StripePaymentActivity to its fields and wires its pay button, in
 * the ButterKnife binding pattern. The constructor looks up each view by id inside the source
 * view, and unbind clears the fields and the listener again. Construction must come before unbind,
 * and unbind can run only once, since a second call throws.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Stripe;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.au.R;
import com.stripe.android.view.CardMultilineWidget;

public class StripePaymentActivity_ViewBinding implements Unbinder {
    private StripePaymentActivity target;

    /**
     * Kept apart from target.btnPay so unbind can still remove the click listener after the
     * activity fields have been set to null.
     */
    private View btnPayView;

    public StripePaymentActivity_ViewBinding(final StripePaymentActivity target, View source) {
        this.target = target;

        View view;
        target.llCardInfoContainer = Utils.findRequiredViewAsType(source, R.id.llCardInfoContainer, "field 'llCardInfoContainer'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.llProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.llProgressBarContainer, "field 'llProgressBarContainer'", LinearLayout.class);
        target.cardWidCardInfo = Utils.findRequiredViewAsType(source, R.id.cardWidCardInfo, "field 'cardWidCardInfo'", CardMultilineWidget.class);
        // Looked up once as a plain View so the same lookup serves both the field cast and the
        // click listener; a missing id fails here with the quoted description.
        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'setBtnPay'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
        btnPayView = view;
        // The debouncing listener ignores taps that arrive before the previous one has been
        // handled, so a quick double tap calls setBtnPay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setBtnPay();
            }
        });
    }

    @Override
    public void unbind() {
        StripePaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released, so a repeat call hits the null
        // check above.
        this.target = null;

        target.llCardInfoContainer = null;
        target.tvPrice = null;
        target.llProgressBarContainer = null;
        target.cardWidCardInfo = null;
        target.btnPay = null;

        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
