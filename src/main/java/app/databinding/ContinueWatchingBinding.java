/*
 * Holds direct references to eleven views of a titled horizontal-scroll section: two
 * DiscreteScrollViews, two RecyclerViews, a SliderView, four TextViews, a plain View and a
 * MaterialButton. A concrete subclass finds these views in the inflated layout and passes them to
 * the protected constructor, which stores each one in a public final field. Screens then read the
 * fields instead of searching the view tree by id, and the references stay fixed for the binding's
 * lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.SliderView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Views of the layout_title_with_horizontal_scroll_view layout that its screens read.
 */
public abstract class ContinueWatchingBinding extends ViewDataBinding {
    @NonNull
    public final DiscreteScrollView discreteScrollView;

    @NonNull
    public final RecyclerView posterList;

    @NonNull
    public final DiscreteScrollView posterScroller;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final SliderView slider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View viewMore;

    @NonNull
    public final MaterialButton viewMoreButton;

    /**
     * Arguments are positional, and posterList and recyclerView share a type, as do
     * discreteScrollView and posterScroller. Swapping either pair still compiles but wires the
     * wrong view to the field.
     */
    protected ContinueWatchingBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull DiscreteScrollView discreteScrollView,
            @NonNull RecyclerView posterList,
            @NonNull DiscreteScrollView posterScroller,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView sectionTitle,
            @NonNull SliderView slider,
            @NonNull TextView subtitleText,
            @NonNull TextView title,
            @NonNull TextView titleText,
            @NonNull View viewMore,
            @NonNull MaterialButton viewMoreButton) {
        super(bindingComponent, root, localFieldCount);
        this.discreteScrollView = discreteScrollView;
        this.posterList = posterList;
        this.posterScroller = posterScroller;
        this.recyclerView = recyclerView;
        this.sectionTitle = sectionTitle;
        this.slider = slider;
        this.subtitleText = subtitleText;
        this.title = title;
        this.titleText = titleText;
        this.viewMore = viewMore;
        this.viewMoreButton = viewMoreButton;
    }
}
