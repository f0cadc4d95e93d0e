/*
 * Exposes a TabLayout, a MyAppBar toolbar and a ViewPager as final fields. A concrete subclass
 * sets them once through the protected constructor, so screens read them without finding views by
 * id.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.caldalia.au.plugins.MyAppBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the activity_order_history layout that its screens read.
 */
public abstract class ActivityOrderHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MyAppBar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The super call passes the binding component, root and local field count unchanged to
     * ViewDataBinding.
     */
    protected ActivityOrderHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TabLayout tabLayout,
            @NonNull MyAppBar toolbar,
            @NonNull ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
