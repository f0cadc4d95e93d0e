/*
 * Wraps an inflated carousel row. One pass of mapBindings fills a six-slot array with the root at
 * slot 0, then the image, a RelativeLayout with id linearLayout, the DiscreteScrollView, the
 * subtitle and the title at slots 1 to 5. The private constructor casts these slots, forwards them
 * in slot order to the base, and marks a rebind pending. No variables are bound, so
 * executeBindings only clears the flag that hasPendingBindings reads.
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
 * Binds the discrete_scroll_view_with_title_imli_fragment layout: each view the base declares is found by its id.
 */
public class DiscreteScrollViewWithTitleImliFragmentBinding extends CarouselLayoutBaseBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Entries need not be in any order, but each slot number must be unique and smaller than
        // the array length passed to mapBindings.
        VIEW_IDS.put(R.id.imageView, 1);
        VIEW_IDS.put(R.id.linearLayout, 2);
        VIEW_IDS.put(R.id.scrollView, 3);
        VIEW_IDS.put(R.id.subtitleText, 4);
        VIEW_IDS.put(R.id.titleText, 5);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public DiscreteScrollViewWithTitleImliFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private DiscreteScrollViewWithTitleImliFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast for slot 2 follows the class the base expects, RelativeLayout, whatever its id
        // reads. If the layout's view is another class, construction throws a ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (DiscreteScrollView) bindings[3]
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
            // The flag is set under the lock before requestRebind, so a rebind that runs right
            // away already sees work pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
