/*
 * Derives view sizes from AppUtils.getScreenWidth so cards scale with the screen. Portrait and
 * slider sizes keep a 2:3 width-to-height shape, square uses one third of the width on both sides,
 * and the slider parent takes full width plus 20 dp. Integer division truncates each result to
 * whole pixels.
 */
package com.caldalia.au.nui2.homeScreen.newHome.flaunt.commonUtils;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldalia.au.CommonUtils.AppUtils;

public class FlauntResponsiveUtils {

    public static RelativeLayout.LayoutParams getFlauntPortraitLayoutParams(Context context) {
        // One third of the width, height half again as large: 1080 px gives 360 by 540.
        int screenWidth = AppUtils.getScreenWidth(context) / 3;
        int screenHeight = screenWidth * 3 / 2;
        return new RelativeLayout.LayoutParams(screenWidth, screenHeight);
    }

    public static RelativeLayout.LayoutParams getSquareLayoutParams(Context context) {
        // One third of the width on both sides: 1080 px gives 360 by 360.
        int screenWidth = AppUtils.getScreenWidth(context) / 3;
        int screenHeight = screenWidth;
        return new RelativeLayout.LayoutParams(screenWidth, screenHeight);
    }

    public static RelativeLayout.LayoutParams getFlauntSliderParams(Context context) {
        // Division by 1.5 is done in floating point then truncated: 1080 px gives 720 wide and
        // 1080 tall.
        int screenWidth = (int) (AppUtils.getScreenWidth(context) / 1.5);
        int screenHeight = screenWidth * 3 / 2;
        return new RelativeLayout.LayoutParams(screenWidth, screenHeight);
    }

    /**
     * Same sizes as getFlauntSliderParams but as LinearLayout params, which the slider card view
     * holder applies.
     */
    public static LinearLayout.LayoutParams getFlauntSliderParamsItem(Context context) {
        int screenWidth = (int) (AppUtils.getScreenWidth(context) / 1.5);
        int screenHeight = screenWidth * 3 / 2;
        return new LinearLayout.LayoutParams(screenWidth, screenHeight);
    }

    public static RelativeLayout.LayoutParams getFlauntSliderParentParams(Context context) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // 20 dp is converted to pixels first, so the extra height depends on screen density.
        int screenHeight = screenWidth + AppUtils.dpToPx(20);
        return new RelativeLayout.LayoutParams(screenWidth, screenHeight);
    }

}
