/*
 * Abstract holder for the 24 views of a media landing screen, exposed to the screen's code as
 * public final fields. These are eight MaterialButtons, eight TextViews, two RelativeLayouts, two
 * LinearLayouts, two RecyclerViews, one ProgressBar and one ImageView. A subclass locates the
 * views and passes them to the single constructor, which stores each as given. This class sets no
 * listeners, text or adapters; all behaviour lives in the code that reads these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the activity_ullu_media_landing layout that its screens read.
 */
public abstract class UlluMediaLandingBinding extends ViewDataBinding {
    /**
     * addWatchlistButton and removeWatchlistButton are two separate buttons, each held in its own
     * field.
     */
    @NonNull
    public final MaterialButton addWatchlistButton;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final RelativeLayout castContainer;

    @NonNull
    public final TextView castText;

    @NonNull
    public final TextView censorTagsText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView directorText;

    @NonNull
    public final MaterialButton downloadButton;

    /**
     * Only the two containers are held, not their children. Anything placed inside them is reached
     * through these LinearLayouts.
     */
    @NonNull
    public final LinearLayout genresContainer;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * moreLikeThisList and trailersList are stored as they are: no adapter or layout manager is
     * set here.
     */
    @NonNull
    public final RecyclerView moreLikeThisList;

    @NonNull
    public final MaterialButton playButton;

    /**
     * playButtonText is a TextView held apart from playButton, so its text can be set on its own.
     */
    @NonNull
    public final TextView playButtonText;

    @NonNull
    public final MaterialButton playTrailerButton;

    @NonNull
    public final RelativeLayout posterContainer;

    @NonNull
    public final ImageView posterImage;

    /**
     * ratingBadge is a TextView, so the rating is shown as text.
     */
    @NonNull
    public final TextView ratingBadge;

    @NonNull
    public final MaterialButton removeWatchlistButton;

    @NonNull
    public final LinearLayout seasonsContainer;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView trailersList;

    @NonNull
    public final TextView trailersTitle;

    @NonNull
    public final MaterialButton watchButton;

    /**
     * Parameters follow the field order, which is alphabetical. With eight MaterialButtons and
     * eight TextViews among them, passing two views of the same type in swapped order compiles
     * silently and wires them to the wrong fields.
     */
    protected UlluMediaLandingBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton addWatchlistButton,
            @NonNull MaterialButton backButton,
            @NonNull RelativeLayout castContainer,
            @NonNull TextView castText,
            @NonNull TextView censorTagsText,
            @NonNull TextView descriptionText,
            @NonNull TextView directorText,
            @NonNull MaterialButton downloadButton,
            @NonNull LinearLayout genresContainer,
            @NonNull ProgressBar loadingProgress,
            @NonNull RecyclerView moreLikeThisList,
            @NonNull MaterialButton playButton,
            @NonNull TextView playButtonText,
            @NonNull MaterialButton playTrailerButton,
            @NonNull RelativeLayout posterContainer,
            @NonNull ImageView posterImage,
            @NonNull TextView ratingBadge,
            @NonNull MaterialButton removeWatchlistButton,
            @NonNull LinearLayout seasonsContainer,
            @NonNull MaterialButton shareButton,
            @NonNull TextView titleText,
            @NonNull RecyclerView trailersList,
            @NonNull TextView trailersTitle,
            @NonNull MaterialButton watchButton) {
        // The super call must come first; after it, each field is set exactly once, because every
        // field is final.
        super(bindingComponent, root, localFieldCount);
        this.addWatchlistButton = addWatchlistButton;
        this.backButton = backButton;
        this.castContainer = castContainer;
        this.castText = castText;
        this.censorTagsText = censorTagsText;
        this.descriptionText = descriptionText;
        this.directorText = directorText;
        this.downloadButton = downloadButton;
        this.genresContainer = genresContainer;
        this.loadingProgress = loadingProgress;
        this.moreLikeThisList = moreLikeThisList;
        this.playButton = playButton;
        this.playButtonText = playButtonText;
        this.playTrailerButton = playTrailerButton;
        this.posterContainer = posterContainer;
        this.posterImage = posterImage;
        this.ratingBadge = ratingBadge;
        this.removeWatchlistButton = removeWatchlistButton;
        this.seasonsContainer = seasonsContainer;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.trailersList = trailersList;
        this.trailersTitle = trailersTitle;
        this.watchButton = watchButton;
    }
}
