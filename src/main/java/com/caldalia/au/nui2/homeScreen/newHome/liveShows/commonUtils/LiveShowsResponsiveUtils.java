/*
 * Builds RelativeLayout size parameters from the screen width so that live-show cards and sliders
 * scale with the display. Every result uses integer arithmetic, so any fraction of a pixel is
 * dropped.
 */
package com.caldalia.au.nui2.homeScreen.newHome.liveShows.commonUtils;

import android.content.Context;
import android.widget.RelativeLayout;

import com.caldalia.au.CommonUtils.AppUtils;

public class LiveShowsResponsiveUtils {
    /*Responsive Layouts*/
    public static RelativeLayout.LayoutParams getLiveShowsPortraitLayoutParams(Context context) {
        int width = AppUtils.getScreenWidth(context) / 3;
        // Gives a portrait 2:3 card a third of the screen wide: a 1080 px screen gives 360 by 540.
        int height = (width * 3) / 2;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams  getLiveShowsSliderParentParams(Context context) {
        int width = AppUtils.getScreenWidth(context);
        // The slider is full width and 20 dp taller than it is wide.
        int height = width+AppUtils.dpToPx(20);
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams getSquareLayoutParams(Context context) {
        int width = AppUtils.getScreenWidth(context) / 3;
        // The square side is a third of the screen, so 1080 px gives 360 by 360.
        return new RelativeLayout.LayoutParams(width, width);
    }
    public static RelativeLayout.LayoutParams getSquareSliderParams(Context context) {
        int width = AppUtils.getScreenWidth(context);
        // Computes a 16:9 height from the width less 24 dp. If that inset is 72 px on a 1080 px
        // screen, the height is 1008*9/16 = 567.
        int height = (width - AppUtils.dpToPx(24)) * 9 / 16;
        return new RelativeLayout.LayoutParams(width, height);
    }
}
