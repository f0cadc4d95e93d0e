package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the current_subscription_plan_layout layout that its screens read.
 */
public abstract class ActiveSubscriptionItemBinding extends ViewDataBinding {
    protected ActiveSubscriptionItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
