package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;

/**
 * Thirty-one fields here. With the root and content layout held by the subclass, that makes the 33
 * slots named in the comment below.
 */
public abstract class SubscriptionBaseBinding extends ViewDataBinding {

    // 33 views
    public final CardView cardView;
    public final CTextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final TextView errorText;
    public final ImageView iconImage;
    public final TextView labelText;
    public final CTextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final TextView headerText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final ImageView avatarImage;
    public final LinearLayout sectionThree;
    public final TextView footerText;
    public final RelativeLayout headerLayout;
    public final TextView discountText;
    public final TextView orText;
    /**
     * A nested binding, not a view. The subclass watches it as local field 0 and runs its bindings
     * together with its own.
     */
    public final SubscriptionCurrentLayoutGoldBinding goldLayout;
    public final LinearLayout sectionTwo;
    public final TextView titleText;
    public final CTextInputLayout phoneLayout;
    public final TextInputEditText phoneInput;
    public final RelativeLayout container;
    public final RelativeLayout bodyLayout;
    public final RelativeLayout sideLayout;
    public final LinearLayout sectionOne;
    public final SpinKitView loadingView;
    public final SpinKitView progressView;
    public final View divider;
    /**
     * The parameter order differs from the field order, and callers must follow the parameter
     * order. Many neighbours share a type, such as the three TextInputEditText inputs, so a swap
     * compiles but binds the wrong view.
     */
    protected SubscriptionBaseBinding(Object bindingComponent, View root,
        int localFieldCount, RelativeLayout container
        , MaterialButton cancelButton
        , MaterialButton saveButton
        , CardView cardView
        , TextInputEditText emailInput
        , TextInputEditText nameInput
        , TextInputEditText phoneInput
        , CTextInputLayout emailLayout
        , SubscriptionCurrentLayoutGoldBinding goldLayout
        , CTextInputLayout nameLayout
        , CTextInputLayout phoneLayout
        , ImageView iconImage
        , ImageView avatarImage
        , LinearLayout sectionOne
        , LinearLayout sectionTwo
        , LinearLayout sectionThree
        , RelativeLayout bodyLayout
        , RelativeLayout headerLayout
        , RelativeLayout sideLayout
        , SpinKitView loadingView
        , SpinKitView progressView
        , TextView errorText
        , TextView labelText
        , TextView priceText
        , TextView subtitleText
        , TextView titleText
        , TextView headerText
        , TextView discountText
        , TextView footerText
        , TextView orText
        , View divider
    ) {
        // localFieldCount tells the base class how many observed fields to track. The subscription
        // subclass passes 1 for the gold layout.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.errorText = errorText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.avatarImage = avatarImage;
        this.sectionThree = sectionThree;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.discountText = discountText;
        this.orText = orText;
        this.goldLayout = goldLayout;
        this.sectionTwo = sectionTwo;
        this.titleText = titleText;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.container = container;
        this.bodyLayout = bodyLayout;
        this.sideLayout = sideLayout;
        this.sectionOne = sectionOne;
        this.loadingView = loadingView;
        this.progressView = progressView;
        this.divider = divider;
    }

}
