/*
 * Holds the nine view references of a scrolling screen with an image slider: an image, four linear
 * layouts, a nested scroll view, a divider, a root RelativeLayout and the slider. A subclass
 * passes them once through the protected constructor, which stores them in public final fields and
 * forwards the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public abstract class SliderBaseBinding extends ViewDataBinding {

    // Bind views
    public final ImageView imageView;
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout footerLayout;
    public final NestedScrollView scrollView;

    public final View divider;

    /**
     * Root-named but public and passed in by the subclass, like the other views.
     */
    public final RelativeLayout rootLayout;

    public final SliderView sliderView;

    /**
     * The four LinearLayout parameters share a type, so their order (top, middle, bottom, footer)
     * is only kept by the subclass's casts.
     */
    protected SliderBaseBinding(Object component, View root, int localFields, ImageView imageView, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, LinearLayout footerLayout, NestedScrollView scrollView, View divider, RelativeLayout rootLayout, SliderView sliderView) {
        super(component, root, localFields);

        this.imageView = imageView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.sliderView = sliderView;
    }
}
