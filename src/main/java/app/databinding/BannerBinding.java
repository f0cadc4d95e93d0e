/*
 * Gives callers direct access to a banner layout's relative container and its SliderView. A
 * subclass passes both views to the protected constructor, which hands the component, root and
 * view id to ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public abstract class BannerBinding extends ViewDataBinding {

    public final RelativeLayout bannerContainer;
    public final SliderView imageSlider;


    protected BannerBinding(Object bindingComponent, View root, int viewId,
                            RelativeLayout bannerContainer, SliderView imageSlider) {

        super(bindingComponent, root, viewId);

        this.bannerContainer = bannerContainer;
        this.imageSlider = imageSlider;
    }

}
