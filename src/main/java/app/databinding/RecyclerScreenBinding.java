/*
 * Binds a recycler screen layout with no variables, on top of RecyclerListBinding2. mapBindings
 * fills an eight-slot array: slot 0 is the root layout, and viewIds places seven views at slots 1
 * to 7. The private constructor passes those seven to the superclass by position, keeps the root
 * privately, tags the root and calls invalidateAll so the first rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScreenBinding extends RecyclerListBinding2  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Maps view id to slot; the ids mapped to 1 and 2 are both cast to ImageView and reach the
        // superclass in that order.
        viewIds = new SparseIntArray();
        viewIds.put(2131362609, 1);
        viewIds.put(2131362610, 2);
        viewIds.put(2131362838, 3);
        viewIds.put(2131363317, 4);
        viewIds.put(2131363410, 5);
        viewIds.put(2131363841, 6);
        viewIds.put(2131362866, 7);
    }

    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RecyclerScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8 ,includes, viewIds));
    }
    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes in before slot 4 here, because the order follows the superclass parameters,
        // not the slot numbers.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the starting all-ones value, reports pending work.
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
