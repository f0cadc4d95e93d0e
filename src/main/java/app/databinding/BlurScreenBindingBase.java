/*
 * Holds final references to the views of a screen with a blurred layer: a BlurView, a background
 * image, four linear sections, a scroll view, a divider and a header container. The constructor
 * stores the views a subclass passes in and forwards the binding component, root and field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

public abstract class BlurScreenBindingBase extends ViewDataBinding {

    // views

    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * The four LinearLayout arguments are taken as top, middle, bottom and actions in that order,
     * which differs from the order the fields are declared in. A swapped argument still compiles.
     */
    protected BlurScreenBindingBase(Object bindingComponent, View root, int localFieldCount
            , BlurView blurView
            , ImageView backgroundImage
            , LinearLayout topLayout
            , LinearLayout middleLayout
            , LinearLayout bottomLayout
            , LinearLayout actionsLayout
            , NestedScrollView scrollView
            , View divider
            , RelativeLayout headerContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.blurView = blurView;
        this.backgroundImage = backgroundImage;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.actionsLayout = actionsLayout;
        this.scrollView = scrollView;
        this.divider = divider;
        this.headerContainer = headerContainer;
    }
}
