/*
 * Abstract holder for a button and two card views, which the protected constructor stores in
 * public final fields; label is a protected field that subclasses can use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardButtonBaseBinding extends ViewDataBinding {

    protected String label;
    public final Button actionButton;
    public final CardView secondCard;
    public final CardView firstCard;
    /**
     * firstCard comes before secondCard; both are CardViews, so the compiler cannot catch a swap.
     */
    protected CardButtonBaseBinding(Object bindingComponent, View root,
        int localFieldCount, Button actionButton
        , CardView firstCard
        , CardView secondCard
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.secondCard = secondCard;
        this.firstCard = firstCard;
    }

}
