/*
 * Abstract holder for the views of a subscription screen, which also has account deletion request
 * and status parts and holds an included layout's binding. A subclass supplies every view to the
 * protected constructor, which stores each one in a public final field. Callers read and change
 * the views through these fields. The included binding in goldLayout is registered and driven by
 * SubscriptionBinding rather than here.
 */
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

public abstract class SubscriptionBaseBinding extends ViewDataBinding {

    // 33 views
    public final CardView subscriptionLayout;
    /**
     * Three text input pairs share types: contact, email and remark each have a CTextInputLayout
     * field and a TextInputEditText field.
     */
    public final CTextInputLayout contactInputLayout;
    public final TextInputEditText contactEditText;
    public final MaterialButton backButton;
    public final MaterialButton recoverAccountButton;
    public final TextView contactInfoText;
    public final ImageView profileImage;
    public final TextView deletionStatusText;
    public final CTextInputLayout emailInputLayout;
    public final TextInputEditText emailEditText;
    public final TextView fullNameText;
    public final TextView remainingTimeText;
    public final TextView subscriptionTitle;
    /**
     * Typed ImageView despite its name, so only ImageView methods are reachable through it.
     */
    public final ImageView submitButton;
    public final LinearLayout sectionThree;
    public final TextView footerText;
    public final RelativeLayout contentContainer;
    public final TextView discountText;
    public final TextView orText;
    /**
     * A binding object rather than a view. SubscriptionBinding registers it with
     * setContainedBinding, forwards rebinds to it and counts its pending bindings as its own.
     */
    public final AbstractDetailsBinding2 goldLayout;
    public final LinearLayout sectionTwo;
    public final TextView titleText;
    public final CTextInputLayout remarkInputLayout;
    public final TextInputEditText remarkEditText;
    public final RelativeLayout deletionRequestLayout;
    public final RelativeLayout deletionStatusLayout;
    public final RelativeLayout loadingLayout;
    public final LinearLayout sectionOne;
    /**
     * Both progress fields are SpinKitViews; the constructor takes recoverProgressBar before
     * submitProgressBar.
     */
    public final SpinKitView recoverProgressBar;
    public final SpinKitView submitProgressBar;
    public final View subscriptionDivider;
    /**
     * Parameters are grouped by type, and the order within each group is fixed: edit texts run
     * contact, email, remark; section layouts run one, two, three; and nine TextViews run from
     * contactInfoText to orText. Neighbours of the same type can be swapped without a compile
     * error, so a subclass must follow this list exactly.
     */
    protected SubscriptionBaseBinding(Object bindingComponent, View root,
        int localFieldCount, RelativeLayout deletionRequestLayout
        , MaterialButton backButton
        , MaterialButton recoverAccountButton
        , CardView subscriptionLayout
        , TextInputEditText contactEditText
        , TextInputEditText emailEditText
        , TextInputEditText remarkEditText
        , CTextInputLayout contactInputLayout
        , AbstractDetailsBinding2 goldLayout
        , CTextInputLayout emailInputLayout
        , CTextInputLayout remarkInputLayout
        , ImageView profileImage
        , ImageView submitButton
        , LinearLayout sectionOne
        , LinearLayout sectionTwo
        , LinearLayout sectionThree
        , RelativeLayout deletionStatusLayout
        , RelativeLayout contentContainer
        , RelativeLayout loadingLayout
        , SpinKitView recoverProgressBar
        , SpinKitView submitProgressBar
        , TextView contactInfoText
        , TextView deletionStatusText
        , TextView subscriptionTitle
        , TextView remainingTimeText
        , TextView titleText
        , TextView fullNameText
        , TextView discountText
        , TextView footerText
        , TextView orText
        , View subscriptionDivider
    ) {
        // Every final field is assigned once below; unlike the argument order, the assignment
        // order is free.
        super(bindingComponent, root, localFieldCount);
        this.subscriptionLayout = subscriptionLayout;
        this.contactInputLayout = contactInputLayout;
        this.contactEditText = contactEditText;
        this.backButton = backButton;
        this.recoverAccountButton = recoverAccountButton;
        this.contactInfoText = contactInfoText;
        this.profileImage = profileImage;
        this.deletionStatusText = deletionStatusText;
        this.emailInputLayout = emailInputLayout;
        this.emailEditText = emailEditText;
        this.fullNameText = fullNameText;
        this.remainingTimeText = remainingTimeText;
        this.subscriptionTitle = subscriptionTitle;
        this.submitButton = submitButton;
        this.sectionThree = sectionThree;
        this.footerText = footerText;
        this.contentContainer = contentContainer;
        this.discountText = discountText;
        this.orText = orText;
        this.goldLayout = goldLayout;
        this.sectionTwo = sectionTwo;
        this.titleText = titleText;
        this.remarkInputLayout = remarkInputLayout;
        this.remarkEditText = remarkEditText;
        this.deletionRequestLayout = deletionRequestLayout;
        this.deletionStatusLayout = deletionStatusLayout;
        this.loadingLayout = loadingLayout;
        this.sectionOne = sectionOne;
        this.recoverProgressBar = recoverProgressBar;
        this.submitProgressBar = submitProgressBar;
        this.subscriptionDivider = subscriptionDivider;
    }

}
