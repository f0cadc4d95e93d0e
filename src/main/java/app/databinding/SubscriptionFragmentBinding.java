/*
 * Holds six views of the subscriptions screen as public final fields set once by a subclass. They
 * are containers for active, base and combo plans, the active-plans section, a coupon button and a
 * loading indicator.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the fragment_subscrition layout that its screens read.
 */
public abstract class SubscriptionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activeSubscriptionsContainer;

    @NonNull
    public final RelativeLayout activeSubscriptionsSection;

    @NonNull
    public final LinearLayout baseSubscriptionsContainer;

    @NonNull
    public final LinearLayout comboSubscriptionsContainer;

    @NonNull
    public final MaterialButton couponButton;

    /**
     * Typed as plain View, so any view kind in the layout fits. Code that needs type-specific
     * methods must cast it.
     */
    @NonNull
    public final View loadingIndicator;

    /**
     * The three LinearLayout parameters are interchangeable to the compiler. A subclass must pass
     * the active, base and combo containers in exactly this order.
     */
    protected SubscriptionFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull LinearLayout activeSubscriptionsContainer,
            @NonNull RelativeLayout activeSubscriptionsSection,
            @NonNull LinearLayout baseSubscriptionsContainer,
            @NonNull LinearLayout comboSubscriptionsContainer,
            @NonNull MaterialButton couponButton,
            @NonNull View loadingIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.activeSubscriptionsContainer = activeSubscriptionsContainer;
        this.activeSubscriptionsSection = activeSubscriptionsSection;
        this.baseSubscriptionsContainer = baseSubscriptionsContainer;
        this.comboSubscriptionsContainer = comboSubscriptionsContainer;
        this.couponButton = couponButton;
        this.loadingIndicator = loadingIndicator;
    }
}
