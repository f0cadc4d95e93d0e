/*
 * Exposes the views of a confirm form layout as public final fields: two buttons, two rows, a
 * spinner and seven labels. A subclass constructor supplies each view once, and no code here
 * reassigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmFormBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final LinearLayout actionsRow;
    public final LinearLayout detailRow;
    public final Spinner typeSpinner;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;

    /**
     * Views are matched to fields only by argument position. The seven TextView parameters share
     * one type, so a subclass call that swaps two labels still compiles; keep the caller's
     * argument list aligned with this one.
     */
    protected ConfirmFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton confirmButton, MaterialButton cancelButton, LinearLayout actionsRow,
            LinearLayout detailRow, Spinner typeSpinner, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
            TextView labelSeven) {
        // No argument is checked, so a null view passed in stays null in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.actionsRow = actionsRow;
        this.detailRow = detailRow;
        this.typeSpinner = typeSpinner;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }
}
