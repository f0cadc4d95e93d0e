/*
 * Exposes the views of a purchase summary card as public final fields, set once from
 * SummaryCardBindingImpl's mapped slots and never reassigned here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SummaryCardBinding extends ViewDataBinding {

    public final MaterialButton buyButton;
    public final MaterialButton secondaryButton;
    public final CardView purchaseLayout;
    public final LinearLayout detailsRow;
    public final LinearLayout footerRow;
    /**
     * Six TextView fields in a row, from baseCurrencyCodeText to titleText. SummaryCardBindingImpl
     * fills baseCurrencyCodeText from slot 8 and currencyCodeText from slot 3, and because all six
     * share one type, misordered arguments compile without error.
     */
    public final TextView baseCurrencyCodeText;
    public final TextView basePriceText;
    public final TextView currencyCodeText;
    public final TextView descriptionText;
    public final TextView listedPriceText;
    public final TextView titleText;

    /**
     * Arguments are stored by position without checks, so a null view passed in stays null in its
     * field.
     */
    protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buyButton, MaterialButton secondaryButton, CardView purchaseLayout,
            LinearLayout detailsRow, LinearLayout footerRow, TextView baseCurrencyCodeText,
            TextView basePriceText, TextView currencyCodeText, TextView descriptionText, TextView listedPriceText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.secondaryButton = secondaryButton;
        this.purchaseLayout = purchaseLayout;
        this.detailsRow = detailsRow;
        this.footerRow = footerRow;
        this.baseCurrencyCodeText = baseCurrencyCodeText;
        this.basePriceText = basePriceText;
        this.currencyCodeText = currencyCodeText;
        this.descriptionText = descriptionText;
        this.listedPriceText = listedPriceText;
        this.titleText = titleText;
    }
}
