/*
 * Exposes the six text views of a failed order-history row as final public fields, filled once by
 * a subclass that has already found and cast them from the inflated tree. All six parameters share
 * the TextView type, so the compiler cannot catch two passed in the wrong order. The subclass must
 * follow the declared order, with amount first and username last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_order_history_fail layout that its screens read.
 */
public abstract class ItemOrderHistoryFailBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView consumerIdText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView listedPriceText;

    @NonNull
    public final TextView packageTitleText;

    @NonNull
    public final TextView usernameText;

    protected ItemOrderHistoryFailBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView amountText,
            @NonNull TextView consumerIdText,
            @NonNull TextView dateText,
            @NonNull TextView listedPriceText,
            @NonNull TextView packageTitleText,
            @NonNull TextView usernameText) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.consumerIdText = consumerIdText;
        this.dateText = dateText;
        this.listedPriceText = listedPriceText;
        this.packageTitleText = packageTitleText;
        this.usernameText = usernameText;
    }
}
