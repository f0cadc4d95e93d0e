/*
 * Holds ten views of a screen: a blur layer, a background image, several content containers, an
 * empty view, a scroll view, a divider and a loading view. Callers reach each one through a typed
 * field instead of a lookup. A subclass finds the views and passes them in constructor order. This
 * class only stores them, and localFieldCount goes unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import eightbitlab.com.blurview.BlurView;

/**
 * Views that the fragment_atrangii layout hands to its subclass; the screens read them by these names.
 */
public abstract class BlurBaseBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LinearLayout categoriesContainer;

    @NonNull
    public final LinearLayout continueWatchingContainer;

    @NonNull
    public final LinearLayout sliderContainer;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The parameters put rootLayout before loadingView, while the fields list them the other way
     * round. A subclass must follow this parameter list, not the field order; each assignment
     * below goes by name.
     */
    protected BlurBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull BlurView blurView,
            @NonNull ImageView backgroundImage,
            @NonNull LinearLayout categoriesContainer,
            @NonNull LinearLayout continueWatchingContainer,
            @NonNull LinearLayout sliderContainer,
            @NonNull LinearLayout emptyView,
            @NonNull NestedScrollView scrollView,
            @NonNull View divider,
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.blurView = blurView;
        this.backgroundImage = backgroundImage;
        this.categoriesContainer = categoriesContainer;
        this.continueWatchingContainer = continueWatchingContainer;
        this.sliderContainer = sliderContainer;
        this.emptyView = emptyView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
    }
}
