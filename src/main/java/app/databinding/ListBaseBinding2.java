/*
 * Stores five views (two image views, two linear layouts and a list) in public final fields, set
 * once by the protected constructor, which a subclass calls with the views it has found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views that the fragment_ullu_gold_plan layout hands to its subclass; the screens read them by these names.
 */
public abstract class ListBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView hideMessage;

    @NonNull
    public final ImageView showLessButton;

    @NonNull
    public final LinearLayout featuresLayout;

    @NonNull
    public final LinearLayout showMoreButton;

    @NonNull
    public final RecyclerView recyclerView;

    protected ListBaseBinding2(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView hideMessage,
            @NonNull ImageView showLessButton,
            @NonNull LinearLayout featuresLayout,
            @NonNull LinearLayout showMoreButton,
            @NonNull RecyclerView recyclerView) {
        // The component, root and observable field count go to ViewDataBinding. The views are only
        // stored, with no null check despite @NonNull.
        super(bindingComponent, root, localFieldCount);
        this.hideMessage = hideMessage;
        this.showLessButton = showLessButton;
        this.featuresLayout = featuresLayout;
        this.showMoreButton = showMoreButton;
        this.recyclerView = recyclerView;
    }
}
