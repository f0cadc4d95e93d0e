package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_more_by_category_result layout that its screens read.
 */
public abstract class ViewMoreByCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView titleText;

    protected ViewMoreByCategoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView posterImage,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.titleText = titleText;
    }
}
