/*
 * Declares the one view an avatar binding exposes; a concrete subclass finds the CircleImageView
 * in the inflated layout and hands it to the constructor, which stores it for good.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractAvatarBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;

    protected AbstractAvatarBinding(Object bindingComponent, View view, int i, CircleImageView circleImageView) {
        super(bindingComponent, view, i);
        this.avatarImage = circleImageView;
    }
}
