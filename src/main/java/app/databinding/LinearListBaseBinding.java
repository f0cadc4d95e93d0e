/*
 * Holds six views of a titled list screen (an image, a linear layout, a list, a RelativeLayout and
 * two texts) as public final fields. A subclass resolves the views and passes them through the
 * protected constructor in this fixed order. This class only stores them and forwards the
 * component, root and observable field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views that the recycler_view_with_title_layout_imli_fragment layout hands to its subclass; the screens read them by these names.
 */
public abstract class LinearListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rootLayout3;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected LinearListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rootLayout3,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        // Fields are assigned after super, so each is set once. @NonNull is a contract only and is
        // not checked here.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.rootLayout3 = rootLayout3;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
