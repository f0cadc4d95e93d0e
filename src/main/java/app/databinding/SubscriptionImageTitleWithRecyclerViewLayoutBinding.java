/*
 * Maps an image, a grid list, a bottom bar and a count text out of the inflated tree into
 * GridBinding. It then keeps one dirty bit guarded by the instance lock. With no bound variables,
 * each rebind scheduled by invalidateAll only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;

/**
 * Binds the subscription_image_title_with_recycler_view_layout layout: each view the base declares is found by its id.
 */
public class SubscriptionImageTitleWithRecyclerViewLayoutBinding extends GridBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Four ids plus the root's slot 0 make the 5 slots requested below.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.emptyImage, 1);
        VIEW_IDS.put(R.id.gridList, 2);
        VIEW_IDS.put(R.id.bottomBar, 3);
        VIEW_IDS.put(R.id.countText, 4);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public SubscriptionImageTitleWithRecyclerViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private SubscriptionImageTitleWithRecyclerViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast here has a distinct type, so a slot swap fails with ClassCastException at
        // runtime rather than silently misplacing a view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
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
