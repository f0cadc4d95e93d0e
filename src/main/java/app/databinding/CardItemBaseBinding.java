/*
 * Exposes seven views of an upcoming-item row (three text labels, two images and two title texts)
 * as final fields set once by the protected constructor. A subclass supplies them in parameter
 * order after finding them by id, and screens then read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_upcoming_recview_layout layout that its screens read.
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleText;

    protected CardItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView description,
            @NonNull TextView descriptionText,
            @NonNull TextView nameView,
            @NonNull ImageView poster,
            @NonNull ImageView posterImage,
            @NonNull TextView title,
            @NonNull TextView titleText) {
        // Subclasses pass the count of observed fields here; the view fields are assigned only
        // after the superclass is ready.
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.descriptionText = descriptionText;
        this.nameView = nameView;
        this.poster = poster;
        this.posterImage = posterImage;
        this.title = title;
        this.titleText = titleText;
    }
}
