/*
 * Holds the single scroll view of its layout as a public final field, set once by a subclass
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Views of the flaunt_slider_view layout that its screens read.
 */
public abstract class SliderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final DiscreteScrollView sliderView;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields it
     * tracks.
     */
    protected SliderLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull DiscreteScrollView sliderView) {
        super(bindingComponent, root, localFieldCount);
        this.sliderView = sliderView;
    }
}
