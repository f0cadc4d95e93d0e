package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Base for a card with a loader, an image and titles. Every field is final and set only in the
 * constructor.
 */
public abstract class ProgressCardBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBarLoader;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @Nullable
    public final TextView titleTextCopy;
    @NonNull
    public final RoundedImageView topImage;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout topTitle;
    @NonNull
    public final RelativeLayout topTitleCopy;

    /**
     * The parameters are positional and several share a type (four RelativeLayouts, two
     * TextViews). A swapped argument still compiles and binds the wrong view.
     */
    protected ProgressCardBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBarLoader, RelativeLayout rootLayout, TextView titleText, TextView titleTextCopy, RoundedImageView topImage, RelativeLayout topLayout, RelativeLayout topTitle, RelativeLayout topTitleCopy) {
        super(bindingComponent, root, localFieldCount);
        this.progressBarLoader = progressBarLoader;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.titleTextCopy = titleTextCopy;
        this.topImage = topImage;
        this.topLayout = topLayout;
        this.topTitle = topTitle;
        this.topTitleCopy = topTitleCopy;
    }

}
