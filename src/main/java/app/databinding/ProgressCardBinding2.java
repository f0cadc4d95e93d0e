/*
 * Binds a layout with a container, an image and a text, and no data expressions. mapBindings fills
 * four slots from the root and the id table, slot 0 is kept as the root, and slots 1 to 3 go to
 * the superclass in order. invalidateAll marks the binding dirty and schedules a rebind, and
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressCardBinding2 extends ImageTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to slots 1 to 3. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361948, 1);
        sViewsWithIds.put(2131362690, 2);
        sViewsWithIds.put(2131363870, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProgressCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. A mismatched type fails with a
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind happens with every field set.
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
        // The field count is 0, so there is nothing observed to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The whole rebind is clearing the pending flag, because no view is written.
                mDirtyFlags = 0x0L;
        }
    }
}
