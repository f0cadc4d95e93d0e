/*
 * Abstract holder for a list screen's container, a view named emptyView and a RecyclerView, which
 * the protected constructor stores in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding3 extends ViewDataBinding {

    public final LinearLayout listContainer;
    public final View emptyView;
    public final RecyclerView recyclerView;
    /**
     * listContainer is a LinearLayout and so also a View; passing it as emptyView would still
     * compile.
     */
    protected ListBaseBinding3(Object bindingComponent, View root,
        int localFieldCount, LinearLayout listContainer
        , View emptyView
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

}
