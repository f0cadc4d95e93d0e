/*
 * Declares the views of a media card binding: three images, a rounded avatar, a progress bar, a
 * caption and several layouts. Each is a public final field assigned once in the constructor by a
 * subclass that has already found the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class AbstractMediaCardBinding extends ViewDataBinding {
    public final ImageView imageOne;
    public final RoundedImageView avatarImage;
    public final ImageView imageTwo;
    public final LinearLayout contentLayout;
    public final RelativeLayout layoutOne;
    public final ProgressBar progressBar;
    /**
     * Despite its name, imageView holds a RelativeLayout, not an ImageView.
     */
    public final RelativeLayout imageView;
    public final View divider;
    public final RelativeLayout layoutTwo;
    public final TextView captionText;
    public final CardView card;
    public final ImageView imageThree;

    /**
     * Three ImageView and three RelativeLayout parameters are matched only by position. A subclass
     * must pass them in this parameter order, which differs from the field order above.
     */
    protected AbstractMediaCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageOne, ImageView imageTwo,
                                       ImageView imageThree, ProgressBar progressBar, CardView card, LinearLayout contentLayout,
                                       RoundedImageView avatarImage, RelativeLayout layoutOne, RelativeLayout layoutTwo,
                                       RelativeLayout imageView, TextView captionText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.progressBar = progressBar;
        this.card = card;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.imageView = imageView;
        this.captionText = captionText;
        this.divider = divider;
    }
}
