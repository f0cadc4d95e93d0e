/*
 * Holds a RecyclerView, a root RelativeLayout and a title TextView; a subclass passes them once to
 * the protected constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBaseBinding extends ViewDataBinding {

    // Bind views
    public final RecyclerView recyclerView;
    /**
     * Unlike the other concrete bindings shown, here the root layout is a public base field filled
     * by the subclass.
     */
    public final RelativeLayout rootLayout;
    public final TextView titleView;

    protected RecyclerHeaderBaseBinding(Object component, View root, int localFields, RecyclerView recyclerView, RelativeLayout rootLayout, TextView titleView) {
        super(component, root, localFields);

        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
