/*
 * Holds typed references to the views of a purchase card layout, so callers reach them without
 * looking up ids. The views are two material buttons, a card container, two linear boxes and six
 * text views. A concrete subclass finds these views and passes them to the protected constructor.
 * The constructor gives the component, root and view id to ViewDataBinding, then stores each view
 * in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionCardBinding extends ViewDataBinding {

    public final MaterialButton buyButton;
    public final MaterialButton secondaryButton;
    public final CardView purchaseLayout;
    public final LinearLayout firstBox;
    public final LinearLayout secondBox;
    public final TextView titleText;
    public final TextView baseCurrencyCodeText;
    public final TextView basePriceText;
    public final TextView currencyCodeText;
    public final TextView descriptionText;
    public final TextView listedPriceText;


    /**
     * The parameter order must match the order in which a subclass passes its views. Six of the
     * arguments are TextViews, so swapping two of them still compiles but points fields at the
     * wrong views.
     */
    protected ActionCardBinding(Object bindingComponent, View root, int viewId,
                                MaterialButton buyButton, MaterialButton secondaryButton,
                                CardView purchaseLayout, LinearLayout firstBox, LinearLayout secondBox,
                                TextView titleText, TextView baseCurrencyCodeText, TextView basePriceText,
                                TextView currencyCodeText, TextView descriptionText, TextView listedPriceText) {

        super(bindingComponent, root, viewId);

        this.buyButton = buyButton;
        this.secondaryButton = secondaryButton;
        this.purchaseLayout = purchaseLayout;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.titleText = titleText;
        this.baseCurrencyCodeText = baseCurrencyCodeText;
        this.basePriceText = basePriceText;
        this.currencyCodeText = currencyCodeText;
        this.descriptionText = descriptionText;
        this.listedPriceText = listedPriceText;
    }

}
