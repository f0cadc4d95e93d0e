/*
 * Holds the next button and ViewPager2 of the onboarding screens layout as final fields that a
 * subclass sets once through the protected constructor. The views are assigned only after the
 * ViewDataBinding base is built. localFieldCount goes to that base unchanged, and the subclass
 * shown passes 0 because it observes no fields.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the activity_on_boarding_screens layout that its screens read.
 */
public abstract class OnBoardingScreensActivityBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final ViewPager2 viewPager;

    protected OnBoardingScreensActivityBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton nextButton,
            @NonNull ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }
}
