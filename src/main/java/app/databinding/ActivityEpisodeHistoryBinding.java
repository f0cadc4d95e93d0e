/*
 * Exposes a clear-all button, an empty-state layout, a progress bar, the list RecyclerView and the
 * MyAppBar toolbar as final fields. A concrete subclass fills them once through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.plugins.MyAppBar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the activity_episode_history layout that its screens read.
 */
public abstract class ActivityEpisodeHistoryBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton clearAllButton;

    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyAppBar toolbar;

    /**
     * Arguments are stored in the order given. The subclass must pass them to match these
     * parameters, since the fields are final and cannot be reassigned later.
     */
    protected ActivityEpisodeHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton clearAllButton,
            @NonNull RelativeLayout emptyView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull MyAppBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.clearAllButton = clearAllButton;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
