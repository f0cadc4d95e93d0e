/*
 * Exposes the item's RelativeLayout container and its poster ImageView as public final fields. The
 * protected constructor first initialises ViewDataBinding with the binding component, root and
 * local field count, then stores the two views a subclass located.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_search_nested_recview_layout layout that its screens read.
 */
public abstract class SearchNestedListItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView posterImage;

    protected SearchNestedListItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RelativeLayout itemLayout,
            @NonNull ImageView posterImage) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.posterImage = posterImage;
    }
}
