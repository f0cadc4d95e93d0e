/*
 * Holds a rounded image and a RelativeLayout in public final fields, filled once by a subclass
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedImageBaseBinding2 extends ViewDataBinding {

    // Bind views
    public final RoundedImageView roundedImage;
    /**
     * Public root-named field; a subclass that declares its own rootLayout hides this one inside
     * that subclass.
     */
    public final RelativeLayout rootLayout;

    protected RoundedImageBaseBinding2(Object component, View root, int localFields, RoundedImageView roundedImage, RelativeLayout rootLayout) {
        super(component, root, localFields);

        this.roundedImage = roundedImage;
        this.rootLayout = rootLayout;
    }
}
