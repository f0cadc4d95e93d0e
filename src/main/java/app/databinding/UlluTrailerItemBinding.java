/*
 * Holds the thumbnail image of a trailer-and-extras row in a public final field, set once by the
 * constructor from the view a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_ullu_trailer_and_extras_rec_view_layout layout that its screens read.
 */
public abstract class UlluTrailerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView trailerThumbnail;

    protected UlluTrailerItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView trailerThumbnail) {
        super(bindingComponent, root, localFieldCount);
        // The reference is stored as given; it is never checked for null.
        this.trailerThumbnail = trailerThumbnail;
    }
}
