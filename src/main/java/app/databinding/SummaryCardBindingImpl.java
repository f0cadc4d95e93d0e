package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the summary card layout with no bound variables. Its root is a LinearLayout, unlike
 * the other layouts' RelativeLayout roots.
 */
public class SummaryCardBindingImpl extends SummaryCardBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    private static final SparseIntArray viewsWithIds;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;
    private final LinearLayout mboundView0;

    // Field, View ID Map Static Initialization Block
    static {
        // Slots 1 to 11 are used once each, and slot 0 is reserved for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362857, 1);
        viewsWithIds.put(2131362257, 2);
        viewsWithIds.put(2131363754, 3);
        viewsWithIds.put(2131363756, 4);
        viewsWithIds.put(2131362879, 5);
        viewsWithIds.put(2131363827, 6);
        viewsWithIds.put(2131363798, 7);
        viewsWithIds.put(2131363733, 8);
        viewsWithIds.put(2131363735, 9);
        viewsWithIds.put(2131362042, 10);
        viewsWithIds.put(2131362014, 11);
    }

    public SummaryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 12 is the highest slot (11) plus one for the root at slot 0. A smaller size would
        // make reading bindings[11] throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (count 0), so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 makes a new binding report pending work.
            if (dirtyFlags != 0)  {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        // Runs outside the lock, so requestRebind() does not hold this binding's monitor.
        requestRebind();
    }

    private SummaryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent parameters, not slots. For example, baseCurrencyCodeText is slot 8 and
        // currencyCodeText is slot 3, so keep both lists aligned when editing.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[10]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // The cast must match the root's actual type. A different root view type throws
        // ClassCastException here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last, so requestRebind() runs only after every field is assigned.
        invalidateAll();
    }
}
