/*
 * Holds the card, image, badge and action row views of a card layout; subclasses find the views
 * and hand them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {

    /* Views */
    public final LinearLayout actions;
    public final ImageView badge;
    public final CardView card;
    public final ImageView image;

    /*Constructor*/
    protected CardImageBinding(Object component, View root, int localeFieldCount, CardView card, ImageView image, ImageView badge, LinearLayout actions) {
            // Arguments arrive as card, image, badge, actions, which differs from the field order
            // above.
            super(component, root, localeFieldCount);
            this.card = card;
            this.image = image;
            this.badge = badge;
            this.actions = actions;
    }

}
