/*
 * Connects the subscription screen's layout to SubscriptionFragmentBinding, which holds its six
 * views. The public constructor scans the root view once through mapBindings into a seven-slot
 * array: slot zero is the root and slots one to six are the views keyed in VIEW_IDS. The private
 * constructor casts each slot and passes them up in slot order. No observable data is bound, so a
 * rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the fragment_subscrition layout: each view the base declares is found by its id.
 */
public class SubscritionBinding extends SubscriptionFragmentBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps a resource id to its slot in the mapped array, and the slot picks the super argument:
     * couponButton is keyed to 5, so it lands in bindings[5] and is passed up as the fifth view.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.activeSubscriptionsContainer, 1);
        VIEW_IDS.put(R.id.activeSubscriptionsSection, 2);
        VIEW_IDS.put(R.id.baseSubscriptionsContainer, 3);
        VIEW_IDS.put(R.id.comboSubscriptionsContainer, 4);
        VIEW_IDS.put(R.id.couponButton, 5);
        VIEW_IDS.put(R.id.loadingIndicator, 6);
    }

    private final RelativeLayout rootLayout;

    /**
     * Starts at minus one, which already counts as dirty. The constructor's invalidateAll then
     * sets it to one, and executeBindings resets it to zero.
     */
    private long dirtyFlags = -1L;

    public SubscritionBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is the root slot plus the six ids in VIEW_IDS, so the count must rise with every
        // id added. The array is built here because Java lets nothing run before the this(...)
        // call except its arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private SubscritionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that id in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (MaterialButton) bindings[5]
                , (View) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the mapping pass read on the root, before setRootTag records this binding
        // on that view.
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
