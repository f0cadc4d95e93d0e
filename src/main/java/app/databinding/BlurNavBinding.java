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
 * Base for a navigation panel. Every field is non-null, including rootLayout, which the concrete
 * class fills from the inflated root.
 */
public abstract class BlurNavBinding extends ViewDataBinding {

    @NonNull
    public final BlurView blurBg;
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutContentResize;
    @NonNull
    public final LinearLayout layoutDrawerRoot;
    @NonNull
    public final NestedScrollView navigationListScroll;
    @NonNull
    public final View navigationSeparator;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * rootLayout is the last parameter here, and four LinearLayout parameters sit side by side. An
     * ordering mistake among them compiles without error.
     */
    protected BlurNavBinding(Object bindingComponent, View root, int localFieldCount, BlurView blurBg, ImageView imageHeader, LinearLayout layoutBottom, LinearLayout layoutContent, LinearLayout layoutContentResize, LinearLayout layoutDrawerRoot, NestedScrollView navigationListScroll, View navigationSeparator, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.blurBg = blurBg;
        this.imageHeader = imageHeader;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutContentResize = layoutContentResize;
        this.layoutDrawerRoot = layoutDrawerRoot;
        this.navigationListScroll = navigationListScroll;
        this.navigationSeparator = navigationSeparator;
        this.rootLayout = rootLayout;
    }
}
