/*
 * Maps the views of a reels screen into a binding object. mapBindings fills a six-slot array from
 * the root and the five ids in VIEW_IDS. The private constructor casts slots 1 to 5 for the base
 * class and keeps slot 0 as the root RelativeLayout. No data expressions exist, so the dirty flag
 * is the only state a rebind touches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;

/**
 * Binds the fragment_reels layout: each view the base declares is found by its id.
 */
public class ReelsBinding extends FragmentReelsBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.loadingProgress, 1);
        VIEW_IDS.put(R.id.noReelsView, 2);
        VIEW_IDS.put(R.id.pauseIcon, 3);
        VIEW_IDS.put(R.id.reelsRecyclerView, 4);
        VIEW_IDS.put(R.id.volumeButton, 5);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ReelsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ReelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the inflated layout. If pauseIcon were not an
        // ImageView, for example, this cast would throw ClassCastException during construction.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (ImageView) bindings[5]);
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
            // Clearing to 0 is all a rebind does here. It makes hasPendingBindings false until the
            // next invalidateAll.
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
