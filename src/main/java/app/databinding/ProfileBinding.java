/*
 * Exposes the views of a profile layout as public final fields, from the cover image and card to
 * the avatars, sections and count labels. ProfileBindingImpl casts 26 mapped slots to these types
 * and passes them in. The constructor stores each one once, and no code here reads or changes
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.caldalia.au.plugins.NameTextView;

public abstract class ProfileBinding extends ViewDataBinding {

    public final ImageView coverImage;
    public final CardView profileCard;
    public final MaterialButton followButton;
    /**
     * The three avatars come from slots 2, 5 and 10 in ProfileBindingImpl, so their numbering
     * follows field order, not slot order.
     */
    public final ShapeableImageView avatarOne;
    public final ShapeableImageView avatarTwo;
    public final ShapeableImageView avatarThree;
    /**
     * These seven section fields share one type: sectionSix is slot 1 and sectionOne is slot 18,
     * so a swap in either parameter list compiles but wires the wrong view.
     */
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionFive;
    public final LinearLayout sectionSix;
    public final LinearLayout sectionSeven;
    public final NestedScrollView scrollContainer;
    public final RelativeLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final RelativeLayout footerLayout;
    public final TextView nameLabel;
    public final TextView subNameLabel;
    /**
     * Typed as the app's NameTextView rather than TextView, so the cast in ProfileBindingImpl
     * throws ClassCastException if the layout declares another type at slot 6.
     */
    public final NameTextView displayName;
    public final TextView countLabelOne;
    public final TextView countLabelTwo;
    public final TextView countLabelThree;
    public final TextView countLabelFour;
    public final TextView countLabelFive;
    public final LinearLayout actionRow;

    /**
     * Binding is positional across 26 parameters, including a run of five TextView count labels;
     * any reorder here must be repeated in ProfileBindingImpl's super call.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage, CardView profileCard, MaterialButton followButton,
            ShapeableImageView avatarOne, ShapeableImageView avatarTwo,
            ShapeableImageView avatarThree, LinearLayout sectionOne, LinearLayout sectionTwo,
            LinearLayout sectionThree, LinearLayout sectionFour, LinearLayout sectionFive,
            LinearLayout sectionSix, LinearLayout sectionSeven, NestedScrollView scrollContainer,
            RelativeLayout headerLayout, RelativeLayout bodyLayout,
            RelativeLayout footerLayout, TextView nameLabel, TextView subNameLabel,
            NameTextView displayName, TextView countLabelOne, TextView countLabelTwo,
            TextView countLabelThree, TextView countLabelFour, TextView countLabelFive,
            LinearLayout actionRow) {
        // The local field count goes to ViewDataBinding first; ProfileBindingImpl passes 0 because
        // it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.profileCard = profileCard;
        this.followButton = followButton;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.scrollContainer = scrollContainer;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.nameLabel = nameLabel;
        this.subNameLabel = subNameLabel;
        this.displayName = displayName;
        this.countLabelOne = countLabelOne;
        this.countLabelTwo = countLabelTwo;
        this.countLabelThree = countLabelThree;
        this.countLabelFour = countLabelFour;
        this.countLabelFive = countLabelFive;
        this.actionRow = actionRow;
    }
}
