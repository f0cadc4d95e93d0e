/*
 * Exposes the views of a screen header as public final fields. They are a header view, a toolbar
 * layout, an AppBarLayout, a content layout, an avatar image, five linear rows, two relative
 * panels and a title text. A subclass supplies every view to the protected constructor. The
 * constructor passes the component, root and view id to ViewDataBinding before assigning the
 * fields, and none of them can be reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ScreenHeaderBinding extends ViewDataBinding {

    public final View headerView;
    public final RelativeLayout toolbarLayout;
    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final ImageView avatarImage;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final TextView titleText;


    /**
     * The five row arguments and the two panel arguments share types. A subclass must pass them in
     * exactly this order, because a swap compiles but attaches each field to another row or panel.
     */
    protected ScreenHeaderBinding(Object bindingComponent, View root, int viewId,
                                  View headerView, RelativeLayout toolbarLayout,
                                  AppBarLayout appBar, LinearLayout contentLayout,
                                  ImageView avatarImage, LinearLayout firstRow, LinearLayout secondRow,
                                  LinearLayout thirdRow, LinearLayout fourthRow, LinearLayout fifthRow,
                                  RelativeLayout firstPanel, RelativeLayout secondPanel, TextView titleText) {

        super(bindingComponent, root, viewId);

        this.headerView = headerView;
        this.toolbarLayout = toolbarLayout;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.titleText = titleText;
    }

}
