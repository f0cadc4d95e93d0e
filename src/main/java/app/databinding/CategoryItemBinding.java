/*
 * Exposes the single title text of a tab bar item as a public final field, stored once by the
 * protected constructor after ViewDataBinding is set up; a subclass supplies the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_tabbar_flaunt_rec_view_layout layout that its screens read.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    protected CategoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
