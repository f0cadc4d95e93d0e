/*
 * Holds the five views of one live media list item (description, item layout, poster image,
 * subtitle and title) as public final fields. They are assigned once by the protected constructor
 * with views a subclass has resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_live_media_recview_layout layout that its screens read.
 */
public abstract class LiveMediaItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    protected LiveMediaItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView descriptionText,
            @NonNull RelativeLayout itemLayout,
            @NonNull ImageView posterImage,
            @NonNull TextView subTitleText,
            @NonNull TextView titleText) {
        // Views are stored after super in parameter order; the @NonNull marks are not enforced
        // here.
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.itemLayout = itemLayout;
        this.posterImage = posterImage;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }
}
