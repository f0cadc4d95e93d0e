/*
 * Declares, as public final fields, the fifteen views of a registration layout that screen code
 * reads directly: four CTextInputLayouts, four TextInputEditTexts, a CheckBox and a TextView,
 * three MaterialButtons, a ProgressBar and one view held only as View. A concrete subclass finds
 * the views and passes them to the protected constructor. That constructor forwards the binding
 * component, root and local field count to ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.plugins.CTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the fragment_registration_fragment_new layout that its screens read.
 */
public abstract class RegistrationScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView acceptTermsAndConditions;

    @NonNull
    public final MaterialButton appleLoginButton;

    @NonNull
    public final CheckBox checkboxAcceptTerms;

    @NonNull
    public final CTextInputLayout conPasswordInputLayout;

    @NonNull
    public final TextInputEditText editTextConPassword;

    @NonNull
    public final TextInputEditText editTextMobileNumber;

    @NonNull
    public final TextInputEditText editTextName;

    @NonNull
    public final TextInputEditText editTextPassword;

    @NonNull
    public final MaterialButton facebookLoginButton;

    @NonNull
    public final MaterialButton googleLoginButton;

    @NonNull
    public final CTextInputLayout mobileNumberInputLayout;

    @NonNull
    public final CTextInputLayout nameInputLayout;

    @NonNull
    public final CTextInputLayout passwordInputLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as View rather than a widget class, so callers can use only View methods on it unless
     * they cast it.
     */
    @NonNull
    public final View register;

    /**
     * Parameters follow the alphabetical slot order the subclass uses. Several parameters share a
     * type, such as the four TextInputEditText views. If a caller passed those in the wrong order,
     * the compiler could not tell, and the fields would silently refer to the wrong views.
     */
    protected RegistrationScreenBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView acceptTermsAndConditions,
            @NonNull MaterialButton appleLoginButton,
            @NonNull CheckBox checkboxAcceptTerms,
            @NonNull CTextInputLayout conPasswordInputLayout,
            @NonNull TextInputEditText editTextConPassword,
            @NonNull TextInputEditText editTextMobileNumber,
            @NonNull TextInputEditText editTextName,
            @NonNull TextInputEditText editTextPassword,
            @NonNull MaterialButton facebookLoginButton,
            @NonNull MaterialButton googleLoginButton,
            @NonNull CTextInputLayout mobileNumberInputLayout,
            @NonNull CTextInputLayout nameInputLayout,
            @NonNull CTextInputLayout passwordInputLayout,
            @NonNull ProgressBar progressBar,
            @NonNull View register) {
        // The base constructor runs first, as Java requires, so the view fields are still unset
        // while it executes.
        super(bindingComponent, root, localFieldCount);
        this.acceptTermsAndConditions = acceptTermsAndConditions;
        this.appleLoginButton = appleLoginButton;
        this.checkboxAcceptTerms = checkboxAcceptTerms;
        this.conPasswordInputLayout = conPasswordInputLayout;
        this.editTextConPassword = editTextConPassword;
        this.editTextMobileNumber = editTextMobileNumber;
        this.editTextName = editTextName;
        this.editTextPassword = editTextPassword;
        this.facebookLoginButton = facebookLoginButton;
        this.googleLoginButton = googleLoginButton;
        this.mobileNumberInputLayout = mobileNumberInputLayout;
        this.nameInputLayout = nameInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.progressBar = progressBar;
        this.register = register;
    }
}
