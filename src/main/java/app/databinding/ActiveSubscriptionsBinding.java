/*
 * Exposes the MyAppBar header and the RecyclerView as final fields. AppBarRecyclerBinding fills
 * them once through the protected constructor, and screens then read them directly instead of
 * finding views by id.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.plugins.MyAppBar;

/**
 * Views of the activity_active_subscriptions layout that its screens read.
 */
public abstract class ActiveSubscriptionsBinding extends ViewDataBinding {
    @NonNull
    public final MyAppBar header;

    @NonNull
    public final RecyclerView recyclerView;

    protected ActiveSubscriptionsBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MyAppBar header,
            @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
    }
}
