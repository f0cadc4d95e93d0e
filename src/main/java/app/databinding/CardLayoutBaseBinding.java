/*
 * Exposes the views of a watch-history row (a delete button, an episode count text, an episodes
 * button, a poster and a title) as public final fields. The protected constructor hands the
 * binding setup to ViewDataBinding and then stores each view once. Subclasses pass the views in
 * this parameter order, and screens read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the adapter_watch_history layout that its screens read.
 */
public abstract class CardLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final TextView episodeCountText;

    @NonNull
    public final MaterialButton episodesButton;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView titleText;

    protected CardLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton deleteButton,
            @NonNull TextView episodeCountText,
            @NonNull MaterialButton episodesButton,
            @NonNull ImageView posterImage,
            @NonNull TextView titleText) {
        // Superclass setup runs before any view field is stored.
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.episodeCountText = episodeCountText;
        this.episodesButton = episodesButton;
        this.posterImage = posterImage;
        this.titleText = titleText;
    }
}
