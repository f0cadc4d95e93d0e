/*
 * Builds RelativeLayout params for home-screen cards, sized from the current screen width so the
 * cards scale with the device. Each method is stateless and returns new params on every call.
 * Integer arithmetic truncates each result.
 */
package com.caldalia.au.nui2.homeScreen.newHome.atrangii.commonUtils;

import android.content.Context;
import android.widget.RelativeLayout;

import com.caldalia.au.CommonUtils.AppUtils;

public class AtrangiiResponsiveUtils {
    public static RelativeLayout.LayoutParams getHomeSliderParentParams(final Context context) {
        int width = AppUtils.getScreenWidth(context);
        // The parent is 20 dp taller than the square slider, converted to pixels before it is
        // added.
        int height = width + AppUtils.dpToPx(20);
        return new RelativeLayout.LayoutParams(width,height);
    }

    public static RelativeLayout.LayoutParams getHomeSliderParams(final Context context) {
        int width = AppUtils.getScreenWidth(context);
        int height = width ;
        return new RelativeLayout.LayoutParams(width,height);
    }

    public static RelativeLayout.LayoutParams getLayoutParamsForPopularPopAdapter(final Context context) {
        // Uses a 2:3 portrait shape, less 20 px. For example, 1080 / 1.4 = 771.43, which truncates
        // to 771, and 771 * 3 / 2 - 20 = 1136.
        int width = (int) (AppUtils.getScreenWidth(context)/1.4);
        int height = width*3/2-20;
        return new RelativeLayout.LayoutParams(width,height);
    }
    public static RelativeLayout.LayoutParams getContinuelLayoutParams(final Context context) {
        int width = (int) (AppUtils.getScreenWidth(context)/1.9);
        int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,height);
        // This margin is 10 raw pixels, not dp.
        lp.rightMargin = 10;
        return lp;
    }

    public static RelativeLayout.LayoutParams getHomeCircleUILayoutParams(final Context context){
        // Makes a square a third of the screen wide. For a 1080 px screen this gives 360 x 360.
        int widthHeight = AppUtils.getScreenWidth(context)/3;
        return new RelativeLayout.LayoutParams(widthHeight,widthHeight);
    }

    public static RelativeLayout.LayoutParams getHomeTrendingLayoutParams(final Context context){
        int width = AppUtils.getScreenWidth(context)/3;
        // For a 1080 px screen the width is 360, so the height is 540 - 20 = 520.
        int height = (width*3/2)-20;
        return new RelativeLayout.LayoutParams(width,height);
    }

    public static RelativeLayout.LayoutParams getLandscapeSmallLayoutParams(final Context context){
        int width = (int) (AppUtils.getScreenWidth(context)/1.9);
        // Uses a 16:9 shape. For a 1080 px screen the width is 568, so the height is 568 * 9 / 16
        // = 319 after truncation.
        int height = width*9/16;
        return new RelativeLayout.LayoutParams(width,height);
    }

    public static RelativeLayout.LayoutParams getHomePortraitSmallLayoutParams(final Context context){
        int width = AppUtils.getScreenWidth(context)/3;
        // Uses the same 2:3 shape as the trending card but without the 20 px cut. For a 1080 px
        // screen this gives 360 x 540.
        int height = width*3/2;
        return new RelativeLayout.LayoutParams(width,height);
    }
}
