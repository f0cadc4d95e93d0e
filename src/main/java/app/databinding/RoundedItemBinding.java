/*
 * Declares the views of an item with a rounded image, a title layout and two text views, each set
 * once by the constructor from the views a subclass passes. roundedImage is the only nullable
 * field and needs a check before use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedItemBinding extends ViewDataBinding {

    @Nullable
    public final ImageView roundedImage;
    @NonNull
    public final RoundedImageView mainImage;
    @NonNull
    public final RelativeLayout mainTitle;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    protected RoundedItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView roundedImage, RoundedImageView mainImage, RelativeLayout mainTitle, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.roundedImage = roundedImage;
        this.mainImage = mainImage;
        this.mainTitle = mainTitle;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
