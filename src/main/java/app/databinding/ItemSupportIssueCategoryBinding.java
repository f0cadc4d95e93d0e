/*
 * Keeps the icon and title of a support-issue category row as final fields, set once from views a
 * subclass has already cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_support_issue_category layout that its screens read.
 */
public abstract class ItemSupportIssueCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount goes to the framework unchanged, and the two views follow in icon-then-title
     * order.
     */
    protected ItemSupportIssueCategoryBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
