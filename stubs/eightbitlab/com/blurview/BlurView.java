/*
 * Stand-in for eightbitlab BlurView (not served here): a plain FrameLayout that keeps the blur
 * settings it is given (the view to blur, the frame-clear drawable, the radius) and draws its
 * children unblurred, since no blur can be rendered here.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private ViewGroup blurredRoot;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurView setupWith(ViewGroup rootView) {
        blurredRoot = rootView;
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }
}
