/*
 * Holds references to the six views of one continue-watching row: a RelativeLayout container, a
 * plain episode-indicator View, two TextViews, a poster ImageView and a ProgressBar. A concrete
 * subclass finds them in the inflated row and passes them to the protected constructor, which
 * keeps them in public final fields for adapters to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the ullu_adapter_continue_watching_rec_view_layout layout that its screens read.
 */
public abstract class ContinueWatchingItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View episodeIndicator;

    @NonNull
    public final TextView episodeText;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    /**
     * Swapping episodeText and titleText, the two TextView arguments, still compiles but crosses
     * their fields.
     */
    protected ContinueWatchingItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RelativeLayout container,
            @NonNull View episodeIndicator,
            @NonNull TextView episodeText,
            @NonNull ImageView posterImage,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.episodeIndicator = episodeIndicator;
        this.episodeText = episodeText;
        this.posterImage = posterImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
