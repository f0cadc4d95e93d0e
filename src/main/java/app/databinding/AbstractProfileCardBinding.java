/*
 * Holds the action button, photo and two text views of a profile card binding as public final
 * fields set once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;

public abstract class AbstractProfileCardBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final RoundedImageView photoImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * titleText and subtitleText share a type, so a subclass that swaps them still compiles, but
     * each field then refers to the other view.
     */
    protected AbstractProfileCardBinding(Object bindingComponent, View root, int i, MaterialButton actionButton, RoundedImageView photoImage, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, i);
        this.actionButton = actionButton;
        this.photoImage = photoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
