/*
 * Holds the five TextViews of the gold current-subscription layout, for base price, description,
 * expiry, price and title. A concrete subclass passes them to the protected constructor, which
 * stores each in a public final field for screens to read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the subscription_ullu_current_layout_gold layout that its screens read.
 */
public abstract class DetailsGoldBinding extends ViewDataBinding {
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
     * All five arguments share the TextView type, so only their order decides which field receives
     * which view.
     */
    protected DetailsGoldBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView basePriceView,
            @NonNull TextView descriptionView,
            @NonNull TextView expiryView,
            @NonNull TextView priceView,
            @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.basePriceView = basePriceView;
        this.descriptionView = descriptionView;
        this.expiryView = expiryView;
        this.priceView = priceView;
        this.titleView = titleView;
    }
}
