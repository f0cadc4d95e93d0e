package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * Base for a scrolling screen with a banner, an image slider and seven section layouts. The number
 * of binding slots is decided by the subclass.
 */
public abstract class SliderScrollBaseBinding extends ViewDataBinding {

    public final ImageView bannerImage;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionFive;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionSix;
    public final LinearLayout sectionSeven;
    public final NestedScrollView scrollView;
    public final View separator;
    public final LinearLayout sectionTwo;
    public final SliderView imageSlider;
    public final RelativeLayout footerLayout;
    public final LinearLayout sectionOne;
    /**
     * The seven section layouts share a type and are passed in order, one to seven. A swap
     * compiles but binds the wrong section. imageSlider comes last, after footerLayout.
     */
    protected SliderScrollBaseBinding(Object bindingComponent, View root,
        int localFieldCount, ImageView bannerImage
        , LinearLayout sectionOne
        , LinearLayout sectionTwo
        , LinearLayout sectionThree
        , LinearLayout sectionFour
        , LinearLayout sectionFive
        , LinearLayout sectionSix
        , LinearLayout sectionSeven
        , NestedScrollView scrollView
        , View separator
        , RelativeLayout footerLayout
        , SliderView imageSlider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.sectionThree = sectionThree;
        this.sectionFive = sectionFive;
        this.sectionFour = sectionFour;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.scrollView = scrollView;
        this.separator = separator;
        this.sectionTwo = sectionTwo;
        this.footerLayout = footerLayout;
        this.sectionOne = sectionOne;
        this.imageSlider = imageSlider;
    }

}
