package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the adapter_reels_item_view layout: each view the base declares is found by its id.
 */
public class VideoPlayerBinding extends VideoPlayerBaseBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.actionIcon, 1);
        VIEW_IDS.put(R.id.actionText, 2);
        VIEW_IDS.put(R.id.errorMessage, 3);
        VIEW_IDS.put(R.id.infoLayout, 4);
        VIEW_IDS.put(R.id.likeButton, 5);
        VIEW_IDS.put(R.id.likeCountText, 6);
        VIEW_IDS.put(R.id.likeIcon, 7);
        VIEW_IDS.put(R.id.playerView, 8);
        VIEW_IDS.put(R.id.posterImage, 9);
        VIEW_IDS.put(R.id.posterTitleImage, 10);
        VIEW_IDS.put(R.id.redirectLayout, 11);
        VIEW_IDS.put(R.id.shareButton, 12);
        VIEW_IDS.put(R.id.viewCountText, 13);
        VIEW_IDS.put(R.id.watchLaterIcon, 14);
        VIEW_IDS.put(R.id.watchLaterLayout, 15);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (MaterialButton) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (PlayerView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[11]
                , (MaterialButton) bindings[12]
                , (TextView) bindings[13]
                , (ImageView) bindings[14]
                , (RelativeLayout) bindings[15]);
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
