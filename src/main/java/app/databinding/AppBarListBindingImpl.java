/*
 * Binds a layout of an app bar, a list and a button that has no variables, so binding only clears
 * the dirty flags. The constructor finds three views by id in a four-slot array, keeps the root
 * RelativeLayout from slot 0, passes the rest to AppBarRecyclerBinding3 and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.plugins.MyAppBar;

@SuppressWarnings("deprecation")
public class AppBarListBindingImpl extends AppBarRecyclerBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    /* Layout references */
    private final RelativeLayout root;

    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        // Ids go to slots 1 to 3; slot 0 holds the layout's root view.
        VIEW_IDS.put(2131361948, 1);
        VIEW_IDS.put(2131363316, 2);
        VIEW_IDS.put(2131362030, 3);
    }

    public AppBarListBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to assign, so this only clears the bit set by invalidateAll.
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

    private AppBarListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 goes in the button position and slot 2 in the recycler view position, following
        // the superclass parameter order rather than slot order.
        super(component, root, 0, (MyAppBar) bindings[1], (Button) bindings[3], (RecyclerView) bindings[2]);
        /*Tags*/
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        /*Sets root and invalidate*/
        setRootTag(root);
        invalidateAll();
    }
}
