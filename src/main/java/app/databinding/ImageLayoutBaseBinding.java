/*
 * Keeps the rounded image and its avatar container as final public fields, filled once by the
 * subclass constructor after it casts them from the mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Views that the adapter_search_popular_rec_view_layout layout hands to its subclass; the screens read them by these names.
 */
public abstract class ImageLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imageView;

    @NonNull
    public final RelativeLayout avatarContainer;

    /**
     * The subclass must pass the image first and the container second, and the framework gets the
     * root and field count unchanged.
     */
    protected ImageLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RoundedImageView imageView,
            @NonNull RelativeLayout avatarContainer) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.avatarContainer = avatarContainer;
    }
}
