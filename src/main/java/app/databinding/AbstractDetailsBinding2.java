/*
 * Declares a details layout's views as public final fields. A concrete subclass fills them once
 * through the protected constructor, which also passes the binding component, root view and local
 * field count up to ViewDataBinding. Screens then read the header, body and side containers
 * directly, along with the title, description, price, price-code, expiry and two label texts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views that the subscription_current_layout_gold layout hands to its subclass; the screens read them by these names.
 */
public abstract class AbstractDetailsBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final RelativeLayout sideLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView basePriceText;

    @NonNull
    public final TextView listedPriceText;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView basePriceCodeText;

    @NonNull
    public final TextView listedPriceCodeText;

    /**
     * Each argument is stored as given. The subclass must pass the views in exactly this parameter
     * order, because nine of them are TextViews: swapping two compiles cleanly but shows text in
     * the wrong view.
     */
    protected AbstractDetailsBinding2(Object bindingComponent, View root, int localFieldCount,
            @NonNull LinearLayout headerLayout,
            @NonNull RelativeLayout bodyLayout,
            @NonNull RelativeLayout sideLayout,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull TextView basePriceText,
            @NonNull TextView listedPriceText,
            @NonNull TextView expiryText,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView basePriceCodeText,
            @NonNull TextView listedPriceCodeText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.sideLayout = sideLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.basePriceText = basePriceText;
        this.listedPriceText = listedPriceText;
        this.expiryText = expiryText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.basePriceCodeText = basePriceCodeText;
        this.listedPriceCodeText = listedPriceCodeText;
    }
}
