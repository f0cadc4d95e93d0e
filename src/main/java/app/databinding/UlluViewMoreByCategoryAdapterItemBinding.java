/*
 * Holds the poster image of a category result row and the RelativeLayout that contains it. A
 * subclass passes both views to the constructor, which stores each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_ullu_more_by_category_result layout that its screens read.
 */
public abstract class UlluViewMoreByCategoryAdapterItemBinding extends ViewDataBinding {
    /**
     * The container is held apart from the image, so the two can be sized or styled separately.
     */
    @NonNull
    public final RelativeLayout posterContainer;

    @NonNull
    public final ImageView posterImage;

    protected UlluViewMoreByCategoryAdapterItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RelativeLayout posterContainer,
            @NonNull ImageView posterImage) {
        super(bindingComponent, root, localFieldCount);
        this.posterContainer = posterContainer;
        // Assigned after super, as Java requires of final fields set in a subclass constructor.
        this.posterImage = posterImage;
    }
}
