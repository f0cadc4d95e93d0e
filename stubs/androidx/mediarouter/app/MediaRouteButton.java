/*
 * Stand-in for androidx.mediarouter (not served here): the cast button as a plain view that draws
 * its remote indicator drawable centred. No route can be chosen here, so a click does nothing
 * beyond the view's own click listener.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MediaRouteButton extends View {

    @Nullable private Drawable remoteIndicator;

    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaRouteButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRemoteIndicatorDrawable(@Nullable Drawable drawable) {
        if (remoteIndicator != null) {
            remoteIndicator.setCallback(null);
        }
        remoteIndicator = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == remoteIndicator || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (remoteIndicator == null) {
            return;
        }
        int width = Math.max(0, remoteIndicator.getIntrinsicWidth());
        int height = Math.max(0, remoteIndicator.getIntrinsicHeight());
        if (width == 0 || height == 0) {
            width = getWidth();
            height = getHeight();
        }
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        remoteIndicator.setBounds(left, top, left + width, top + height);
        remoteIndicator.draw(canvas);
    }
}
