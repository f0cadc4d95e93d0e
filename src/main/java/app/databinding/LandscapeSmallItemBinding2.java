/*
 * Holds the free tag and poster of a small landscape item as final fields set once in the
 * constructor. The free tag is a plain View, so any view type fits it, while the poster must be an
 * ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the ullu_adapter_lanscape_small_rec_view_layout layout that its screens read.
 */
public abstract class LandscapeSmallItemBinding2 extends ViewDataBinding {
    @NonNull
    public final View freeTag;

    @NonNull
    public final ImageView posterImage;

    protected LandscapeSmallItemBinding2(Object bindingComponent, View root, int localFieldCount,
            @NonNull View freeTag,
            @NonNull ImageView posterImage) {
        super(bindingComponent, root, localFieldCount);
        this.freeTag = freeTag;
        this.posterImage = posterImage;
    }
}
