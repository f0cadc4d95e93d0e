/*
 * Keeps final references to a card and two image views, passed in by a subclass. The constructor
 * forwards the binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBindingBase extends ViewDataBinding {

    // views

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView iconView;
    /**
     * The two ImageView arguments are assigned in order, to imageView and then iconView.
     */
    protected CardImageBindingBase(Object bindingComponent, View root, int localFieldCount
            , CardView cardView
            , ImageView imageView
            , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.iconView = iconView;
    }
}
