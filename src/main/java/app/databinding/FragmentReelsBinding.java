/*
 * Holds the five views of the reels screen: a loading ProgressBar, a RelativeLayout named
 * noReelsView, pause and volume ImageViews, and the reels RecyclerView. A concrete subclass passes
 * them to the protected constructor, which keeps each in a public final field for the screen to
 * read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment_reels layout that its screens read.
 */
public abstract class FragmentReelsBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RelativeLayout noReelsView;

    @NonNull
    public final ImageView pauseIcon;

    @NonNull
    public final RecyclerView reelsRecyclerView;

    @NonNull
    public final ImageView volumeButton;

    /**
     * pauseIcon and volumeButton are both ImageViews, so exchanging their positions compiles but
     * swaps the fields.
     */
    protected FragmentReelsBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ProgressBar loadingProgress,
            @NonNull RelativeLayout noReelsView,
            @NonNull ImageView pauseIcon,
            @NonNull RecyclerView reelsRecyclerView,
            @NonNull ImageView volumeButton) {
        super(bindingComponent, root, localFieldCount);
        this.loadingProgress = loadingProgress;
        this.noReelsView = noReelsView;
        this.pauseIcon = pauseIcon;
        this.reelsRecyclerView = reelsRecyclerView;
        this.volumeButton = volumeButton;
    }
}
