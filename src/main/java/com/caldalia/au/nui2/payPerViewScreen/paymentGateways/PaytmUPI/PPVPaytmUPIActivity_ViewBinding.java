/*
 * Connects the activity's tvMessage field to the view with that id and clears it on unbind.
 * Binding fails if the view is missing or has another type. A second unbind throws
 * IllegalStateException, because the target is already null.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.PaytmUPI;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.au.R;

public class PPVPaytmUPIActivity_ViewBinding implements Unbinder {
    private PPVPaytmUPIActivity target;

    public PPVPaytmUPIActivity_ViewBinding(PPVPaytmUPIActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public PPVPaytmUPIActivity_ViewBinding(PPVPaytmUPIActivity target, View source) {
        this.target = target;

        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        PPVPaytmUPIActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
    }
}
