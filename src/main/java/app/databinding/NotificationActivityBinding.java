/*
 * Abstract holder for five views of a screen: an app bar, a button, two RelativeLayouts and a
 * list. A subclass finds the views and passes them, with its local field count, through the
 * protected constructor. That constructor stores each one in a final field after the base
 * constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.plugins.MyAppBar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the activity_notification layout that its screens read.
 */
public abstract class NotificationActivityBinding extends ViewDataBinding {
    @NonNull
    public final MyAppBar appBar;

    @NonNull
    public final MaterialButton clearAllButton;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final RecyclerView notificationList;

    /**
     * Subclasses pass their found views in this parameter order, so changing it means updating
     * each subclass's super call.
     */
    protected NotificationActivityBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MyAppBar appBar,
            @NonNull MaterialButton clearAllButton,
            @NonNull RelativeLayout contentView,
            @NonNull RelativeLayout emptyView,
            @NonNull RecyclerView notificationList) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.clearAllButton = clearAllButton;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.notificationList = notificationList;
    }
}
