/*
 * Holds the single TextView of a subscription-feature row, which the protected constructor stores
 * in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the subscription_plan_features_layout layout that its screens read.
 */
public abstract class FeatureItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView featureText;

    /**
     * localFieldCount goes straight to the base, which sizes its tracking of observable fields
     * from it.
     */
    protected FeatureItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView featureText) {
        super(bindingComponent, root, localFieldCount);
        this.featureText = featureText;
    }
}
