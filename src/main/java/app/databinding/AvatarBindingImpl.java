package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Binding for the avatar layout with no bound variables. It maps two views plus the root.
 */
public class AvatarBindingImpl extends AvatarBinding  {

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
        viewsWithIds.put(2131362744, 1);
        viewsWithIds.put(2131363381, 2);
    }

    public AvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the highest slot (2) plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no change is ever reported.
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
            // Starts non-zero (-1), so pending work is reported until executeBindings() clears it.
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

    private AvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent parameter order. Slot 1 becomes avatarImage and slot 2 becomes
        // avatarContainer.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so requestRebind() runs only after all fields and the root tag are set.
        invalidateAll();
    }
}
