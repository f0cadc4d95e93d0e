/*
 * Concrete binding for the player layout. It finds six views by id and passes them to
 * VideoLayoutBaseBinding in a fixed order, keeping only the root itself. Because the layout
 * declares no variables, the rebinding methods do no view work; they only raise and clear a
 * one-bit dirty flag under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds the activity_player layout: each view the base declares is found by its id.
 */
public class PlayerActivityBinding extends VideoLayoutBaseBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 6 follow the order in which the super call reads them; for example,
        // playerView sits in slot 4 and is cast to PlayerView there.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.frameLayout, 1);
        VIEW_IDS.put(R.id.imageFirst, 2);
        VIEW_IDS.put(R.id.imageSecond, 3);
        VIEW_IDS.put(R.id.playerView, 4);
        VIEW_IDS.put(R.id.primaryView, 5);
        VIEW_IDS.put(R.id.secondaryView, 6);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public PlayerActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Count 7 covers the six id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private PlayerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class does not match its cast throws ClassCastException here during
        // construction. Note that imageFirst is passed up as a plain View, not an ImageView.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (PlayerView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[6]);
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
