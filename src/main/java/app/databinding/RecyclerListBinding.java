/*
 * Binds a list layout whose root is a RelativeLayout and which has no variables. mapBindings fills
 * six slots: the tagged root in slot 0 and the table ids in slots 1 to 5. The private constructor
 * casts slots 1 to 5 into the base class and keeps slot 0 privately. The dirty flag starts at -1,
 * is set to 1 by invalidateAll and is reset to 0 by executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding extends ListBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 both hold ImageViews and are passed as the first and second image.
        sViewsWithIds.put(2131362609, 1);
        sViewsWithIds.put(2131362610, 2);
        sViewsWithIds.put(2131362838, 3);
        sViewsWithIds.put(2131363317, 4);
        sViewsWithIds.put(2131362866, 5);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is one root slot plus the five table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same-type pairs make the order fragile: the two ImageViews (slots 1 and 2) and the two
        // LinearLayouts (slots 3 and 5) must stay in this order, because a swap compiles but wires
        // the wrong view.
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[4]
        );

        // Slot 0, the RelativeLayout root, kept privately.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change; no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Marks the binding clean; there are no expressions to evaluate.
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
            // Marks the binding pending; requestRebind then schedules the pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
