/*
 * Exposes a MyAppBar and a RecyclerView as final fields. A concrete subclass sets them once
 * through the protected constructor, which hands the binding component, root and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.plugins.MyAppBar;

/**
 * Views of the fragment_support_issue_category layout that its screens read.
 */
public abstract class AppBarListBaseBinding extends ViewDataBinding {
    @NonNull
    public final MyAppBar appBar;

    @NonNull
    public final RecyclerView recyclerView;

    protected AppBarListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MyAppBar appBar,
            @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }
}
