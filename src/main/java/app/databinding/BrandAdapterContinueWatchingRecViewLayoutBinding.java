/*
 * Wraps one inflated row view. The public constructor walks the view tree once through
 * mapBindings, and the private one hands each found view to the parent binding. The dirty-flag
 * methods keep the base class's rebind cycle going without writing to any view. Construction must
 * run in that order, since the parent fields exist only after the array is filled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;

/**
 * Binds the ullu_adapter_continue_watching_rec_view_layout layout: each view the base declares is found by its id.
 */
public class BrandAdapterContinueWatchingRecViewLayoutBinding extends ContinueWatchingItemBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so six ids plus the root give the size 7 passed below.
        VIEW_IDS.put(R.id.container, 1);
        VIEW_IDS.put(R.id.episodeIndicator, 2);
        VIEW_IDS.put(R.id.episodeText, 3);
        VIEW_IDS.put(R.id.posterImage, 4);
        VIEW_IDS.put(R.id.progressBar, 5);
        VIEW_IDS.put(R.id.titleText, 6);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public BrandAdapterContinueWatchingRecViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private BrandAdapterContinueWatchingRecViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[6]);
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
