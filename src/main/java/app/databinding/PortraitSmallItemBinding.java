/*
 * Abstract holder for the four views of a small portrait item: an avatar container and image, a
 * poster image and a badge view. Each is set once by a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_portrait_small_rec_view_layout layout that its screens read.
 */
public abstract class PortraitSmallItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout avatarContainer;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final View premiumBadge;

    /**
     * Subclasses must supply views in this parameter order. The two ImageViews share a type, so
     * swapping them compiles but exchanges avatar and poster.
     */
    protected PortraitSmallItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RelativeLayout avatarContainer,
            @NonNull ImageView avatarImage,
            @NonNull ImageView posterImage,
            @NonNull View premiumBadge) {
        super(bindingComponent, root, localFieldCount);
        this.avatarContainer = avatarContainer;
        this.avatarImage = avatarImage;
        this.posterImage = posterImage;
        this.premiumBadge = premiumBadge;
    }
}
