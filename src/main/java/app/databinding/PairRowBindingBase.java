package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a row with header, content and footer parts. Each field is set once in the
 * constructor.
 */
public abstract class PairRowBindingBase extends ViewDataBinding {

    // views

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout footerLayout;
    /**
     * Four TextView parameters share a type, so swapping their order still compiles but binds the
     * wrong views.
     */
    protected PairRowBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout headerLayout
            , LinearLayout contentLayout
            , RelativeLayout footerLayout
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
    }
}
