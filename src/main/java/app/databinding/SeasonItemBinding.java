/*
 * Stores a RecyclerView for episodes and a season title TextView as public final fields. The
 * protected constructor hands the binding component, root and local field count to
 * ViewDataBinding, then assigns the two views a subclass found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the layout_ullu_season_with_horizontal_scroll_view layout that its screens read.
 */
public abstract class SeasonItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView episodesRecyclerView;

    @NonNull
    public final TextView seasonTitle;

    protected SeasonItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RecyclerView episodesRecyclerView,
            @NonNull TextView seasonTitle) {
        super(bindingComponent, root, localFieldCount);
        this.episodesRecyclerView = episodesRecyclerView;
        this.seasonTitle = seasonTitle;
    }
}
