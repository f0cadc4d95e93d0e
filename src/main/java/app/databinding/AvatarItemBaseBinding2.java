/*
 * Abstract holder for the views of an avatar list item. A subclass finds and casts the views and
 * passes them to the protected constructor, which stores each one in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class AvatarItemBaseBinding2 extends ViewDataBinding {

    // 6 views
    public final RelativeLayout itemLayout;
    public final ImageView iconImage;
    public final RoundedImageView avatarImage;
    public final TextView detailText;
    public final TextView nameText;
    /**
     * nameText precedes detailText here; both are TextViews, so a swapped call still compiles.
     */
    protected AvatarItemBaseBinding2(Object bindingComponent, View root,
        int localFieldCount, ImageView iconImage
        , RoundedImageView avatarImage
        , RelativeLayout itemLayout
        , TextView nameText
        , TextView detailText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.detailText = detailText;
        this.nameText = nameText;
    }

}
