/*
 * Finds a portrait section's DiscreteScrollView, title and view-more button by id and gives them
 * to ItemPortraitSectionBinding, keeping the root RelativeLayout here. After the constructor maps
 * the views, tags the root and marks the binding dirty, there are no values to push.
 * executeBindings therefore only clears the dirty flag that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Binds the layout_title_with_discrete_scroll_view layout: each view the base declares is found by its id.
 */
public class LayoutTitleWithDiscreteScrollViewBinding extends ItemPortraitSectionBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // discreteScrollView, titleText and viewMoreButton go to slots 1, 2 and 3, matching the
        // casts in the super call.
        VIEW_IDS.put(R.id.discreteScrollView, 1);
        VIEW_IDS.put(R.id.titleText, 2);
        VIEW_IDS.put(R.id.viewMoreButton, 3);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public LayoutTitleWithDiscreteScrollViewBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root at slot 0 and the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private LayoutTitleWithDiscreteScrollViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DiscreteScrollView) bindings[1]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[3]);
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
     * True from construction until the first executeBindings, since dirtyFlags starts at -1 and
     * invalidateAll sets it to 1.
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
