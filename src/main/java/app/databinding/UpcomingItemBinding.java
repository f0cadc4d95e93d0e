/*
 * Holds the poster image of an upcoming-content row in a public final field. The constructor sets
 * it once from the view a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the ullu_adapter_home_upcoming_ui_recview_layout layout that its screens read.
 */
public abstract class UpcomingItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView posterImage;

    protected UpcomingItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView posterImage) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
    }
}
