/*
 * Exposes three MaterialButtons (back, search and subscription) as final fields. A concrete
 * subclass sets them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the activity_ullu layout that its screens read.
 */
public abstract class ActivityUlluBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton searchButton;

    @NonNull
    public final MaterialButton subscriptionButton;

    /**
     * All three parameters share one type, so their order alone decides which button lands in
     * which field.
     */
    protected ActivityUlluBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton backButton,
            @NonNull MaterialButton searchButton,
            @NonNull MaterialButton subscriptionButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.subscriptionButton = subscriptionButton;
    }
}
