/*
 * Exposes a save button, three cards, a text input with its layout, and a divider as public final
 * fields for an input card binding, filled once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;

public abstract class AbstractInputCardBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final TextInputEditText inputText;
    public final CTextInputLayout inputLayout;
    /**
     * divider is typed as a plain View, so whatever view class sits at its slot is accepted
     * without a cast failure.
     */
    public final View divider;

    /**
     * The three CardView parameters are told apart only by position, so swapping any two of them
     * still compiles.
     */
    protected AbstractInputCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton saveButton,
                                       CardView firstCard, CardView secondCard, CardView thirdCard, TextInputEditText inputText,
                                       View divider, CTextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.inputText = inputText;
        this.divider = divider;
        this.inputLayout = inputLayout;
    }
}
