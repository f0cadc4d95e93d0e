/*
 * Holds a RecyclerView with its title and subtitle texts as final fields that a subclass sets once
 * through the protected constructor. subtitleText comes before titleText in the argument list, and
 * both are TextViews, so a swapped pair still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the ullu_layout_title_with_horizontal_scroll_view layout that its screens read.
 */
public abstract class PagerLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected PagerLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
