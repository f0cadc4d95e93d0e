/*
 * Binding for an episode or season item layout that exposes a poster image and an episode-number
 * text as its own fields, not through an abstract base. The public constructor scans the tree for
 * the two ids, and the private one casts the array slots into fields and tags the root. The dirty
 * flag then cycles between raised and cleared without any view being written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;

/**
 * Binds the adapter_play_screen_episode_or_season_view_layout layout and holds the views its screen reads.
 */
public class PlayScreenEpisodeOrSeasonViewLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1 must hold the ImageView and slot 2 the TextView, because the private constructor
        // casts them in that order.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ivEpisodePoster, 1);
        VIEW_IDS.put(R.id.tvEpisodeNumber, 2);
    }

    @NonNull
    public final ImageView ivEpisodePoster;

    @NonNull
    public final TextView tvEpisodeNumber;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public PlayScreenEpisodeOrSeasonViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Count 3 is the root in slot 0 plus the two id slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private PlayScreenEpisodeOrSeasonViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivEpisodePoster = (ImageView) bindings[1];
        this.tvEpisodeNumber = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the layout placed on the root; setRootTag then stores this binding on the
        // root so it can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Called when the rebind requested by invalidateAll runs; with nothing to bind it only resets
     * the flag, so hasPendingBindings turns false.
     */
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
