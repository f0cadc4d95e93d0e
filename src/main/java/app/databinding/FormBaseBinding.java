/*
 * Holds the fifteen views of a support form. They are the MyAppBar, cancel and submit
 * MaterialButtons, and four TextInputEditText fields for details, email, full name and mobile,
 * each with a CTextInputLayout of the same prefix. The rest are an icon ImageView, a title
 * TextView, and a toll-free RelativeLayout with its TextView. A concrete subclass finds them in
 * the inflated layout and passes them to the protected constructor, which keeps each in a public
 * final field. Screens reach the form's views only through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.plugins.CTextInputLayout;
import com.caldalia.au.plugins.MyAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the fragment_support_form layout that its screens read.
 */
public abstract class FormBaseBinding extends ViewDataBinding {
    @NonNull
    public final MyAppBar appBar;

    @NonNull
    public final MaterialButton cancelButton;

    /**
     * Each input field has a CTextInputLayout field sharing its prefix, such as detailsInput and
     * detailsLayout. They are separate views and arrive as separate arguments.
     */
    @NonNull
    public final TextInputEditText detailsInput;

    @NonNull
    public final CTextInputLayout detailsLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final CTextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText fullNameInput;

    @NonNull
    public final CTextInputLayout fullNameLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextInputEditText mobileInput;

    @NonNull
    public final CTextInputLayout mobileLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout tollFreeLayout;

    @NonNull
    public final TextView tollFreeText;

    /**
     * Fifteen positional arguments with repeated types: four TextInputEditTexts, four
     * CTextInputLayouts, two MaterialButtons and two TextViews. Passing two of one type in the
     * wrong order compiles and silently puts, say, the email input into fullNameInput.
     */
    protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MyAppBar appBar,
            @NonNull MaterialButton cancelButton,
            @NonNull TextInputEditText detailsInput,
            @NonNull CTextInputLayout detailsLayout,
            @NonNull TextInputEditText emailInput,
            @NonNull CTextInputLayout emailLayout,
            @NonNull TextInputEditText fullNameInput,
            @NonNull CTextInputLayout fullNameLayout,
            @NonNull ImageView iconImage,
            @NonNull TextInputEditText mobileInput,
            @NonNull CTextInputLayout mobileLayout,
            @NonNull MaterialButton submitButton,
            @NonNull TextView titleText,
            @NonNull RelativeLayout tollFreeLayout,
            @NonNull TextView tollFreeText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.cancelButton = cancelButton;
        this.detailsInput = detailsInput;
        this.detailsLayout = detailsLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.fullNameInput = fullNameInput;
        this.fullNameLayout = fullNameLayout;
        this.iconImage = iconImage;
        this.mobileInput = mobileInput;
        this.mobileLayout = mobileLayout;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.tollFreeLayout = tollFreeLayout;
        this.tollFreeText = tollFreeText;
    }
}
