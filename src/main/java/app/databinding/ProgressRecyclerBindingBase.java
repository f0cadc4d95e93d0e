/*
 * Abstract holder for thirty views of a player screen layout. These are four RelativeLayouts, ten
 * ImageViews, two MaterialButtons, a ProgressBar, a RoundedImageView, three LinearLayouts, a
 * SeekBar, a RecyclerView, six TextViews and a plain View. A subclass finds each view and passes
 * it to the protected constructor, which stores it once in a final field; nothing here changes a
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Views that the activity_imli_player layout hands to its subclass; the screens read them by these names.
 */
public abstract class ProgressRecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout controlsLayout;

    @NonNull
    public final ImageView forwardButton;

    /**
     * Typed as ImageView, like moreLikeThisLayout, so container methods such as addView are not
     * available on it.
     */
    @NonNull
    public final ImageView loginPromptLayout;

    @NonNull
    public final ImageView moreLikeThisLayout;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView rotatingView;

    @NonNull
    public final ImageView downloadButton;

    /**
     * addFavButton is a MaterialButton while removeFavButton is an ImageView, so code that toggles
     * the two handles different types.
     */
    @NonNull
    public final MaterialButton addFavButton;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ImageView pauseButton;

    @NonNull
    public final ImageView playButton;

    /**
     * A RoundedImageView from the shapeimageview library; it is the only image field not typed as
     * a platform ImageView.
     */
    @NonNull
    public final RoundedImageView playbackSpeedButton;

    @NonNull
    public final ImageView removeFavButton;

    @NonNull
    public final ImageView rewindButton;

    @NonNull
    public final LinearLayout shareButton;

    @NonNull
    public final LinearLayout startPlaybackButton;

    @NonNull
    public final LinearLayout trailerButton;

    /**
     * This class sets no range or listener on the seek bar.
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * This class attaches no adapter or layout manager to the list.
     */
    @NonNull
    public final RecyclerView moreLikeThisRecyclerView;

    @NonNull
    public final RelativeLayout view13;

    @NonNull
    public final RelativeLayout layoutTwo;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final TextView castText;

    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView playbackSpeedText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalTimeText;

    @NonNull
    public final View divider2;

    /**
     * Parameter order, not field order, is the contract. A subclass must pass its views in this
     * sequence, for example forwardButton second and loadingView tenth. Ten parameters are
     * ImageViews, so a misordered call can compile and leave fields pointing at the wrong views.
     */
    protected ProgressRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount,
            @NonNull RelativeLayout controlsLayout,
            @NonNull ImageView forwardButton,
            @NonNull ImageView loginPromptLayout,
            @NonNull ImageView moreLikeThisLayout,
            @NonNull ImageView posterImage,
            @NonNull ImageView rotatingView,
            @NonNull ImageView downloadButton,
            @NonNull MaterialButton addFavButton,
            @NonNull MaterialButton backButton,
            @NonNull ProgressBar loadingView,
            @NonNull ImageView pauseButton,
            @NonNull ImageView playButton,
            @NonNull RoundedImageView playbackSpeedButton,
            @NonNull ImageView removeFavButton,
            @NonNull ImageView rewindButton,
            @NonNull LinearLayout shareButton,
            @NonNull LinearLayout startPlaybackButton,
            @NonNull LinearLayout trailerButton,
            @NonNull SeekBar seekBar,
            @NonNull RecyclerView moreLikeThisRecyclerView,
            @NonNull RelativeLayout view13,
            @NonNull RelativeLayout layoutTwo,
            @NonNull RelativeLayout secondLayout,
            @NonNull TextView castText,
            @NonNull TextView currentTimeText,
            @NonNull TextView descriptionText,
            @NonNull TextView playbackSpeedText,
            @NonNull TextView titleText,
            @NonNull TextView totalTimeText,
            @NonNull View divider2) {
        super(bindingComponent, root, localFieldCount);
        // Assignments run in a different order from the declarations, but each field takes the
        // parameter of the same name, so the order here has no effect.
        this.controlsLayout = controlsLayout;
        this.loadingView = loadingView;
        this.loginPromptLayout = loginPromptLayout;
        this.moreLikeThisLayout = moreLikeThisLayout;
        this.posterImage = posterImage;
        this.rotatingView = rotatingView;
        this.downloadButton = downloadButton;
        this.addFavButton = addFavButton;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playbackSpeedButton = playbackSpeedButton;
        this.removeFavButton = removeFavButton;
        this.rewindButton = rewindButton;
        this.shareButton = shareButton;
        this.startPlaybackButton = startPlaybackButton;
        this.trailerButton = trailerButton;
        this.seekBar = seekBar;
        this.moreLikeThisRecyclerView = moreLikeThisRecyclerView;
        this.view13 = view13;
        this.layoutTwo = layoutTwo;
        this.secondLayout = secondLayout;
        this.castText = castText;
        this.currentTimeText = currentTimeText;
        this.descriptionText = descriptionText;
        this.playbackSpeedText = playbackSpeedText;
        this.titleText = titleText;
        this.totalTimeText = totalTimeText;
        this.divider2 = divider2;
    }
}
