/*
 * Prepares an episode row: four child views, a button, two text views and a thumbnail, are found
 * by id and passed to the parent, while the root is kept here as a RelativeLayout. The dirty flag
 * only tracks whether the base's rebind has run; nothing in this class reads or writes the views'
 * contents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the adapter_ullu_episodes_rec_view_layout layout: each view the base declares is found by its id.
 */
public class BrandEpisodesRecViewLayoutBinding extends UlluEpisodeItemBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.downloadButton, 1);
        VIEW_IDS.put(R.id.durationText, 2);
        VIEW_IDS.put(R.id.episodeNumberText, 3);
        // Ids take slots 1 to 4 in the order listed, and the root fills slot 0, giving the 5
        // passed to mapBindings.
        VIEW_IDS.put(R.id.episodeThumbnail, 4);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public BrandEpisodesRecViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private BrandEpisodesRecViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]);
        // Casting the root to RelativeLayout requires the layout's top view to be one.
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
            // Resetting to 0 makes hasPendingBindings false until invalidateAll runs again.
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
