/*
 * Holds two image references, a plain ImageView and a rounded image view; a subclass passes them
 * once to the protected constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class ImageBaseBinding extends ViewDataBinding {

    // Bind views
    public final ImageView imageView;
    public final RoundedImageView roundedImage;

    /**
     * Argument order matters to subclasses: the plain image comes first and the rounded one
     * second.
     */
    protected ImageBaseBinding(Object component, View root, int localFields, ImageView imageView, RoundedImageView roundedImage) {
        super(component, root, localFields);

        this.imageView = imageView;
        this.roundedImage = roundedImage;
    }
}
