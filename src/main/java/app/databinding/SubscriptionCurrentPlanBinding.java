/*
 * Binds eight text views of a purchased-plan row to the fields of
 * SubscriptionCurrentPlanItemBinding and keeps the one-bit dirty flag the data-binding runtime
 * polls. The constructor maps the tree, clears the root's tag, tags the root with this binding and
 * schedules the first rebind. executeBindings then only marks it clean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;

/**
 * Binds the adapter_subscription_current_plan layout: each view the base declares is found by its id.
 */
public class SubscriptionCurrentPlanBinding extends SubscriptionCurrentPlanItemBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Eight ids fill slots 1 to 8, with slot 0 being the root, hence 9 slots in mapBindings.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.baseCurrencyCodeText, 1);
        VIEW_IDS.put(R.id.basePriceText, 2);
        VIEW_IDS.put(R.id.currencyCodeText, 3);
        VIEW_IDS.put(R.id.descriptionText, 4);
        VIEW_IDS.put(R.id.expiresOnText, 5);
        VIEW_IDS.put(R.id.listedPriceText, 6);
        VIEW_IDS.put(R.id.purchasedOnText, 7);
        VIEW_IDS.put(R.id.titleText, 8);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public SubscriptionCurrentPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private SubscriptionCurrentPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the superclass's parameter order, which is alphabetical by name, and
        // VIEW_IDS uses the same order. All eight are TextViews, so a mismatch would compile and
        // show text in the wrong place.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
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

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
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
