/*
 * Abstract binding base that keeps an app bar and a content LinearLayout as final public fields,
 * set once when a subclass constructor passes them after the ViewDataBinding super call.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.caldalia.au.plugins.MyAppBar;

public abstract class AppBarBaseBinding extends ViewDataBinding {

    // Array of layout and view objects for quick access later.
    public final MyAppBar appBar;
    public final LinearLayout contentLayout;

    protected AppBarBaseBinding(Object comp, View root, int index, MyAppBar appBar, LinearLayout contentLayout) {
        super(comp, root, index);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
    };

}
