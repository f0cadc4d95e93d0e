/*
 * Keeps the play button and rounded poster image of a large poster item as final fields, set once
 * by the subclass constructor from views it found and cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Views of the adapter_large_poster layout that its screens read.
 */
public abstract class LargePosterItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playButton;

    @NonNull
    public final RoundedImageView posterImage;

    /**
     * The play button comes first and the poster second; because their types differ, the compiler
     * enforces this order.
     */
    protected LargePosterItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView playButton,
            @NonNull RoundedImageView posterImage) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.posterImage = posterImage;
    }
}
