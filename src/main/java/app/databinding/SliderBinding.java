/*
 * Holds final references to a slider container and the image slider inside it; SliderBindingImpl
 * passes the root, slot 0, as sliderContainer and slot 1 as imageSlider.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public abstract class SliderBinding extends ViewDataBinding {

    public final RelativeLayout sliderContainer;
    public final SliderView imageSlider;

    protected SliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout sliderContainer, SliderView imageSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sliderContainer = sliderContainer;
        this.imageSlider = imageSlider;
    }
}
