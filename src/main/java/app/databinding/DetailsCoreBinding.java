/*
 * Holds the nine views of the current-subscription detail layout: a header LinearLayout, left and
 * right panels, a second right RelativeLayout, and five TextViews for base price, description,
 * expiry, price and title. A concrete subclass finds them in the inflated layout and hands them to
 * the protected constructor. The constructor assigns each to a public final field in argument
 * order, and screens reach the views only through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views that the subscription_ullu_current_layout_silver layout hands to its subclass; the screens read them by these names.
 */
public abstract class DetailsCoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final RelativeLayout rightLayout2;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView basePriceView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView expiryView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView titleView;

    /**
     * The five TextView arguments come last and in a row, so any two can be swapped without a
     * compile error while sending text to the wrong view. The same holds for the two LinearLayouts
     * and for the two RelativeLayouts.
     */
    protected DetailsCoreBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull LinearLayout headerLayout,
            @NonNull RelativeLayout leftPanel,
            @NonNull RelativeLayout rightLayout2,
            @NonNull LinearLayout rightPanel,
            @NonNull TextView basePriceView,
            @NonNull TextView descriptionView,
            @NonNull TextView expiryView,
            @NonNull TextView priceView,
            @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.leftPanel = leftPanel;
        this.rightLayout2 = rightLayout2;
        this.rightPanel = rightPanel;
        this.basePriceView = basePriceView;
        this.descriptionView = descriptionView;
        this.expiryView = expiryView;
        this.priceView = priceView;
        this.titleView = titleView;
    }
}
