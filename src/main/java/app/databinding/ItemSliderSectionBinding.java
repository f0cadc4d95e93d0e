/*
 * Holds the slider, title and view-more button of a landscape slider section as final fields. They
 * are assigned once, when a subclass hands over the views it found in the inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.SliderView;

/**
 * Views of the layout_landscape_slider_view layout that its screens read.
 */
public abstract class ItemSliderSectionBinding extends ViewDataBinding {
    @NonNull
    public final SliderView sliderView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton viewMoreButton;

    /**
     * A subclass must cast its slots in the parameter order: slider, then title, then button.
     */
    protected ItemSliderSectionBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull SliderView sliderView,
            @NonNull TextView titleText,
            @NonNull MaterialButton viewMoreButton) {
        super(bindingComponent, root, localFieldCount);
        this.sliderView = sliderView;
        this.titleText = titleText;
        this.viewMoreButton = viewMoreButton;
    }
}
