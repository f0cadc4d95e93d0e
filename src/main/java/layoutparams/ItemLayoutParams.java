package layoutparams;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

/**
 * Sizes of posters and list cells, computed from the screen width with the rules of the
 * first-commit *ResponsiveUtils classes (integer division drops fractions):
 * <ul>
 * <li>portrait: a third of the width, 2:3 (1080 px gives 360 x 540);</li>
 * <li>landscape: the width / 1.9, 16:9 (1080 px gives 568 x 319);</li>
 * <li>square and circle: a third of the width (360 x 360);</li>
 * <li>large posters: the width / 1.5 (720 px wide);</li>
 * <li>trending: a third of the width, 2:3 minus 20 px; centred zoom: the width / 1.4, 2:3 minus 20 px;</li>
 * <li>sliders: the full width, square or 16:9 of the width minus 24 dp.</li>
 * </ul>
 * Every method returns {@link RelativeLayout.LayoutParams}: the sized view sits directly in a
 * RelativeLayout.
 */
public final class ItemLayoutParams {

    private ItemLayoutParams() {
    }

    // ---------------------------------------------------------------- home rows (newHome adapters)

    public static RelativeLayout.LayoutParams portraitSmallParams(Context context) {
        return portraitOf(screenWidth(context) / 3);
    }

    public static RelativeLayout.LayoutParams landscapeSmallParams(Context context) {
        return landscapeOf((int) (screenWidth(context) / 1.9));
    }

    public static RelativeLayout.LayoutParams squareSmallParams(Context context) {
        return squareOf(screenWidth(context) / 3);
    }

    public static RelativeLayout.LayoutParams circleSmallParams(Context context) {
        return squareOf(screenWidth(context) / 3);
    }

    public static RelativeLayout.LayoutParams portraitNumberedParams(Context context) {
        return portraitSmallParams(context);
    }

    public static RelativeLayout.LayoutParams landscapeNumberedParams(Context context) {
        return landscapeSmallParams(context);
    }

    public static RelativeLayout.LayoutParams squareNumberedParams(Context context) {
        return squareSmallParams(context);
    }

    public static RelativeLayout.LayoutParams circleNumberedParams(Context context) {
        return circleSmallParams(context);
    }

    public static RelativeLayout.LayoutParams portraitLargeParams(Context context) {
        return portraitOf((int) (screenWidth(context) / 1.5));
    }

    public static RelativeLayout.LayoutParams landscapeLargeParams(Context context) {
        return landscapeOf((int) (screenWidth(context) / 1.2));
    }

    public static RelativeLayout.LayoutParams squareLargeParams(Context context) {
        return squareOf((int) (screenWidth(context) / 1.5));
    }

    public static RelativeLayout.LayoutParams circleLargeParams(Context context) {
        return squareOf((int) (screenWidth(context) / 1.5));
    }

    // ---------------------------------------------------------------- continue watching

    public static RelativeLayout.LayoutParams continueWatchingPortraitParams(Context context) {
        return portraitSmallParams(context);
    }

    public static RelativeLayout.LayoutParams continueWatchingLandscapeParams(Context context) {
        return landscapeSmallParams(context);
    }

    public static RelativeLayout.LayoutParams continueWatchingSquareParams(Context context) {
        return squareSmallParams(context);
    }

    public static RelativeLayout.LayoutParams continueWatchingCircleParams(Context context) {
        return circleSmallParams(context);
    }

    /** The whole continue-watching card: landscape width, height wraps poster and progress, 10 px apart. */
    public static RelativeLayout.LayoutParams continueWatchingHeaderParams(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) (screenWidth(context) / 1.9), RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 10;
        return params;
    }

    /** The poster inside a continue-watching card. */
    public static RelativeLayout.LayoutParams continueWatchingImageParams(Context context) {
        return landscapeSmallParams(context);
    }

    // ---------------------------------------------------------------- home rows (adapter/ classes)

    /** A landscape poster of a horizontal row. */
    public static RelativeLayout.LayoutParams getPosterLayoutParams(Context context) {
        return landscapeSmallParams(context);
    }

    public static RelativeLayout.LayoutParams circlePosterParams(Context context) {
        return squareOf(screenWidth(context) / 3);
    }

    /** The centred-zoom (popular) row: width / 1.4, 2:3 minus 20 px. */
    public static RelativeLayout.LayoutParams centeredZoomPosterParams(Context context) {
        int width = (int) (screenWidth(context) / 1.4);
        return new RelativeLayout.LayoutParams(width, width * 3 / 2 - 20);
    }

    /** Trending: a third of the width, 2:3 minus 20 px (360 x 520). */
    public static RelativeLayout.LayoutParams trendingLayoutParams(Context context) {
        int width = screenWidth(context) / 3;
        return new RelativeLayout.LayoutParams(width, width * 3 / 2 - 20);
    }

    /** Upcoming banners of the home row: width / 1.4, 16:9. */
    public static RelativeLayout.LayoutParams upcomingLayoutParams(Context context) {
        return landscapeOf((int) (screenWidth(context) / 1.4));
    }

    /** A slide of the top home slider: a full-width square. */
    public static RelativeLayout.LayoutParams sliderPosterParams(Context context) {
        int width = screenWidth(context);
        return new RelativeLayout.LayoutParams(width, width);
    }

    /** The top home slider: the full width, 20 dp taller than it is wide (room for the indicator). */
    public static RelativeLayout.LayoutParams getHomeSliderParams(Context context) {
        int width = screenWidth(context);
        return new RelativeLayout.LayoutParams(width, width + dpToPx(context, 20));
    }

    /** A landscape slider row: the full width, 16:9 of the width minus 24 dp. */
    public static RelativeLayout.LayoutParams getLandscapeSliderParams(Context context) {
        int width = screenWidth(context);
        return new RelativeLayout.LayoutParams(width, (width - dpToPx(context, 24)) * 9 / 16);
    }

    // ---------------------------------------------------------------- search

    public static RelativeLayout.LayoutParams portrait(Context context) {
        return portraitOf(screenWidth(context) / 3);
    }

    public static RelativeLayout.LayoutParams landscape(Context context) {
        return landscapeOf((int) (screenWidth(context) / 1.9));
    }

    /** A cell of the three-column result grid: a third of the width, 2:3. */
    public static RelativeLayout.LayoutParams nestedList(Context context) {
        return portraitOf(screenWidth(context) / 3);
    }

    /** The thumbnail of a result row: a third of the width, 16:9. */
    public static RelativeLayout.LayoutParams defaultItem(Context context) {
        return landscapeOf(screenWidth(context) / 3);
    }

    // ---------------------------------------------------------------- rentals

    public static RelativeLayout.LayoutParams forMostViewedPoster(Context context) {
        return portraitOf((int) (screenWidth(context) / 2.5));
    }

    public static RelativeLayout.LayoutParams forOtherRentPoster(Context context) {
        return portraitOf(screenWidth(context) / 3);
    }

    public static RelativeLayout.LayoutParams forRentSliderPoster(Context context) {
        return landscapeOf((int) (screenWidth(context) / 1.4));
    }

    // ---------------------------------------------------------------- title page and player

    /** An episode thumbnail of the title page's episode list: width / 2.5, 16:9. */
    public static RelativeLayout.LayoutParams getEpisodeLayoutParams(Context context) {
        return landscapeOf((int) (screenWidth(context) / 2.5));
    }

    public static RelativeLayout.LayoutParams getMoreLikeThisLayoutParams(Context context) {
        return portraitOf(screenWidth(context) / 3);
    }

    public static RelativeLayout.LayoutParams getTrailerLayoutParams(Context context) {
        return landscapeOf((int) (screenWidth(context) / 1.9));
    }

    /** The poster header of the title page: a full-width square. */
    public static RelativeLayout.LayoutParams getParams(Context context) {
        int width = screenWidth(context);
        return new RelativeLayout.LayoutParams(width, width);
    }

    /**
     * An episode thumbnail of the player's episode list: a quarter of the width in landscape
     * (the list runs across), width / 2.5 in portrait (the list runs down); 16:9.
     */
    public static RelativeLayout.LayoutParams getLayoutParams(Context context, int orientation) {
        int width = orientation == Configuration.ORIENTATION_LANDSCAPE
                ? screenWidth(context) / 4
                : (int) (screenWidth(context) / 2.5);
        return landscapeOf(width);
    }

    // ---------------------------------------------------------------- vertical lists

    /** The poster of a list row (downloads, watch history, watch list, upcoming): a third of the width, 16:9. */
    public static RelativeLayout.LayoutParams create(Context context) {
        return landscapeOf(screenWidth(context) / 3);
    }

    // ---------------------------------------------------------------- rules

    private static RelativeLayout.LayoutParams portraitOf(int width) {
        return new RelativeLayout.LayoutParams(width, width * 3 / 2);
    }

    private static RelativeLayout.LayoutParams landscapeOf(int width) {
        return new RelativeLayout.LayoutParams(width, width * 9 / 16);
    }

    private static RelativeLayout.LayoutParams squareOf(int width) {
        return new RelativeLayout.LayoutParams(width, width);
    }

    private static int screenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    private static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
