/*
 * Wraps an inflated titled carousel row. mapBindings walks the tree once and, as VIEW_IDS directs,
 * puts the root in slot 0 and the DiscreteScrollView, ImageView, subtitle and title TextViews and
 * view-more RelativeLayout in slots 1 to 5. The private constructor casts each slot to its type
 * and passes them to the base in that order. No variables are bound, so the remaining methods only
 * track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Binds the discrete_scroll_view_with_title layout: each view the base declares is found by its id.
 */
public class DiscreteScrollViewWithTitleBinding extends LargePosterRowBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.discreteScrollView, 1);
        VIEW_IDS.put(R.id.imageView, 2);
        VIEW_IDS.put(R.id.subtitleText, 3);
        VIEW_IDS.put(R.id.titleText, 4);
        VIEW_IDS.put(R.id.viewMoreLayout, 5);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public DiscreteScrollViewWithTitleBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus the five ids above; a new id needs both a VIEW_IDS entry and a
        // larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private DiscreteScrollViewWithTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction fails with a
        // ClassCastException. Slots 3 and 4 are both TextView, so mixing up their indices would
        // not be caught.
        super(bindingComponent, root, 0
                , (DiscreteScrollView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can request a rebind.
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
