/*
 * Resolves eleven views of a subscription plan card and passes them to ActionCardBinding: two
 * buttons, a card, two boxes and six text views. It keeps a one-bit dirty flag. Nothing is bound
 * to variables, so the runtime's rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the adapter_subscription_base_plan layout: each view the base declares is found by its id.
 */
public class SubscriptionBasePlanBinding extends ActionCardBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Eleven ids take slots 1 to 11 and the root takes slot 0, so mapBindings is asked for 12
     * slots. Adding an id means raising that count and adding a cast at the new index.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.buyButton, 1);
        VIEW_IDS.put(R.id.secondaryButton, 2);
        VIEW_IDS.put(R.id.purchaseLayout, 3);
        VIEW_IDS.put(R.id.firstBox, 4);
        VIEW_IDS.put(R.id.secondBox, 5);
        VIEW_IDS.put(R.id.titleText, 6);
        VIEW_IDS.put(R.id.baseCurrencyCodeText, 7);
        VIEW_IDS.put(R.id.basePriceText, 8);
        VIEW_IDS.put(R.id.currencyCodeText, 9);
        VIEW_IDS.put(R.id.descriptionText, 10);
        VIEW_IDS.put(R.id.listedPriceText, 11);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public SubscriptionBasePlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private SubscriptionBasePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, which is also the slot order. The six
        // TextViews are interchangeable to the compiler, so swapping two indexes compiles but
        // wires the wrong text views.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
                , (CardView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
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
        // The lock keeps writes and reads of the 64-bit flag whole and visible across threads,
        // which a plain long field does not promise.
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
