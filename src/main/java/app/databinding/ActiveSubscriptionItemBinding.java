/*
 * Exposes a single count TextView, set once by a concrete subclass through the protected
 * constructor, which also passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the current_subscription_plan_layout layout that its screens read.
 */
public abstract class ActiveSubscriptionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;

    protected ActiveSubscriptionItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
    }
}
