/*
 * Holds a header, body and footer row, a divider view and a recycler list for subclasses that find
 * the views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {

    /* Views */
    public final RecyclerView list;
    public final View divider;
    public final LinearLayout footer;
    public final LinearLayout header;
    public final LinearLayout body;

    /*Constructor*/
    protected ListContainerBinding(Object component, View root, int localeFieldCount, LinearLayout header, LinearLayout body, LinearLayout footer, View divider, RecyclerView list) {
            // Arguments run header, body, footer, divider, list, a different order from the fields
            // above.
            super(component, root, localeFieldCount);
            this.header = header;
            this.body = body;
            this.footer = footer;
            this.divider = divider;
            this.list = list;
    }

}
