/*
 * Exposes a round poster item's free tag and image as public final fields, stored once by the
 * protected constructor after ViewDataBinding setup; a subclass finds and supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_circle_poster_ui_recview_layout layout that its screens read.
 */
public abstract class CirclePosterItemBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View freeTag;

    @NonNull
    public final ImageView posterImage;

    protected CirclePosterItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull View freeTag,
            @NonNull ImageView posterImage) {
        super(bindingComponent, root, localFieldCount);
        this.freeTag = freeTag;
        this.posterImage = posterImage;
    }
}
