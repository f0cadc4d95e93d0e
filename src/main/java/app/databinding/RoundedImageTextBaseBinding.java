/*
 * Abstract binding base holding a RoundedImageView, a RelativeLayout named avatarContainer and a
 * title TextView as final public fields, which a subclass fills once through the constructor after
 * the ViewDataBinding super call.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedImageTextBaseBinding extends ViewDataBinding {

    // Array of layout and view objects for quick access later.
    public final RoundedImageView avatarImage;
    public final RelativeLayout avatarContainer;
    public final TextView titleText;

    /**
     * Arguments run image, container, then title; the imageView parameter ends up in avatarImage.
     */
    protected RoundedImageTextBaseBinding(Object comp, View root, int index, RoundedImageView imageView, RelativeLayout avatarContainer, TextView titleText) {
        super(comp, root, index);
        this.avatarImage = imageView;
        this.avatarContainer = avatarContainer;
        this.titleText = titleText;
    };

}
