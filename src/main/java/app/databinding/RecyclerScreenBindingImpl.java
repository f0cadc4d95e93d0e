/*
 * Binds a screen of a list, a plain view and a LinearLayout that has no variables, so
 * executeBindings only clears the dirty flags. The constructor finds three views by id, keeps the
 * root RelativeLayout from slot 0, passes the rest to ListBaseBinding3 and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("deprecation")
public class RecyclerScreenBindingImpl extends ListBaseBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    /* Layout references */
    private final RelativeLayout root;

    /**
     * Every bit is set at first; invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363287, 1);
        VIEW_IDS.put(2131363322, 2);
        VIEW_IDS.put(2131362864, 3);
    }

    public RecyclerScreenBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the same lock hasPendingBindings reads, so that method returns false after
        // this bind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private RecyclerScreenBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the order 3, 1, 2: the LinearLayout, the plain View, then the
        // RecyclerView.
        super(component, root, 0, (LinearLayout) bindings[3], (View) bindings[1], (RecyclerView) bindings[2]);
        /*Tags*/
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        /*Sets root and invalidate*/
        setRootTag(root);
        invalidateAll();
    }
}
