/*
 * Holds the close button of a merchandise screen in a public final field, set once by the
 * constructor from the view a subclass supplies.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the activity_ullu_merchandise layout that its screens read.
 */
public abstract class UlluMerchandiseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton closeButton;

    protected UlluMerchandiseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton closeButton) {
        // localFieldCount goes straight to ViewDataBinding; this class adds no observed fields of
        // its own.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }
}
