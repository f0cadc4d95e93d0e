/*
 * Fills the large-poster base with its play button and poster. The three-slot array from
 * mapBindings holds the root at 0, playButton at 1 and posterImage at 2, and the private
 * constructor casts them to ImageView and RoundedImageView for the base. After construction only
 * the lock-guarded dirty flag changes: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Binds the adapter_large_poster layout: each view the base declares is found by its id.
 */
public class LargePosterBinding extends LargePosterItemBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.playButton, 1);
        VIEW_IDS.put(R.id.posterImage, 2);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public LargePosterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private LargePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RoundedImageView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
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
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next pass lead to one bind.
        requestRebind();
    }
}
