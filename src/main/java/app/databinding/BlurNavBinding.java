package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Base for a navigation panel. Every field is non-null, including contentLayout, which the concrete
 * class fills from the inflated root.
 */
public abstract class BlurNavBinding extends ViewDataBinding {

    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View separatorView;
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * contentLayout is the last parameter here, and four LinearLayout parameters sit side by side. An
     * ordering mistake among them compiles without error.
     */
    protected BlurNavBinding(Object bindingComponent, View root, int localFieldCount, BlurView blurView, ImageView imageView, LinearLayout bottomLayout, LinearLayout middleLayout, LinearLayout topLayout, LinearLayout footerLayout, NestedScrollView scrollView, View separatorView, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.blurView = blurView;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.topLayout = topLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.separatorView = separatorView;
        this.contentLayout = contentLayout;
    }
}
