/*
 * Holds a header TextView and a RecyclerView as public final fields, which a subclass supplies.
 * The protected constructor sets them once, after ViewDataBinding is initialised with the binding
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the layout_search_title_with_recview_default layout that its screens read.
 */
public abstract class SearchHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;

    @NonNull
    public final RecyclerView recyclerView;

    protected SearchHeaderItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView headerText,
            @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.recyclerView = recyclerView;
    }
}
