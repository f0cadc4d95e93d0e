/*
 * Holds a coordinator layout, a content container, a toolbar and a tab layout for subclasses that
 * find these views and pass them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    /* Views */
    public final LinearLayoutCompat toolbar;
    public final TabLayout tabs;
    public final CoordinatorLayout coordinator;
    public final LinearLayout contentContainer;

    /*Constructor*/
    protected TabsBinding(Object component, View root, int localeFieldCount, CoordinatorLayout coordinator, LinearLayout contentContainer, LinearLayoutCompat toolbar, TabLayout tabs) {
            // Arguments go coordinator, content container, toolbar, tabs, which is not the field
            // order above.
            super(component, root, localeFieldCount);
            this.coordinator = coordinator;
            this.contentContainer = contentContainer;
            this.toolbar = toolbar;
            this.tabs = tabs;
    }

}
