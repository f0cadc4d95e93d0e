/*
 * Finds the six text views of a failed order history item by id and hands them to the base class,
 * keeping the root layout itself. The ids are listed alphabetically and numbered 1 to 6, and the
 * base constructor takes them in that same slot order. No data is observed, so binding work is
 * limited to tracking one pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;

/**
 * Binds the adapter_order_history_fail layout: each view the base declares is found by its id.
 */
public class OrderHistoryFailBinding extends ItemOrderHistoryFailBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.amountText, 1);
        VIEW_IDS.put(R.id.consumerIdText, 2);
        VIEW_IDS.put(R.id.dateText, 3);
        VIEW_IDS.put(R.id.listedPriceText, 4);
        VIEW_IDS.put(R.id.packageTitleText, 5);
        VIEW_IDS.put(R.id.usernameText, 6);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public OrderHistoryFailBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: slot 0 is the root, and slots 1 to 6 are the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private OrderHistoryFailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All six arguments are TextViews, so the compiler cannot catch a swapped slot. Moving a
        // slot number shows text in the wrong field with no error.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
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
