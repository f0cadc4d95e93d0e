/*
 * Resolves a button, two layouts and a list from the inflated tree and passes them up in the
 * superclass's parameter order. It tracks one dirty bit, and with no bound variables each rebind
 * just marks the binding clean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the fragment_sliver_plan layout: each view the base declares is found by its id.
 */
public class SliverPlanBinding extends SilverPlanBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slot indexes. With four ids and slot 0 for the root, the array needs five
     * slots, which is the 5 given to mapBindings.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.actionButton, 1);
        VIEW_IDS.put(R.id.contentLayout, 2);
        VIEW_IDS.put(R.id.featuresLayout, 3);
        VIEW_IDS.put(R.id.listView, 4);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public SliverPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    /**
     * Each cast index must equal the slot its id got in VIEW_IDS. Otherwise the wrong view reaches
     * the superclass, or the cast throws ClassCastException.
     */
    private SliverPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled only once every field is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
