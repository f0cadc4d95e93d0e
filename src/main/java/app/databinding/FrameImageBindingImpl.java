package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the frame image layout with no bound variables. It maps two views plus a
 * RelativeLayout root that is not exposed.
 */
public class FrameImageBindingImpl extends FrameImageBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    private static final SparseIntArray viewsWithIds;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    // Field, View ID Map Static Initialization Block
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are used once each, and slot 0 is reserved for the root.
        viewsWithIds.put(2131362530, 1);
        viewsWithIds.put(2131362744, 2);
    }

    public FrameImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the highest slot (2) plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is observed and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 makes a new binding report pending work until executeBindings() runs.
            if (dirtyFlags != 0)  {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        // Runs outside the lock, so requestRebind() never runs while holding this binding's monitor.
        requestRebind();
    }

    private FrameImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a FrameLayout and slot 2 an ImageView, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so requestRebind() runs only after fields and the root tag are set.
        invalidateAll();
    }
}
