/*
 * Binds a RelativeLayout root containing a RoundedImageView and a second RelativeLayout.
 * mapBindings fills a three-slot array, and the private constructor passes slots 1 and 2 to
 * RoundedImageBaseBinding and keeps slot 0 as rootLayout3. invalidateAll and executeBindings only
 * set and clear mDirtyFlags, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class RoundedImageBinding extends RoundedImageBaseBinding  {

    // Included layouts
    private static final IncludedLayouts INCLUDES = null;

    // View ids mapped to their binding indices
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Dirty flags; non-zero while bindings are pending.
    private long mDirtyFlags = -1L;

    // The overall root layout.
    private final RelativeLayout rootLayout3;

    static {
        // Map view ids to their binding indices.
        VIEW_IDS.put(2131362744, 1);
        VIEW_IDS.put(2131363381, 2);
    }

    public RoundedImageBinding(DataBindingComponent bindingComponent, View root) {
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

    private RoundedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes avatarImage and slot 2 the inherited rootLayout, so that field is the
        // inner layout, not the inflated root.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (RelativeLayout) bindings[2]);

        // Named rootLayout3 so it sits beside the inherited public rootLayout without hiding it.
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
