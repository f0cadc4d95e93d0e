/*
 * Exposes a subscription section's count text, header and plan list as public final fields, stored
 * once by the protected constructor after ViewDataBinding setup. A subclass passes the views in
 * this order, and screens read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the subscription_title_with_recycler_view_layout layout that its screens read.
 */
public abstract class ComboPlanBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView header;

    /**
     * A RecyclerView shows nothing until a caller sets a layout manager and an adapter on it.
     */
    @NonNull
    public final RecyclerView plansList;

    protected ComboPlanBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView countText,
            @NonNull TextView header,
            @NonNull RecyclerView plansList) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.header = header;
        this.plansList = plansList;
    }
}
