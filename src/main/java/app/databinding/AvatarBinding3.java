/*
 * Exposes the single rounded image view of an avatar layout as a public final field. A subclass
 * sets it once through the protected constructor, after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class AvatarBinding3 extends ViewDataBinding {

    public final RoundedImageView avatarImage;

    protected AvatarBinding3(Object bindingComponent, View root, int viewId,
                             RoundedImageView avatarImage) {
        super(bindingComponent, root, viewId);
        this.avatarImage = avatarImage;
    }

}
