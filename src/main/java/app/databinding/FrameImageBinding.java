/*
 * Holds final references to a frame container and the image inside it; FrameImageBindingImpl casts
 * them from mapped slots 1 and 2 and passes them here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final ImageView frameImage;

    protected FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer, ImageView frameImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.frameImage = frameImage;
    }
}
