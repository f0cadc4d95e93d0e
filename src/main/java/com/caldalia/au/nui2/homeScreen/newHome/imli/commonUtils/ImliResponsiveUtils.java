/*
 * Computes pixel sizes for home-screen cards from the screen width, so cards scale with the
 * device. Heights follow fixed ratios (1:1, 16:9, 3:2), and integer division drops any fraction.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli.commonUtils;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.caldalia.au.CommonUtils.AppUtils;

public class ImliResponsiveUtils {

    public static RelativeLayout.LayoutParams getSquareLayoutParams(Context context) {
        // Three squares span the width: for a 1080 px screen each side is 360.
        int layoutDimension = AppUtils.getScreenWidth(context) / 3;
        return new RelativeLayout.LayoutParams(layoutDimension, layoutDimension);
    }

    public static RelativeLayout.LayoutParams getImliSliderParams(Context context) {
        int layoutWidth = AppUtils.getScreenWidth(context);
        // A 24 dp inset is taken off before the 16:9 ratio is applied. If dpToPx(24) returned 72,
        // a 1080 px screen would give (1080 - 72) * 9 / 16 = 567.
        int layoutHeight = (layoutWidth - AppUtils.dpToPx(24)) * 9 / 16;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        return params;
    }

    public static FrameLayout.LayoutParams getImliSliderItemParams(Context context) {
        int layoutWidth = AppUtils.getScreenWidth(context);
        // Full-width 16:9 with no inset: 1080 * 9 / 16 = 9720 / 16 = 607, since the .5 is dropped.
        int layoutHeight = layoutWidth * 9 / 16;
        return new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
    }

    public static RelativeLayout.LayoutParams getImliPortraitLayoutParams(Context context) {
        int layoutWidth = AppUtils.getScreenWidth(context) / 3;
        // A third of the width at 2:3 portrait: 1080 / 3 = 360 wide, 360 * 3 / 2 = 540 tall.
        int layoutHeight = layoutWidth * 3 / 2;
        return new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
    }

    public static FrameLayout.LayoutParams landScapeLayoutParams(Context context) {
        int layoutWidth = AppUtils.getScreenWidth(context);
        int layoutHeight = layoutWidth * 9 / 16;
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
        return vlp;
    }
}
