/*
 * Abstract binding base for the main screen, keeping thirteen views as final public fields,
 * ranging from layouts and fragment holders to icons, a bottom navigation bar and dividers. A
 * subclass supplies every view through the constructor, which copies them into the fields after
 * ViewDataBinding gets the component, root and index.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBaseBinding extends ViewDataBinding {

    // Array of layout and view objects for quick access later.
    public final RelativeLayout rootLayout;
    public final FrameLayout frameContainer;
    public final BottomNavigationView bottomNavigation;
    public final ImageView homeIcon;
    public final ImageView searchIcon;
    public final ImageView profileIcon;
    public final ImageView moreIcon;
    public final FrameLayout fragmentHolder;
    public final LinearLayout drawerContent;
    public final FragmentContainerView fragmentContainer;
    public final RelativeLayout toolbarLayout;
    /**
     * Typed as plain View, so callers get only View methods on the dividers without a cast.
     */
    public final View dividerTop;
    public final View dividerBottom;

    /**
     * Parameters run in field declaration order; every field is final, so this is the only place
     * each one is set.
     */
    protected MainBaseBinding(Object comp, View root, int index, RelativeLayout rootLayout, FrameLayout frameContainer, BottomNavigationView bottomNavigation, ImageView homeIcon, ImageView searchIcon, ImageView profileIcon, ImageView moreIcon, FrameLayout fragmentHolder, LinearLayout drawerContent, FragmentContainerView fragmentContainer, RelativeLayout toolbarLayout, View dividerTop, View dividerBottom) {
        super(comp, root, index);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.bottomNavigation = bottomNavigation;
        this.homeIcon = homeIcon;
        this.searchIcon = searchIcon;
        this.profileIcon = profileIcon;
        this.moreIcon = moreIcon;
        this.fragmentHolder = fragmentHolder;
        this.drawerContent = drawerContent;
        this.fragmentContainer = fragmentContainer;
        this.toolbarLayout = toolbarLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    };

}
