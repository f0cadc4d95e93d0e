/*
 * Holds the two views a home-screen type row exposes as final public fields, set once by a
 * subclass constructor that finds them in the inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_home_screen_types layout that its screens read.
 */
public abstract class HomeScreenTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final TextView titleView;

    /**
     * The subclass passes the views already cast, and localFieldCount goes straight to the
     * framework.
     */
    protected HomeScreenTypeItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RelativeLayout contentView,
            @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.titleView = titleView;
    }
}
