/*
 * Holds the four views a carousel layout binding exposes as public final fields, set once by a
 * concrete subclass that finds them in the inflated view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class AbstractCarouselBinding extends ViewDataBinding {
    public final DiscreteScrollView carousel;
    public final TextView carouselTitle;
    public final TextView carouselSubtitle;
    public final RelativeLayout carouselContainer;

    /**
     * Parameter order differs from field declaration order, so a subclass must pass the container
     * first and the two texts last. The first three values go unchanged to ViewDataBinding.
     */
    protected AbstractCarouselBinding(Object bindingComponent, View root, int localFieldCount,
                                      RelativeLayout carouselContainer, DiscreteScrollView carousel, TextView carouselTitle,
                                      TextView carouselSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.carouselContainer = carouselContainer;
        this.carousel = carousel;
        this.carouselTitle = carouselTitle;
        this.carouselSubtitle = carouselSubtitle;
    }
}
