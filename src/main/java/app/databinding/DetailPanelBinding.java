/*
 * Binds a detail panel layout that declares no variables. The public constructor walks the root
 * with mapBindings, using a ten-slot array and the id-to-index table. The private constructor then
 * casts those slots to the views AbstractDetailsBinding expects. The dirty flag is the only
 * mutable state: invalidateAll sets it and requests a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailPanelBinding extends AbstractDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray viewIdMap;


    private final RelativeLayout containerLayout;


    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    static {
        // The indices run from 1 to 9 in a 10-slot array. Slot 0 has no entry here and is read by
        // the constructor as the root container.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363375, 1);
        viewIdMap.put(2131363870, 2);
        viewIdMap.put(2131363756, 3);
        viewIdMap.put(2131362879, 4);
        viewIdMap.put(2131363799, 5);
        viewIdMap.put(2131363733, 6);
        viewIdMap.put(2131363377, 7);
        viewIdMap.put(2131363424, 8);
        viewIdMap.put(2131363771, 9);

    }



    public DetailPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No field is observed, so a change callback never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, because there are no values to push
            // into views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }


    private DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the array order: slot 4 goes first,
        // then slot 1, then slot 7. Each of slots 1 to 9 is used exactly once. If a view in the
        // layout has a different type, this line throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (RelativeLayout) bindings[1], (RelativeLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[2]);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        // The root tag is recorded after the container's tag is cleared, so the binding can be
        // found from the root view later. invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }
}
