package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionCardBinding extends ViewDataBinding {

    /**
     * Fields are final: set once here and never pointed at other views.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final CardView cardContainer;
    public final LinearLayout firstBox;
    public final LinearLayout secondBox;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView ratingText;
    public final TextView countText;
    public final TextView footerText;


    /**
     * Six TextView parameters are adjacent, so a subclass passing them out of order compiles yet
     * puts titles, prices and counts on the wrong views.
     */
    protected ActionCardBinding(Object bindingComponent, View root, int viewId,
                                MaterialButton primaryButton, MaterialButton secondaryButton,
                                CardView cardContainer, LinearLayout firstBox, LinearLayout secondBox,
                                TextView titleText, TextView subtitleText, TextView priceText,
                                TextView ratingText, TextView countText, TextView footerText) {

        // The int is passed on to ViewDataBinding as its count of observed local fields.
        super(bindingComponent, root, viewId);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardContainer = cardContainer;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.footerText = footerText;
    }

}
