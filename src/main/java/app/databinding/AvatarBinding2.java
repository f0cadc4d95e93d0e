/*
 * Binds an avatar layout. Its public constructor asks ViewDataBinding.mapBindings to collect the
 * root view and the one mapped child into a two-slot array, then the private constructor casts
 * those slots into fields. dirtyFlags tracks pending work: invalidateAll sets it and schedules a
 * rebind, and executeBindings only clears it because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarBinding2 extends AbstractAvatarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits set at start. invalidateAll() in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        // view ids mapped to their index in the bindings array
        viewIds.put(2131362744, 1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AvatarBinding2(DataBindingComponent bindingComponent, View root) {
        // A count of 2 covers the root at index 0 and the single index 1 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private AvatarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root view's plain tag once mapping is done; setRootTag on the next line
        // attaches this binding to the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
