/*
 * Binds a LinearLayout root holding a TextView and a RecyclerView. mapBindings fills a three-slot
 * array, and the private constructor passes slots 2 and 1 to ListTextCoreBinding while keeping
 * slot 0 privately. invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings, having nothing to bind, only resets the flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListTextBinding extends ListTextCoreBinding  {

    // Included layouts
    private static final IncludedLayouts INCLUDES = null;

    // View ids mapped to their binding indices
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Dirty flags; non-zero while bindings are pending.
    private long mDirtyFlags = -1L;

    // The overall root layout.
    private final LinearLayout rootLayout;

    static {
        // Map view ids to their binding indices.
        VIEW_IDS.put(2131363870, 1);
        VIEW_IDS.put(2131363314, 2);
    }

    public ListTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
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

    private ListTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 2 precedes the TextView from slot 1, following
        // ListTextCoreBinding's parameter order rather than the id order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the requested rebind
        // runs executeBindings.
        invalidateAll();
    }

}
