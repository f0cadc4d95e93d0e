/*
 * Holds the six views of a watch-later card (the card, its poster, play and remove icons, content
 * layout and title) as public final fields that subclasses fill through the protected constructor.
 * Each field is set once, after the ViewDataBinding constructor runs, and never reassigned.
 * Screens reach the views through these fields instead of looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Views that the adapter_watch_later_list layout hands to its subclass; the screens read them by these names.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RoundedImageView posterImage;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView removeIcon;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    protected CardBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull CardView cardView,
            @NonNull RoundedImageView posterImage,
            @NonNull ImageView playIcon,
            @NonNull ImageView removeIcon,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView titleText) {
        // The superclass must be constructed first; localFieldCount sizes its table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.posterImage = posterImage;
        this.playIcon = playIcon;
        this.removeIcon = removeIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
