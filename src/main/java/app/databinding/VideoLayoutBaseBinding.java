/*
 * Holds six views of a player screen: a player view, three RelativeLayouts and two image slots. A
 * subclass passes them to the constructor in parameter order, and each is stored in a public final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of the activity_player layout that its screens read.
 */
public abstract class VideoLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout frameLayout;

    /**
     * Typed as plain View while imageSecond is an ImageView, so image methods on imageFirst need a
     * cast.
     */
    @NonNull
    public final View imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final RelativeLayout primaryView;

    @NonNull
    public final RelativeLayout secondaryView;

    /**
     * frameLayout, primaryView and secondaryView are all RelativeLayouts, so swapping them
     * compiles without error. The argument order alone decides which field gets which view.
     */
    protected VideoLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RelativeLayout frameLayout,
            @NonNull View imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull PlayerView playerView,
            @NonNull RelativeLayout primaryView,
            @NonNull RelativeLayout secondaryView) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.playerView = playerView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
