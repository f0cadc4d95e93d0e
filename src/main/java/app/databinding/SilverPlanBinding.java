/*
 * Holds a plan screen's action button, content RelativeLayout, features LinearLayout and a
 * RecyclerView as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the fragment_sliver_plan layout that its screens read.
 */
public abstract class SilverPlanBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout featuresLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * Each parameter has a different type, so a subclass that passes them out of order fails to
     * compile rather than mixing up fields. ViewDataBinding is initialised first with the binding
     * component, root and local field count.
     */
    protected SilverPlanBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton actionButton,
            @NonNull RelativeLayout contentLayout,
            @NonNull LinearLayout featuresLayout,
            @NonNull RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.featuresLayout = featuresLayout;
        this.listView = listView;
    }
}
