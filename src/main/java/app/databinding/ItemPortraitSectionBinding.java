/*
 * Holds the three views of a titled portrait section as final fields: a discrete horizontal
 * scroller, its title and a view-more button. They are set once from views a subclass has mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Views of the layout_title_with_discrete_scroll_view layout that its screens read.
 */
public abstract class ItemPortraitSectionBinding extends ViewDataBinding {
    @NonNull
    public final DiscreteScrollView discreteScrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton viewMoreButton;

    /**
     * Each view has a distinct type, so passing them out of order fails to compile rather than
     * binding the wrong view.
     */
    protected ItemPortraitSectionBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull DiscreteScrollView discreteScrollView,
            @NonNull TextView titleText,
            @NonNull MaterialButton viewMoreButton) {
        super(bindingComponent, root, localFieldCount);
        this.discreteScrollView = discreteScrollView;
        this.titleText = titleText;
        this.viewMoreButton = viewMoreButton;
    }
}
