/*
 * Holds the views of one payment option row: a RelativeLayout container, two icons and two texts.
 * Each is a final field set once by a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout_single_payment_view layout that its screens read.
 */
public abstract class PaymentGatewayItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView paymentIcon;

    @NonNull
    public final TextView paymentTitle;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters are positional: iconView and paymentIcon are both ImageViews, and paymentTitle
     * and titleText are both TextViews. A subclass swapping either pair compiles but wires the
     * wrong views.
     */
    protected PaymentGatewayItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView iconView,
            @NonNull RelativeLayout itemLayout,
            @NonNull ImageView paymentIcon,
            @NonNull TextView paymentTitle,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.paymentIcon = paymentIcon;
        this.paymentTitle = paymentTitle;
        this.titleText = titleText;
    }
}
