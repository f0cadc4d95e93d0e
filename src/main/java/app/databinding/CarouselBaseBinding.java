/*
 * Exposes a titled carousel section's views (the DiscreteScrollView carousel, an image, subtitle
 * and title texts, and a view-more layout) as public final fields. A subclass finds them by id and
 * passes them to the protected constructor, which stores each once after ViewDataBinding is set
 * up. Screens then act on the fields.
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
 * Views of the discrete_scroll_view_with_title_flaunt_fragment layout that its screens read.
 */
public abstract class CarouselBaseBinding extends ViewDataBinding {
    /**
     * Kept as the library's DiscreteScrollView type, so callers get its carousel API without
     * casting.
     */
    @NonNull
    public final DiscreteScrollView carouselView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout viewMoreLayout;

    protected CarouselBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull DiscreteScrollView carouselView,
            @NonNull ImageView imageView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull RelativeLayout viewMoreLayout) {
        super(bindingComponent, root, localFieldCount);
        this.carouselView = carouselView;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.viewMoreLayout = viewMoreLayout;
    }
}
