/*
 * Binds a RelativeLayout root holding an app bar and a content layout. The public constructor maps
 * the root into a three-slot array through VIEW_IDS, and the private one casts the slots into the
 * inherited fields, tags the root and schedules a first pass. No variables are bound, so
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldalia.au.plugins.MyAppBar;

public class AppBarBinding extends AppBarBaseBinding  {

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
        VIEW_IDS.put(2131361948, 1);
        VIEW_IDS.put(2131362857, 2);
    }

    public AppBarBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 and 2 for the ids above. An id not found in the inflated
        // views leaves its slot null.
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

    private AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes appBar and slot 2 contentLayout, matching the AppBarBaseBinding parameter
        // order.
        super(bindingComponent, root, 0, (MyAppBar) bindings[1], (LinearLayout) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
