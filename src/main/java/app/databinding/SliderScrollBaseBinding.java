/*
 * Abstract holder for a scrolling layout with an image slider, banner areas and several section
 * containers, twelve views in all. A subclass passes the views to the protected constructor, which
 * stores each one in a public final field, and callers then reach the views through those fields.
 * No variables or listeners are declared at this level.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public abstract class SliderScrollBaseBinding extends ViewDataBinding {

    public final ImageView bannerImage;
    public final LinearLayout categoriesContainer;
    public final LinearLayout continueWatchingContainer;
    public final LinearLayout upcomingContainer;
    public final LinearLayout loadingView;
    public final LinearLayout secondAdaptiveBannerContainer;
    public final NestedScrollView scrollView;
    /**
     * Typed as a plain View, so any kind of view can fill it, and a LinearLayout passed here by
     * mistake would still compile.
     */
    public final View sliderContainer;
    public final LinearLayout sectionTwo;
    public final SliderView sliderView;
    public final RelativeLayout bannerContainer;
    public final LinearLayout firstAdaptiveBannerContainer;
    /**
     * The seven section layouts share a type and are passed in order, one to seven. A swap
     * compiles but binds the wrong section. sliderView comes last, after bannerContainer.
     */
    protected SliderScrollBaseBinding(Object bindingComponent, View root,
        int localFieldCount, ImageView bannerImage
        , LinearLayout firstAdaptiveBannerContainer
        , LinearLayout sectionTwo
        , LinearLayout categoriesContainer
        , LinearLayout upcomingContainer
        , LinearLayout continueWatchingContainer
        , LinearLayout loadingView
        , LinearLayout secondAdaptiveBannerContainer
        , NestedScrollView scrollView
        , View sliderContainer
        , RelativeLayout bannerContainer
        , SliderView sliderView
    ) {
        // The base class must be initialised before any field is assigned. The order of the
        // assignments below does not matter, since each final field is set exactly once.
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.categoriesContainer = categoriesContainer;
        this.continueWatchingContainer = continueWatchingContainer;
        this.upcomingContainer = upcomingContainer;
        this.loadingView = loadingView;
        this.secondAdaptiveBannerContainer = secondAdaptiveBannerContainer;
        this.scrollView = scrollView;
        this.sliderContainer = sliderContainer;
        this.sectionTwo = sectionTwo;
        this.bannerContainer = bannerContainer;
        this.firstAdaptiveBannerContainer = firstAdaptiveBannerContainer;
        this.sliderView = sliderView;
    }

}
