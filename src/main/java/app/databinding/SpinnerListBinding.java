/*
 * Binds a RelativeLayout root holding a LinearLayout, ProgressBar, RecyclerView and Spinner.
 * mapBindings builds a five-slot array, and the private constructor passes slots 4 down to 1 to
 * SpinnerListCoreBinding while keeping slot 0 privately. With no variables, the binding only
 * tracks mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SpinnerListBinding extends SpinnerListCoreBinding  {

    // Included layouts
    private static final IncludedLayouts INCLUDES = null;

    // View ids mapped to their binding indices
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Dirty flags; non-zero while bindings are pending.
    private long mDirtyFlags = -1L;

    // The overall root layout.
    private final RelativeLayout rootLayout;

    static {
        // Map view ids to their binding indices.
        VIEW_IDS.put(2131363546, 1);
        VIEW_IDS.put(2131363457, 2);
        VIEW_IDS.put(2131363287, 3);
        VIEW_IDS.put(2131362866, 4);
    }

    public SpinnerListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int index, Object listener, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0L; } }

    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }

    private SpinnerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in descending order, 4, 3, 2, 1, so the LinearLayout from slot 4 comes
        // first and the Spinner from slot 1 comes last.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (ProgressBar) bindings[3], (RecyclerView) bindings[2], (Spinner) bindings[1]);

        // The cast throws ClassCastException if slot 0 holds a view that is not a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
