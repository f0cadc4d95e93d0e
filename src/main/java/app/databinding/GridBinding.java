/*
 * Exposes a grid layout's empty-state image, its RecyclerView, a bottom bar and a count text as
 * public final fields. A subclass supplies the views to the protected constructor after the base
 * ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridBinding extends ViewDataBinding {

    public final ImageView emptyImage;
    public final RecyclerView gridList;
    public final LinearLayout bottomBar;
    public final TextView countText;


    /**
     * The four views are assigned in argument order only after super returns, so ViewDataBinding's
     * constructor cannot see them.
     */
    protected GridBinding(Object bindingComponent, View root, int viewId,
                         ImageView emptyImage, RecyclerView gridList,
                         LinearLayout bottomBar, TextView countText) {

        super(bindingComponent, root, viewId);

        this.emptyImage = emptyImage;
        this.gridList = gridList;
        this.bottomBar = bottomBar;
        this.countText = countText;
    }

}
