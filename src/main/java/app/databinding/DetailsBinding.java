/*
 * Binds the details layout. mapBindings walks the root into a ten-slot array, with slot 0 the
 * RelativeLayout root and slots 1 to 9 the views keyed in VIEW_IDS, and the private constructor
 * hands the nine views to DetailsCoreBinding. With no variables or observed fields,
 * executeBindings just clears mDirtyFlags, which starts at -1 and is set to 1 by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailsBinding extends DetailsCoreBinding  {

    // Included layouts
    private static final IncludedLayouts INCLUDES = null;

    // View ids mapped to their binding indices
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Dirty flags; non-zero while bindings are pending.
    private long mDirtyFlags = -1L;

    // The overall root layout.
    private final RelativeLayout rootLayout;

    static {
        // Map view ids to their binding indices.
        VIEW_IDS.put(2131363375, 1);
        VIEW_IDS.put(2131363870, 2);
        VIEW_IDS.put(2131363756, 3);
        VIEW_IDS.put(2131362879, 4);
        VIEW_IDS.put(2131363799, 5);
        VIEW_IDS.put(2131363733, 6);
        VIEW_IDS.put(2131363377, 7);
        VIEW_IDS.put(2131363424, 8);
        VIEW_IDS.put(2131363771, 9);
    }

    public DetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten is the root slot plus nine mapped ids, so the largest index, 9, fits inside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int index, Object listener, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0L; } }

    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }

    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the DetailsCoreBinding parameter order, not slot order: slot 4 goes
        // first as a LinearLayout and slot 2 goes last as a TextView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (RelativeLayout) bindings[1], (RelativeLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 must be non-null here, or setTag throws a NullPointerException before the root is
        // tagged.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
