/*
 * Finds twenty-nine views of an inflated screen (buttons, texts, layouts, two lists and a poster
 * image) and keeps each in a final field for the screen to fill. The public constructor has
 * mapBindings walk the tree and drop every view whose id appears in VIEW_IDS into that slot of a
 * thirty-entry array. The private constructor casts each slot to its field's type, takes slot 0 as
 * the root, stores this binding on the root and calls invalidateAll. Nothing is bound by
 * expression, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_media_landing layout and holds the views its screen reads.
 */
public class MediaLandingBinding extends ViewDataBinding {

    /**
     * Null because the layout brings in no included layouts for mapBindings to bind separately.
     */
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each id maps to the slot its field is read from in the private constructor, 1 to 29.
        // Adding a view needs a new id here, a matching cast there and a larger array size in the
        // public constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.addToWatchlistButton, 1);
        VIEW_IDS.put(R.id.backButton, 2);
        VIEW_IDS.put(R.id.castText, 3);
        VIEW_IDS.put(R.id.censorDisclaimerLayout, 4);
        VIEW_IDS.put(R.id.censorRatingText, 5);
        VIEW_IDS.put(R.id.descriptionText, 6);
        VIEW_IDS.put(R.id.directorText, 7);
        VIEW_IDS.put(R.id.downloadButton, 8);
        VIEW_IDS.put(R.id.firstBannerHolder, 9);
        VIEW_IDS.put(R.id.genresLayout, 10);
        VIEW_IDS.put(R.id.headerLayout, 11);
        VIEW_IDS.put(R.id.loadingView, 12);
        VIEW_IDS.put(R.id.loggedInLayout, 13);
        VIEW_IDS.put(R.id.mainPlayButton, 14);
        VIEW_IDS.put(R.id.moreLikeThisRecyclerView, 15);
        VIEW_IDS.put(R.id.payPerViewPriceLayout, 16);
        VIEW_IDS.put(R.id.payPerViewPriceText, 17);
        VIEW_IDS.put(R.id.playButton, 18);
        VIEW_IDS.put(R.id.playButtonText, 19);
        VIEW_IDS.put(R.id.posterImage, 20);
        VIEW_IDS.put(R.id.ratingTagsText, 21);
        VIEW_IDS.put(R.id.removeFromWatchlistButton, 22);
        VIEW_IDS.put(R.id.seasonsLayout, 23);
        VIEW_IDS.put(R.id.secondBannerHolder, 24);
        VIEW_IDS.put(R.id.shareButton, 25);
        VIEW_IDS.put(R.id.titleText, 26);
        VIEW_IDS.put(R.id.trailersLabel, 27);
        VIEW_IDS.put(R.id.trailersRecyclerView, 28);
        VIEW_IDS.put(R.id.watchTrailerButton, 29);
    }

    @NonNull
    public final MaterialButton addToWatchlistButton;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final TextView castText;

    @NonNull
    public final RelativeLayout censorDisclaimerLayout;

    @NonNull
    public final TextView censorRatingText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView directorText;

    @NonNull
    public final MaterialButton downloadButton;

    @NonNull
    public final RelativeLayout firstBannerHolder;

    @NonNull
    public final LinearLayout genresLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final RelativeLayout loggedInLayout;

    @NonNull
    public final MaterialButton mainPlayButton;

    @NonNull
    public final RecyclerView moreLikeThisRecyclerView;

    @NonNull
    public final RelativeLayout payPerViewPriceLayout;

    @NonNull
    public final TextView payPerViewPriceText;

    @NonNull
    public final MaterialButton playButton;

    @NonNull
    public final TextView playButtonText;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView ratingTagsText;

    @NonNull
    public final MaterialButton removeFromWatchlistButton;

    @NonNull
    public final LinearLayout seasonsLayout;

    @NonNull
    public final RelativeLayout secondBannerHolder;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView trailersLabel;

    @NonNull
    public final RecyclerView trailersRecyclerView;

    @NonNull
    public final MaterialButton watchTrailerButton;

    private final RelativeLayout rootLayout;

    /**
     * Begins as -1 with all bits set; the constructor's invalidateAll overwrites it with 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public MediaLandingBinding(DataBindingComponent bindingComponent, View root) {
        // 30 covers slots 0 to 29: the root plus the 29 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, INCLUDES, VIEW_IDS));
    }

    private MediaLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because the layout observes no fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Each cast must agree with the view's class in the layout; a mismatch throws
        // ClassCastException here, while a missing id leaves null in a field marked NonNull.
        this.addToWatchlistButton = (MaterialButton) bindings[1];
        this.backButton = (MaterialButton) bindings[2];
        this.castText = (TextView) bindings[3];
        this.censorDisclaimerLayout = (RelativeLayout) bindings[4];
        this.censorRatingText = (TextView) bindings[5];
        this.descriptionText = (TextView) bindings[6];
        this.directorText = (TextView) bindings[7];
        this.downloadButton = (MaterialButton) bindings[8];
        this.firstBannerHolder = (RelativeLayout) bindings[9];
        this.genresLayout = (LinearLayout) bindings[10];
        this.headerLayout = (RelativeLayout) bindings[11];
        this.loadingView = (RelativeLayout) bindings[12];
        this.loggedInLayout = (RelativeLayout) bindings[13];
        this.mainPlayButton = (MaterialButton) bindings[14];
        this.moreLikeThisRecyclerView = (RecyclerView) bindings[15];
        this.payPerViewPriceLayout = (RelativeLayout) bindings[16];
        this.payPerViewPriceText = (TextView) bindings[17];
        this.playButton = (MaterialButton) bindings[18];
        this.playButtonText = (TextView) bindings[19];
        this.posterImage = (ImageView) bindings[20];
        this.ratingTagsText = (TextView) bindings[21];
        this.removeFromWatchlistButton = (MaterialButton) bindings[22];
        this.seasonsLayout = (LinearLayout) bindings[23];
        this.secondBannerHolder = (RelativeLayout) bindings[24];
        this.shareButton = (MaterialButton) bindings[25];
        this.titleText = (TextView) bindings[26];
        this.trailersLabel = (TextView) bindings[27];
        this.trailersRecyclerView = (RecyclerView) bindings[28];
        this.watchTrailerButton = (MaterialButton) bindings[29];
        // Slot 0 is the root RelativeLayout; if it were null, the setTag call below would throw
        // NullPointerException.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then stores this binding on
        // the root so it can be fetched from the view later.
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
            // There are no expressions to evaluate, so the pass only clears the flag, and
            // hasPendingBindings is false afterwards until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Because readers take the same lock as the writers, a flag set on one thread is seen
            // by a call from another.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs outside the synchronized block and after the flag is set, so the scheduled pass
        // sees the binding as pending.
        requestRebind();
    }
}
