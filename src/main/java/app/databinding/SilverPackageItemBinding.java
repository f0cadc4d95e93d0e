/*
 * Exposes a package row's four TextViews and its MaterialButton as public final fields. The
 * protected constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then assigns the views in the order a subclass passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the adapter_ullu_silver_subscription_package layout that its screens read.
 */
public abstract class SilverPackageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView applyText;

    @NonNull
    public final TextView basePrice;

    @NonNull
    public final MaterialButton buyButton;

    @NonNull
    public final TextView listedPrice;

    @NonNull
    public final TextView title;

    /**
     * applyText, basePrice, listedPrice and title share the TextView type. Passing them in the
     * wrong order still compiles but swaps which view each field refers to.
     */
    protected SilverPackageItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView applyText,
            @NonNull TextView basePrice,
            @NonNull MaterialButton buyButton,
            @NonNull TextView listedPrice,
            @NonNull TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.applyText = applyText;
        this.basePrice = basePrice;
        this.buyButton = buyButton;
        this.listedPrice = listedPrice;
        this.title = title;
    }
}
