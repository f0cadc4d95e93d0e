/*
 * Wraps an inflated subscription-plan layout whose only looked-up view is a TextView with id
 * countText. The public constructor walks the view tree once through mapBindings, which fills an
 * array with the root in slot 0 and each id in VIEW_IDS in its mapped slot. The private
 * constructor then hands slot 1 to the base. No variables are bound, so the remaining methods only
 * keep a pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;

/**
 * Binds the current_subscription_plan_layout layout: each view the base declares is found by its id.
 */
public class CurrentSubscriptionPlanLayoutBinding extends ActiveSubscriptionItemBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Numbering starts at 1 because mapBindings keeps slot 0 for the root view.
        VIEW_IDS.put(R.id.countText, 1);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public CurrentSubscriptionPlanLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Length 2 is one root slot plus the single id above; an id added to VIEW_IDS needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private CurrentSubscriptionPlanLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (local field count 0), so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound values to write, running the bindings only clears the flag, and
            // hasPendingBindings reports false until the next invalidateAll.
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
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // inline.
        requestRebind();
    }
}
