/*
 * Holds the poster, premium badge, price and rank views of a trending item as final fields, set
 * once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_trending_recview_ppv_layout layout that its screens read.
 */
public abstract class ItemTrendingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView posterImage;

    /**
     * Typed as a plain View, so any view class in the layout can fill this slot.
     */
    @NonNull
    public final View premiumBadge;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView rankText;

    /**
     * Price and rank are both TextViews, so the compiler does not check their order.
     */
    protected ItemTrendingBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView posterImage,
            @NonNull View premiumBadge,
            @NonNull TextView priceText,
            @NonNull TextView rankText) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.premiumBadge = premiumBadge;
        this.priceText = priceText;
        this.rankText = rankText;
    }
}
