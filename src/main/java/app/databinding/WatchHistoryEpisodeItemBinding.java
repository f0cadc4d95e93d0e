package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the adapter_watch_history_episode layout that its screens read.
 */
public abstract class WatchHistoryEpisodeItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final ImageView episodeImage;

    @NonNull
    public final TextView episodeTitleText;

    @NonNull
    public final TextView seasonText;

    protected WatchHistoryEpisodeItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton deleteButton,
            @NonNull ImageView episodeImage,
            @NonNull TextView episodeTitleText,
            @NonNull TextView seasonText) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.episodeImage = episodeImage;
        this.episodeTitleText = episodeTitleText;
        this.seasonText = seasonText;
    }
}
