/*
 * Finds the single app bar of an inflated screen and keeps it in a final field. mapBindings fills
 * a two-entry array, slot 0 with the root and slot 1 with the header view. The private constructor
 * casts both, stores this binding on the root and calls invalidateAll, so a rebind is pending
 * until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.caldalia.au.plugins.MyAppBar;

/**
 * Binds the activity_new_subscription layout and holds the views its screen reads.
 */
public class NewSubscriptionBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header, 1);
    }

    @NonNull
    public final MyAppBar header;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public NewSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private NewSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 must hold a MyAppBar; a view of another class under that id throws
        // ClassCastException here.
        this.header = (MyAppBar) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping no longer needs it.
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
