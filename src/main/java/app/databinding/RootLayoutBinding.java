/*
 * Holds a single non-null RelativeLayout, set once by the constructor from the view a subclass
 * passes.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    protected RootLayoutBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
