/*
 * Holds a container, an icon and a label view for subclasses that locate them and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    /* Views */
    public final RelativeLayout container;
    public final TextView label;
    public final ImageView icon;

    /*Constructor*/
    protected ImageTextBinding(Object component, View root, int localeFieldCount, RelativeLayout container, ImageView icon, TextView label) {
            // The icon comes before the label in the arguments, the reverse of the field order.
            super(component, root, localeFieldCount);
            this.container = container;
            this.icon = icon;
            this.label = label;
    }

}
