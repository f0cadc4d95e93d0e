/*
 * Holds the views of a category "view more" screen: an app bar, a no-results view, a progress bar
 * and the result list. A subclass supplies all four to the constructor, which stores them in
 * public final fields. All four are held at once, so the screen's code decides which of them are
 * visible.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.plugins.MyAppBar;

/**
 * Views of the activity_ullu_view_more_by_category layout that its screens read.
 */
public abstract class UlluViewMoreByCategoryBinding extends ViewDataBinding {
    @NonNull
    public final MyAppBar appBar;

    /**
     * A RelativeLayout rather than a single text view, so it can contain several child views.
     */
    @NonNull
    public final RelativeLayout noResultsView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    protected UlluViewMoreByCategoryBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MyAppBar appBar,
            @NonNull RelativeLayout noResultsView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        // localFieldCount is passed through unchanged, and the four views are stored in parameter
        // order.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.noResultsView = noResultsView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
