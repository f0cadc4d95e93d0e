/*
 * Holds four views of an episode row: a download button, duration and episode-number texts, and a
 * thumbnail. A subclass supplies them through the constructor, which stores each one as given in a
 * public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the adapter_ullu_episodes_rec_view_layout layout that its screens read.
 */
public abstract class UlluEpisodeItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton downloadButton;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView episodeNumberText;

    @NonNull
    public final ImageView episodeThumbnail;

    protected UlluEpisodeItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton downloadButton,
            @NonNull TextView durationText,
            @NonNull TextView episodeNumberText,
            @NonNull ImageView episodeThumbnail) {
        // localFieldCount is passed to ViewDataBinding unchanged; it counts the observable fields
        // the binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.downloadButton = downloadButton;
        this.durationText = durationText;
        // durationText and episodeNumberText share a type, so a caller passing them in swapped
        // order would still compile.
        this.episodeNumberText = episodeNumberText;
        this.episodeThumbnail = episodeThumbnail;
    }
}
