/*
 * Abstract holder for an info layout's views: a header, a container and five text views, each kept
 * in a public final field that the protected constructor sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBaseBinding extends ViewDataBinding {

    public final RelativeLayout headerLayout;
    public final TextView footerText;
    public final LinearLayout container;
    public final TextView priceText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    /**
     * The five TextView parameters run title, subtitle, description, price, footer. A subclass
     * must match this order, because a swap compiles and binds the wrong view.
     */
    protected InfoBaseBinding(Object bindingComponent, View root,
        int localFieldCount, LinearLayout container
        , RelativeLayout headerLayout
        , TextView titleText
        , TextView subtitleText
        , TextView descriptionText
        , TextView priceText
        , TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.footerText = footerText;
        this.container = container;
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

}
