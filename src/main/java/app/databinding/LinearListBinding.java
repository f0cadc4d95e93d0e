/*
 * Binds a list screen whose root is a LinearLayoutCompat and which has no variables. mapBindings
 * fills seven slots: the tagged root in slot 0 and the table ids in slots 1 to 6. The private
 * constructor hands those six slots to the base class, cast by type in the base's parameter order.
 * The binding's only state is the dirty flag: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LinearListBinding extends LinearListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This id sits in slot 1 of CardItemBinding2 as well, cast to RelativeLayout in both
        // classes.
        sViewsWithIds.put(2131363388, 1);
        sViewsWithIds.put(2131363870, 2);
        sViewsWithIds.put(2131362891, 3);
        sViewsWithIds.put(2131363891, 4);
        sViewsWithIds.put(2131362730, 5);
        // The same id holds the RecyclerView in slot 3 of RecyclerBinding.
        sViewsWithIds.put(2131363330, 6);
    }

    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1;

    public LinearListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is one root slot plus the six table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LinearListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order (5, 3, 6, 1, 2, 4). The two TextView slots, 2
        // and 4, share a type, so swapping them compiles but shows text in the wrong view.
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[5],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[6],
                (RelativeLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4]
        );

        // Slot 0 is cast to the compat layout, the root type this layout is expected to inflate.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag after mapping has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to write, so it only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock and then calling requestRebind outside it keeps the lock
            // out of the scheduling call.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
