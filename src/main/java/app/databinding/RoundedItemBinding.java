package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedItemBinding extends ViewDataBinding {

    @Nullable
    public final ImageView favoriteImage;
    @NonNull
    public final RoundedImageView mainImage;
    @NonNull
    public final RelativeLayout mainTitle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleTextCopy;

    /**
     * Both titles are TextViews, so subclasses must keep their order.
     */
    protected RoundedItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView favoriteImage, RoundedImageView mainImage, RelativeLayout mainTitle, TextView titleText, TextView titleTextCopy) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteImage = favoriteImage;
        this.mainImage = mainImage;
        this.mainTitle = mainTitle;
        this.titleText = titleText;
        this.titleTextCopy = titleTextCopy;
    }
}
