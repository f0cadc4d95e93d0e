/*
 * Binds a list layout whose root is a RelativeLayout and which has no variables. mapBindings fills
 * six slots: the tagged root in slot 0 and the table ids in slots 1 to 5. The private constructor
 * casts slots 1 to 5 into the base fields and keeps slot 0 privately. Passes only clear the dirty
 * flag, and onFieldChange returns false on every call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363988, 1);
        sViewsWithIds.put(2131363787, 2);
        // The same id holds the RecyclerView in slot 6 of LinearListBinding.
        sViewsWithIds.put(2131363330, 3);
        sViewsWithIds.put(2131362703, 4);
        sViewsWithIds.put(2131363978, 5);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is one root slot plus the five table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // topDivider is taken from slot 5 and bottomDivider from slot 1. Both are cast to plain
        // View, so only the table decides which divider is which.
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[4],
                (RecyclerView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[5],
                (View) bindings[1]
        );

        // Slot 0, the RelativeLayout root, kept privately.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping has used it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (localFields is 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
