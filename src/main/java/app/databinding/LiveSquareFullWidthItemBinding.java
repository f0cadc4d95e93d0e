/*
 * Abstract holder for one image view of an item layout; a subclass finds the view and passes it,
 * with its local field count, through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the landscape_item_view_live_fragment layout that its screens read.
 */
public abstract class LiveSquareFullWidthItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photoImage;

    protected LiveSquareFullWidthItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView photoImage) {
        super(bindingComponent, root, localFieldCount);
        this.photoImage = photoImage;
    }
}
