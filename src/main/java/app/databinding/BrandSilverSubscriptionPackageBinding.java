/*
 * Collects the five views of a silver subscription package item (an apply text, two price texts, a
 * buy button and a title) and passes them to SilverPackageItemBinding. mapBindings fills an array
 * from the inflated tree, then the private constructor casts each slot, keeps the root, tags the
 * root with this binding and schedules a first rebind. Rebinding writes nothing to the views; it
 * only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the adapter_ullu_silver_subscription_package layout: each view the base declares is found by its id.
 */
public class BrandSilverSubscriptionPackageBinding extends SilverPackageItemBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.applyText, 1);
        VIEW_IDS.put(R.id.basePrice, 2);
        VIEW_IDS.put(R.id.buyButton, 3);
        VIEW_IDS.put(R.id.listedPrice, 4);
        VIEW_IDS.put(R.id.title, 5);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public BrandSilverSubscriptionPackageBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 for the root plus the highest view index in VIEW_IDS, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private BrandSilverSubscriptionPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; a view of another type
        // under one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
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
