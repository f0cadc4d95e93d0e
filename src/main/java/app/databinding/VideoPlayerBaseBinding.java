/*
 * Holds fifteen views of a reel item: a player view, a poster and a poster title image, a like
 * button with its icon and count, a share button, a view count, a watch-later icon and its layout,
 * an action icon and text, an error message, and the info and redirect layouts. A subclass passes
 * them to the constructor, which stores each in a public final field for the item's code to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the adapter_reels_item_view layout that its screens read.
 */
public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final RelativeLayout infoLayout;

    /**
     * likeButton, likeIcon and likeCountText are three separate views. Changing one, such as the
     * count, leaves the other two as they were.
     */
    @NonNull
    public final MaterialButton likeButton;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView posterTitleImage;

    @NonNull
    public final RelativeLayout redirectLayout;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final TextView viewCountText;

    @NonNull
    public final ImageView watchLaterIcon;

    @NonNull
    public final RelativeLayout watchLaterLayout;

    /**
     * Parameters follow the alphabetical field order. The five ImageViews, three TextViews, three
     * RelativeLayouts and two MaterialButtons each share a type, so passing two of the same type
     * in swapped order compiles and binds them to the wrong fields.
     */
    protected VideoPlayerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView actionIcon,
            @NonNull TextView actionText,
            @NonNull TextView errorMessage,
            @NonNull RelativeLayout infoLayout,
            @NonNull MaterialButton likeButton,
            @NonNull TextView likeCountText,
            @NonNull ImageView likeIcon,
            @NonNull PlayerView playerView,
            @NonNull ImageView posterImage,
            @NonNull ImageView posterTitleImage,
            @NonNull RelativeLayout redirectLayout,
            @NonNull MaterialButton shareButton,
            @NonNull TextView viewCountText,
            @NonNull ImageView watchLaterIcon,
            @NonNull RelativeLayout watchLaterLayout) {
        // The super call runs first; then every final field is set once, in parameter order.
        super(bindingComponent, root, localFieldCount);
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.errorMessage = errorMessage;
        this.infoLayout = infoLayout;
        this.likeButton = likeButton;
        this.likeCountText = likeCountText;
        this.likeIcon = likeIcon;
        this.playerView = playerView;
        this.posterImage = posterImage;
        this.posterTitleImage = posterTitleImage;
        this.redirectLayout = redirectLayout;
        this.shareButton = shareButton;
        this.viewCountText = viewCountText;
        this.watchLaterIcon = watchLaterIcon;
        this.watchLaterLayout = watchLaterLayout;
    }
}
