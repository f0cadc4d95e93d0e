/*
 * Finds the views of a successful order history item by id and hands them to the base class,
 * keeping the root layout itself. Seven ids fill slots 1 to 7 in alphabetical order, which is also
 * the order of the base constructor arguments. The dirty flag only records a pending rebind, since
 * no data is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;

/**
 * Binds the adapter_order_history_success layout: each view the base declares is found by its id.
 */
public class OrderHistorySuccessBinding extends ItemOrderHistorySuccessBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.amountText, 1);
        VIEW_IDS.put(R.id.consumerIdText, 2);
        VIEW_IDS.put(R.id.dateText, 3);
        VIEW_IDS.put(R.id.itemLayout, 4);
        VIEW_IDS.put(R.id.listedPriceText, 5);
        VIEW_IDS.put(R.id.packageTitleText, 6);
        VIEW_IDS.put(R.id.usernameText, 7);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public OrderHistorySuccessBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at index 0 and the seven ids at 1 to 7; for example, itemLayout is at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private OrderHistorySuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to RelativeLayout and the rest to TextView. Six TextView arguments share
        // a type, so a swapped slot still compiles and only shows text in the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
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
