/*
 * Binds a poster card layout that has no data expressions. mapBindings fills five slots: the root
 * at 0 and four views found by id. The private constructor passes those four views to the
 * superclass in that class's parameter order. The dirty flag only tracks whether a rebind is
 * pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PosterCardBinding extends CardImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id under the root, and each value is its slot in the bindings array.
        // The values run from 1 to 4 because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362857, 1);
        sViewsWithIds.put(2131362104, 2);
        sViewsWithIds.put(2131362744, 3);
        sViewsWithIds.put(2131362727, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PosterCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root plus four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PosterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 2, 4, 3, 1. This follows the superclass parameter
        // order, not the id table order.
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so hasPendingBindings reports true until the first rebind runs.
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
        // No objects are observed, so this returns false and never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // With no expressions to evaluate, the rebind consists of clearing the flag.
                mDirtyFlags = 0x0L;
        }
    }
}
