package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Views that the adapter_trailer_and_extras_rec_view_layout layout hands to its subclass; the screens read them by these names.
 */
public abstract class ProfileImageCoreBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;

    protected ProfileImageCoreBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RoundedImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }
}
