package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a card item with a button, titles, images and a scroll area, set once by the
 * constructor from the views a subclass supplies. Four fields (mainImage, mainImageLarge, layout
 * and nestedScrollView) are nullable and need checks before use. The rest are non-null.
 */
public abstract class CardItemBinding3 extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final CardView mainCard;
    @Nullable
    public final ImageView mainImage;
    /**
     * May be null like mainImage, so check both before setting images.
     */
    @Nullable
    public final ImageView mainImageLarge;
    @Nullable
    public final LinearLayout layout;
    @Nullable
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RelativeLayout imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleTextLarge;

    /**
     * Parameter order differs from field order, with imageView first. Subclasses pass views by
     * position, so reordering breaks every caller.
     */
    protected CardItemBinding3(Object bindingComponent, View root, int localFieldCount, RelativeLayout imageView, MaterialButton button, CardView mainCard, ImageView mainImage, ImageView mainImageLarge, LinearLayout layout, NestedScrollView nestedScrollView, TextView titleText, TextView titleTextLarge) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.mainCard = mainCard;
        this.mainImage = mainImage;
        this.mainImageLarge = mainImageLarge;
        this.layout = layout;
        this.nestedScrollView = nestedScrollView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.titleTextLarge = titleTextLarge;
    }

}
