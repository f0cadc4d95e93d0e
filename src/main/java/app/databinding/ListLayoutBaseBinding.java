/*
 * Keeps five views of a titled list layout (an image, a RelativeLayout, a list and two texts) as
 * public final fields that a subclass supplies through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the recycler_view_with_title_layout_atrangii_fragment layout that its screens read.
 */
public abstract class ListLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * Declared as RelativeLayout, so a subclass must pass a view of that type.
     */
    @NonNull
    public final RelativeLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected ListLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        // Each view is stored as passed; the constructor does no lookup or null check.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
