/*
 * Holds a list layout's empty-state container, its RecyclerView and header and footer texts as
 * public final fields. A subclass passes them through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {

    public final RelativeLayout emptyLayout;
    public final RecyclerView itemList;
    public final TextView headerText;
    public final TextView footerText;


    /**
     * headerText and footerText share a type, so swapping those two arguments compiles but
     * exchanges the fields.
     */
    protected ListBinding2(Object bindingComponent, View root, int viewId,
                          RelativeLayout emptyLayout, RecyclerView itemList,
                          TextView headerText, TextView footerText) {

        super(bindingComponent, root, viewId);

        this.emptyLayout = emptyLayout;
        this.itemList = itemList;
        this.headerText = headerText;
        this.footerText = footerText;
    }

}
