/*
 * Collects the views of a detail screen layout into public final fields. The views are cover and
 * logo images, a follow button, a card, two shapeable images, an info layout, a nested scroll
 * container, top and bottom relative layouts, a NameTextView and two text views. Nothing here
 * inflates or searches for views. A subclass passes them, already located, to the protected
 * constructor. The constructor first lets ViewDataBinding record the component, root and view id,
 * then assigns each field once.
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

public abstract class DetailScreenBinding2 extends ViewDataBinding {

    public final ImageView coverImage;
    public final ImageView logoImage;
    public final MaterialButton followButton;
    public final CardView profileCard;
    public final ShapeableImageView profileAvatar;
    public final ShapeableImageView bannerImage;
    public final LinearLayout infoLayout;
    public final NestedScrollView scrollContainer;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final NameTextView nameText;
    public final TextView bioText;
    public final TextView statusText;


    /**
     * Thirteen view arguments follow the three base ones. Several of them share a type: two
     * ImageViews, two ShapeableImageViews, two RelativeLayouts and two TextViews. A subclass that
     * swaps two same-typed arguments still compiles, but binds those fields to the wrong views.
     */
    protected DetailScreenBinding2(Object bindingComponent, View root, int viewId,
                                   ImageView coverImage, ImageView logoImage,
                                   MaterialButton followButton, CardView profileCard,
                                   ShapeableImageView profileAvatar, ShapeableImageView bannerImage,
                                   LinearLayout infoLayout, NestedScrollView scrollContainer,
                                   RelativeLayout topLayout, RelativeLayout bottomLayout,
                                   NameTextView nameText, TextView bioText, TextView statusText) {

        super(bindingComponent, root, viewId);

        this.coverImage = coverImage;
        this.logoImage = logoImage;
        this.followButton = followButton;
        this.profileCard = profileCard;
        this.profileAvatar = profileAvatar;
        this.bannerImage = bannerImage;
        this.infoLayout = infoLayout;
        this.scrollContainer = scrollContainer;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.nameText = nameText;
        this.bioText = bioText;
        this.statusText = statusText;
    }
}
