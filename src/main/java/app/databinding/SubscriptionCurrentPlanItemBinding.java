/*
 * Exposes eight text views of a purchased-plan row as public final fields filled once by a
 * subclass. They cover the title, description, two prices with their currency codes, and the
 * purchase and expiry texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_subscription_current_plan layout that its screens read.
 */
public abstract class SubscriptionCurrentPlanItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView baseCurrencyCodeText;

    @NonNull
    public final TextView basePriceText;

    @NonNull
    public final TextView currencyCodeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView expiresOnText;

    @NonNull
    public final TextView listedPriceText;

    @NonNull
    public final TextView purchasedOnText;

    @NonNull
    public final TextView titleText;

    /**
     * Every parameter is a TextView, so the compiler cannot catch a swapped argument. Callers must
     * pass views in exactly this order, which is alphabetical by name.
     */
    protected SubscriptionCurrentPlanItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView baseCurrencyCodeText,
            @NonNull TextView basePriceText,
            @NonNull TextView currencyCodeText,
            @NonNull TextView descriptionText,
            @NonNull TextView expiresOnText,
            @NonNull TextView listedPriceText,
            @NonNull TextView purchasedOnText,
            @NonNull TextView titleText) {
        // localFieldCount reaches ViewDataBinding before any field is assigned, since Java
        // requires the super call first.
        super(bindingComponent, root, localFieldCount);
        this.baseCurrencyCodeText = baseCurrencyCodeText;
        this.basePriceText = basePriceText;
        this.currencyCodeText = currencyCodeText;
        this.descriptionText = descriptionText;
        this.expiresOnText = expiresOnText;
        this.listedPriceText = listedPriceText;
        this.purchasedOnText = purchasedOnText;
        this.titleText = titleText;
    }
}
