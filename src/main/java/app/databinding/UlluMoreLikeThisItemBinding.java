/*
 * Holds the poster image and premium badge of a row in a "more like this" list. A subclass passes
 * both views to the constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_ullu_more_like_this_rec_view_layout layout that its screens read.
 */
public abstract class UlluMoreLikeThisItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView posterImage;

    /**
     * Typed as plain View, so only View methods such as visibility apply without a cast.
     */
    @NonNull
    public final View premiumBadge;

    protected UlluMoreLikeThisItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView posterImage,
            @NonNull View premiumBadge) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.premiumBadge = premiumBadge;
    }
}
