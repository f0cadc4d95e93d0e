/*
 * Abstract holder for the views of an app bar layout that carries a list. A subclass looks the
 * views up, casts them and hands them to the protected constructor, which keeps each one in a
 * public final field that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBaseBinding2 extends ViewDataBinding {

    // 9 views
    public final View statusBarView;
    public final View dividerView;
    public final ImageView backImage;
    public final RecyclerView recyclerView;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView titleText;
    /**
     * Arguments arrive in this order, not in field order. statusBarView and dividerView share a
     * type, so swapping them compiles but wires the wrong view.
     */
    protected AppBarBaseBinding2(Object bindingComponent, View root,
        int localFieldCount, AppBarLayout appBar
        , View statusBarView
        , ImageView backImage
        , View dividerView
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statusBarView = statusBarView;
        this.dividerView = dividerView;
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
