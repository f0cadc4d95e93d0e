/*
 * Holds one avatar ImageView, which a subclass finds in the inflated tree and passes up through
 * this constructor to be stored once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_search_landscape_rec_view_layout layout that its screens read.
 */
public abstract class AvatarContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    protected AvatarContainerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }
}
