/*
 * Holds the number text and poster image of a numbered poster item as final, non-null-annotated
 * fields. A subclass finds the two views and passes them to the protected constructor once, and
 * screens then read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_numbered_poster layout that its screens read.
 */
public abstract class NumberedPosterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView numberText;

    @NonNull
    public final ImageView posterImage;

    protected NumberedPosterItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView numberText,
            @NonNull ImageView posterImage) {
        super(bindingComponent, root, localFieldCount);
        this.numberText = numberText;
        this.posterImage = posterImage;
    }
}
