/*
 * Keeps a SliderView from the autoimageslider library plus subtitle and title TextViews as public
 * final fields, which a concrete subclass locates. The protected constructor assigns them once,
 * after ViewDataBinding is set up with the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.smarteist.autoimageslider.SliderView;

/**
 * Views of the ullu_layout_landscape_slider_view layout that its screens read.
 */
public abstract class SectionSliderBinding extends ViewDataBinding {
    @NonNull
    public final SliderView sliderView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected SectionSliderBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull SliderView sliderView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.sliderView = sliderView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
