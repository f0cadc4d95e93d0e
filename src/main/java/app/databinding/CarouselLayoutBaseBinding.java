/*
 * Holds the views of another titled carousel section (an image, a RelativeLayout, the
 * DiscreteScrollView, and subtitle and title texts) as public final fields. The protected
 * constructor hands setup to ViewDataBinding, then stores each view once in parameter order, which
 * a subclass must match. Screens use the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Views of the discrete_scroll_view_with_title_imli_fragment layout that its screens read.
 */
public abstract class CarouselLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * Typed as RelativeLayout, so callers get RelativeLayout methods and layout params without
     * casting.
     */
    @NonNull
    public final RelativeLayout linearLayout;

    @NonNull
    public final DiscreteScrollView scrollView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected CarouselLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout linearLayout,
            @NonNull DiscreteScrollView scrollView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
