package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout_title_with_discrete_scroll_view layout that its screens read.
 */
public abstract class ItemPortraitSectionBinding extends ViewDataBinding {
    protected ItemPortraitSectionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
