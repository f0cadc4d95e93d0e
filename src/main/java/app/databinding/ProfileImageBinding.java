/*
 * Binds a RelativeLayout holding a single RoundedImageView. mapBindings produces a two-slot array;
 * slot 1 goes to ProfileImageCoreBinding and slot 0, the root, stays private. Since no variables
 * exist, onFieldChange always returns false and executeBindings only zeroes mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class ProfileImageBinding extends ProfileImageCoreBinding  {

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
        VIEW_IDS.put(2131362744, 1);
    }

    public ProfileImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the single id above at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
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

    private ProfileImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, after the root is tagged, so the binding is fully set up before a rebind is
        // requested. mDirtyFlags goes from -1 to 1 here.
        invalidateAll();
    }

}
