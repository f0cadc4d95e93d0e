/*
 * Gives screens typed access to a free tag view and a poster image. A subclass looks both up in
 * the inflated tree and hands them to the constructor, which stores each once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_centered_zoom_recview_layout layout that its screens read.
 */
public abstract class AvatarItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final View freeTag;

    @NonNull
    public final ImageView posterImage;

    protected AvatarItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull View freeTag,
            @NonNull ImageView posterImage) {
        super(bindingComponent, root, localFieldCount);
        this.freeTag = freeTag;
        this.posterImage = posterImage;
    }
}
