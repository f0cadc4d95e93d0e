/*
 * A ViewPager that handles paging touches only while enabled, and only for a press or a leftward
 * drag of more than 100 pixels from where the finger went down. Both touch overrides go through
 * detectSwipeToRight, which stores the down position in previousX.
 */
package com.caldalia.au.nui2.homeScreen.newHome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean enabled = true;
    private float previousX = 0;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * On ACTION_DOWN this saves x and returns true. Otherwise it returns true only if x has
     * dropped by more than 100 px. For a press at 300, a move to 150 gives diff -150 and returns
     * true, while a move to 450 gives 150 and returns false.
     */
    public boolean detectSwipeToRight(MotionEvent ev) {
        try {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                previousX = ev.getX();
                return true;
            }
            float diff = ev.getX() - previousX;
            return Math.abs(diff) > 100 && !(diff > 0);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.enabled && detectSwipeToRight(ev)) {
            if (super.onInterceptTouchEvent(ev)) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.enabled && detectSwipeToRight(ev)) {
            return super.onTouchEvent(ev);
        } else return false;
    }

    /**
     * With paging turned off, both touch overrides return false, so the pager neither intercepts
     * nor scrolls.
     */
    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
