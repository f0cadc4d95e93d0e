/*
 * Exposes three views of an inflated item as final fields: an avatar image, its containing layout
 * and a title text. A subclass sets them once through the constructor. Nothing here binds data or
 * listens for changes; screens read and write these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_centered_zoom_recview_ppv_layout layout that its screens read.
 */
public abstract class AvatarTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleView;

    protected AvatarTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView avatarImage,
            @NonNull RelativeLayout container,
            @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.container = container;
        this.titleView = titleView;
    }
}
