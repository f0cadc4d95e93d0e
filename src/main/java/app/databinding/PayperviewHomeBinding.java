/*
 * Binds the payperview home layout directly on ViewDataBinding. It finds the content layout, error
 * view, progress bar and sections container by id, keeps them in public fields, and keeps the root
 * layout privately. No data is observed, so the dirty flag only tracks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;

/**
 * Binds the fragment_payperview_home layout and holds the views its screen reads.
 */
public class PayperviewHomeBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Ids take slots 1 to 4 in alphabetical order, and the private constructor reads each field
     * from the slot with the same number.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.contentLayout, 1);
        VIEW_IDS.put(R.id.errorView, 2);
        VIEW_IDS.put(R.id.progressBar, 3);
        VIEW_IDS.put(R.id.sectionsContainer, 4);
    }

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout sectionsContainer;

    private final RelativeLayout rootLayout;

    /**
     * Starts with all bits set (-1L). The constructor's invalidateAll sets it to 1L, and
     * executeBindings resets it to 0L, after which hasPendingBindings returns false.
     */
    private long dirtyFlags = -1L;

    public PayperviewHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private PayperviewHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (LinearLayout) bindings[1];
        this.errorView = (RelativeLayout) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.sectionsContainer = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered with the base.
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
