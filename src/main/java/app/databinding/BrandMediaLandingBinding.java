/*
 * Binds a large screen layout: mapBindings scans the tree once for 24 ids, and the private
 * constructor casts each slot to its declared type and passes all of them to the parent in slot
 * order. The root is kept as a RelativeLayout. Because the parent's argument order follows the
 * slot numbers, adding or removing an id means renumbering every later slot, changing the array
 * size and shifting the matching cast. The binding holds no data; its dirty flag only records
 * whether the base's rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_ullu_media_landing layout: each view the base declares is found by its id.
 */
public class BrandMediaLandingBinding extends UlluMediaLandingBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 24 follow the order below; with the root at slot 0 the array needs 25
        // entries.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.addWatchlistButton, 1);
        VIEW_IDS.put(R.id.backButton, 2);
        VIEW_IDS.put(R.id.castContainer, 3);
        VIEW_IDS.put(R.id.castText, 4);
        VIEW_IDS.put(R.id.censorTagsText, 5);
        VIEW_IDS.put(R.id.descriptionText, 6);
        VIEW_IDS.put(R.id.directorText, 7);
        VIEW_IDS.put(R.id.downloadButton, 8);
        VIEW_IDS.put(R.id.genresContainer, 9);
        VIEW_IDS.put(R.id.loadingProgress, 10);
        VIEW_IDS.put(R.id.moreLikeThisList, 11);
        VIEW_IDS.put(R.id.playButton, 12);
        VIEW_IDS.put(R.id.playButtonText, 13);
        VIEW_IDS.put(R.id.playTrailerButton, 14);
        VIEW_IDS.put(R.id.posterContainer, 15);
        VIEW_IDS.put(R.id.posterImage, 16);
        VIEW_IDS.put(R.id.ratingBadge, 17);
        VIEW_IDS.put(R.id.removeWatchlistButton, 18);
        VIEW_IDS.put(R.id.seasonsContainer, 19);
        VIEW_IDS.put(R.id.shareButton, 20);
        VIEW_IDS.put(R.id.titleText, 21);
        VIEW_IDS.put(R.id.trailersList, 22);
        VIEW_IDS.put(R.id.trailersTitle, 23);
        VIEW_IDS.put(R.id.watchButton, 24);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public BrandMediaLandingBinding(DataBindingComponent bindingComponent, View root) {
        // 25 = 24 mapped ids + 1 root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    private BrandMediaLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (MaterialButton) bindings[8]
                , (LinearLayout) bindings[9]
                , (ProgressBar) bindings[10]
                , (RecyclerView) bindings[11]
                , (MaterialButton) bindings[12]
                , (TextView) bindings[13]
                , (MaterialButton) bindings[14]
                , (RelativeLayout) bindings[15]
                , (ImageView) bindings[16]
                , (TextView) bindings[17]
                , (MaterialButton) bindings[18]
                , (LinearLayout) bindings[19]
                , (MaterialButton) bindings[20]
                , (TextView) bindings[21]
                , (RecyclerView) bindings[22]
                , (TextView) bindings[23]
                , (MaterialButton) bindings[24]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain root tag before setRootTag links this binding to the view.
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
        // Runs outside the synchronized block; the base class decides when executeBindings
        // follows.
        requestRebind();
    }
}
