/*
 * Binds a list layout with three linear sections, a plain view and a RecyclerView, and no data
 * expressions. mapBindings fills six slots from the root and the id table. The private constructor
 * gives slots 1 to 5 to the superclass and keeps slot 0 as the root. The dirty flag only records a
 * pending rebind: invalidateAll sets it, and executeBindings clears it without touching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding3 extends ListContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps five view ids to slots 1 to 5, leaving slot 0 for the root.
        sViewsWithIds.put(2131363287, 1);
        sViewsWithIds.put(2131362886, 2);
        sViewsWithIds.put(2131362807, 3);
        sViewsWithIds.put(2131363322, 4);
        sViewsWithIds.put(2131362864, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RecyclerListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root plus five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 3, 5, 2, 1, 4 to follow the superclass parameter
        // order. Slot 1 is cast only to View.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (View) bindings[1]
                , (RecyclerView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after setRootTag, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a field count of 0, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so resetting the flag is the full rebind.
                mDirtyFlags = 0x0L;
        }
    }
}
