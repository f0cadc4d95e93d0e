/*
 * Holds a styleable attribute array and the positions of four attributes within it. Each index
 * constant selects one entry of CircleImageView.
 */
package circleimage;

public abstract class CircleImageStyleable {

    public static final int[] CircleImageView;
    public static final int CircleImageView_civ_border_color;
    public static final int CircleImageView_civ_border_overlay;
    public static final int CircleImageView_civ_border_width;
    public static final int CircleImageView_civ_circle_background_color;

    static {
        CircleImageView_civ_border_color = 0;
        CircleImageView_civ_border_overlay = 1;
        CircleImageView_civ_border_width = 2;
        CircleImageView_civ_circle_background_color = 3;
        // The order of this array must stay in step with the index constants above.
        CircleImageView = new int[] { 2130968893, 2130968894, 2130968895, 2130968896 };
    }
}
