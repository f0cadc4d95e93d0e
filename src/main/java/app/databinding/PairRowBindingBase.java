/*
 * Holds final references to the views of a row with a button, a content layout, a container and
 * four texts. The constructor stores what a subclass passes in and forwards the binding component,
 * root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PairRowBindingBase extends ViewDataBinding {

    // views

    @NonNull
    public final LinearLayout buyButton;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView basePriceText;
    @NonNull
    public final TextView listedPriceText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout container;
    /**
     * The two LinearLayout arguments go to buyButton and then contentLayout. The four TextView
     * arguments go to title, action, listed price and base price in that order. Swapping
     * same-typed arguments compiles but wires the wrong view.
     */
    protected PairRowBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout buyButton
            , LinearLayout contentLayout
            , RelativeLayout container
            , TextView titleText
            , TextView actionText
            , TextView listedPriceText
            , TextView basePriceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buyButton = buyButton;
        this.contentLayout = contentLayout;
        this.container = container;
        this.titleText = titleText;
        this.actionText = actionText;
        this.listedPriceText = listedPriceText;
        this.basePriceText = basePriceText;
    }
}
