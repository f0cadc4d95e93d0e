/*
 * Builds an ImageListBinding from an inflated list layout. mapBindings fills seven slots, 1 to 6
 * from view IDs and slot 0 from the root's tag. The private constructor passes slots 1 to 6 to the
 * base and keeps slot 0 privately. The other methods manage one dirty flag, with no bound
 * expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The base containerLayout comes from slot 5, a RelativeLayout inside the inflated root. The real root
 * is held privately as outerLayout.
 */
public class ImageListBindingImpl extends ImageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362609, 1);
        sViewsWithIds.put(2131362610, 2);
        sViewsWithIds.put(2131362838, 3);
        sViewsWithIds.put(2131363317, 4);
        sViewsWithIds.put(2131363410, 5);
        sViewsWithIds.put(2131362866, 6);
    }
    @NonNull
    private final RelativeLayout outerLayout;
    private long mDirtyFlags = -1L;

    public ImageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one more than the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutHeaderRight takes slot 6 and recyclerView slot 4, so slots do not follow
        // parameter order.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[6], (RecyclerView)bindings[4], (RelativeLayout)bindings[5]);
        // Kept so its layout tag can be cleared, since no base field holds the true root.
        this.outerLayout = (RelativeLayout)bindings[0];
        this.outerLayout.setTag((Object)null);
        this.setRootTag(root);
        // Leaves the binding pending. The rebind it requests runs executeBindings, which resets
        // the flag to 0.
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
