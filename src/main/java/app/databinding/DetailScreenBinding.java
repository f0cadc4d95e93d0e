/*
 * Binds a detail screen layout with no variables, building on DividerListBinding. mapBindings
 * fills an eleven-slot array: slot 0 holds the root layout, and viewIds places ten views at slots
 * 1 to 10. The private constructor passes those ten to the superclass in its parameter order,
 * keeps the root privately, tags the root and marks everything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public class DetailScreenBinding extends DividerListBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Maps view id to slot; for example, the id mapped to 4 reaches the superclass as its
        // first LinearLayout argument, ahead of the one at slot 3.
        viewIds = new SparseIntArray();
        viewIds.put(2131361842, 1);
        viewIds.put(2131363287, 2);
        viewIds.put(2131362829, 3);
        viewIds.put(2131362234, 4);
        viewIds.put(2131363428, 5);
        viewIds.put(2131362897, 6);
        viewIds.put(2131362842, 7);
        viewIds.put(2131362843, 8);
        viewIds.put(2131362896, 9);
        viewIds.put(2131363389, 10);
    }

    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DetailScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11 ,includes, viewIds));
    }
    private DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six LinearLayouts and two plain Views go in by position, so each slot index must match
        // the superclass parameter it fills.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (View) bindings[2]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this just clears the flag, and hasPendingBindings then
            // returns false.
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
