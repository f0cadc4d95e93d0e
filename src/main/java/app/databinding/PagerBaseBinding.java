/*
 * Holds a title, a subtitle and a DiscreteScrollView stored under the name recyclerView, set once
 * by a subclass through the protected constructor. subtitleText and titleText share a type, so
 * swapping those two arguments still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Views of the ullu_layout_title_with_discrete_scroll_view layout that its screens read.
 */
public abstract class PagerBaseBinding extends ViewDataBinding {
    /**
     * Typed as DiscreteScrollView, so code reading this field gets that class's API.
     */
    @NonNull
    public final DiscreteScrollView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected PagerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull DiscreteScrollView recyclerView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
