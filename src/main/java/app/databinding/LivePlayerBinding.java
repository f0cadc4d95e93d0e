/*
 * Finds six views of an inflated player screen and keeps them in final fields. The public
 * constructor has mapBindings walk the tree and put each view whose id is in VIEW_IDS into that
 * slot of a seven-entry array. The private constructor casts the slots into fields, takes slot 0
 * as the root and calls invalidateAll. No expressions are bound, so dirtyFlags only tracks whether
 * a requested rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_live_player layout and holds the views its screen reads.
 */
public class LivePlayerBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.episodesBottomSheet, 1);
        VIEW_IDS.put(R.id.externalLinkButton, 2);
        VIEW_IDS.put(R.id.ivLock, 3);
        VIEW_IDS.put(R.id.lockButton, 4);
        VIEW_IDS.put(R.id.playerView, 5);
        VIEW_IDS.put(R.id.settingsBottomSheet, 6);
    }

    @NonNull
    public final View episodesBottomSheet;

    @NonNull
    public final MaterialButton externalLinkButton;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final MaterialButton lockButton;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final View settingsBottomSheet;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public LivePlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the six ids of VIEW_IDS plus slot 0 for the root; an id missing from
        // the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private LivePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.episodesBottomSheet = (View) bindings[1];
        this.externalLinkButton = (MaterialButton) bindings[2];
        this.ivLock = (ImageView) bindings[3];
        this.lockButton = (MaterialButton) bindings[4];
        this.playerView = (PlayerView) bindings[5];
        this.settingsBottomSheet = (View) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then stores this binding on
        // the root view.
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
            // There is nothing to set, so a rebind only clears the flag, and hasPendingBindings
            // stays false until the next invalidateAll.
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
