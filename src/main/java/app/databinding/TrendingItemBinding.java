/*
 * Abstract holder for three views of a trending row: a position label, a poster image and a
 * premium badge. A subclass finds these views and passes them to the constructor, which stores
 * each one in a public final field that the row's code reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the ullu_adapter_trending_recview_layout layout that its screens read.
 */
public abstract class TrendingItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView positionText;

    @NonNull
    public final ImageView posterImage;

    /**
     * Typed only as View, so any kind of view fits this slot, and view-specific methods need a
     * cast.
     */
    @NonNull
    public final View premiumBadge;

    protected TrendingItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView positionText,
            @NonNull ImageView posterImage,
            @NonNull View premiumBadge) {
        super(bindingComponent, root, localFieldCount);
        this.positionText = positionText;
        this.posterImage = posterImage;
        this.premiumBadge = premiumBadge;
    }
}
