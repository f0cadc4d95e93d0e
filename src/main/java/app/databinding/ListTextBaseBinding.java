/*
 * Abstract binding base exposing a root RelativeLayout, a RecyclerView and title and subtitle
 * TextViews as final public fields, assigned once from a subclass constructor after
 * ViewDataBinding receives the component, root and index.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTextBaseBinding extends ViewDataBinding {

    // Array of layout and view objects for quick access later.
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Any argument may be null; each field keeps exactly what the subclass passes.
     */
    protected ListTextBaseBinding(Object comp, View root, int index, RelativeLayout rootLayout, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(comp, root, index);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    };

}
