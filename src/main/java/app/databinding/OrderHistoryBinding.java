/*
 * Finds the tab layout, app bar and view pager of the order history layout by id and hands them to
 * the base class in that order, keeping the root layout itself. No data is observed, so the dirty
 * flag only marks whether a rebind is pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.caldalia.au.R;
import com.caldalia.au.plugins.MyAppBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the activity_order_history layout: each view the base declares is found by its id.
 */
public class OrderHistoryBinding extends ActivityOrderHistoryBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 to 3 match the order of the base constructor arguments after localFieldCount.
     * Changing a slot number here also changes which cast and parameter the view reaches.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tabLayout, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.viewPager, 3);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public OrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private OrderHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type under one of these ids makes its cast throw ClassCastException
        // while the binding is being built.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (MyAppBar) bindings[2]
                , (ViewPager) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
