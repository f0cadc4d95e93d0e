/*
 * Holds four views of a list screen as public final fields set once by a subclass: an empty-state
 * layout, a progress bar, a RecyclerView and a Spinner.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views that the fragment_order_history_fail layout hands to its subclass; the screens read them by these names.
 */
public abstract class SpinnerListCoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Spinner spinner;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged. Each view is stored once in a final
     * field and cannot be reassigned afterwards.
     */
    protected SpinnerListCoreBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull LinearLayout emptyView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull Spinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }
}
