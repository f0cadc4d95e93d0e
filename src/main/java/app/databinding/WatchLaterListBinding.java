package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;
import com.caldalia.au.plugins.MyAppBar;

/**
 * Binds the activity_watch_later_list layout and holds the views its screen reads.
 */
public class WatchLaterListBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.emptyView, 1);
        VIEW_IDS.put(R.id.progressBar, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
        VIEW_IDS.put(R.id.toolbar, 4);
    }

    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyAppBar toolbar;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public WatchLaterListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private WatchLaterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emptyView = (RelativeLayout) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.toolbar = (MyAppBar) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
