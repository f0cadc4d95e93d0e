/*
 * Abstract binding base holding a RoundedImageView as avatarImage and a RelativeLayout as final
 * public fields, set once from a subclass constructor after ViewDataBinding receives the
 * component, root and index.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedAvatarBaseBinding extends ViewDataBinding {

    // Array of layout and view objects for quick access later.
    public final RoundedImageView avatarImage;
    public final RelativeLayout rootLayout;

    protected RoundedAvatarBaseBinding(Object comp, View root, int index, RoundedImageView imageView, RelativeLayout rootLayout) {
        super(comp, root, index);
        this.avatarImage = imageView;
        this.rootLayout = rootLayout;
    };

}
