package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Typed holder for the summary card layout. The six value fields are numbered by declaration
 * order, not by where their views sit in the layout.
 */
public abstract class SummaryCardBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final CardView summaryCard;
    public final LinearLayout detailsRow;
    public final LinearLayout footerRow;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;

    /**
     * Eleven positional view arguments, with two MaterialButtons and six TextViews sharing types.
     * A reordering is not caught at compile time and binds the wrong view.
     */
    protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton primaryButton, MaterialButton secondaryButton, CardView summaryCard,
            LinearLayout detailsRow, LinearLayout footerRow, TextView valueOne,
            TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive,
            TextView valueSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.summaryCard = summaryCard;
        this.detailsRow = detailsRow;
        this.footerRow = footerRow;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
    }
}
