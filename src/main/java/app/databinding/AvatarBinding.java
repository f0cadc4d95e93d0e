/*
 * Holds final references to the rounded avatar image and its container layout; AvatarBindingImpl
 * casts them from mapped slots 1 and 2 and passes them to the constructor once.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    public final RoundedImageView avatarImage;
    public final RelativeLayout avatarContainer;

    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView avatarImage, RelativeLayout avatarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarContainer = avatarContainer;
    }
}
