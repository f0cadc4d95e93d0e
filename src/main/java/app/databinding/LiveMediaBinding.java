/*
 * Finds the back button, empty view, media list, progress bar and toolbar blur view of the live
 * media screen by id. It passes them to LiveMediaActivityBinding in that order and keeps the root
 * RelativeLayout itself. Construction maps the views, clears the root's lookup tag, tags the root
 * with this binding and marks it dirty. executeBindings only clears that flag, so no view state
 * comes from this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;
import eightbitlab.com.blurview.BlurView;

/**
 * Binds the activity_live_media layout: each view the base declares is found by its id.
 */
public class LiveMediaBinding extends LiveMediaActivityBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 5 are in name order, and the casts in the super call rely on this numbering.
        VIEW_IDS.put(R.id.backButton, 1);
        VIEW_IDS.put(R.id.emptyView, 2);
        VIEW_IDS.put(R.id.liveMediaRecyclerView, 3);
        VIEW_IDS.put(R.id.progressBar, 4);
        VIEW_IDS.put(R.id.toolbarBlurView, 5);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public LiveMediaBinding(DataBindingComponent bindingComponent, View root) {
        // 6 = root + 5 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private LiveMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (ProgressBar) bindings[4]
                , (BlurView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must follow the field setup, since setRootTag makes this binding reachable from the root
        // view.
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
