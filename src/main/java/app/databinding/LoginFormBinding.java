package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;
import com.caldalia.au.plugins.MyAppBar;

/**
 * Holds the login form's views, which subclasses supply once through the constructor.
 */
public abstract class LoginFormBinding extends ViewDataBinding {

    /* Views */
    public final MyAppBar appBar;
    public final CTextInputLayout emailLayout;
    public final CTextInputLayout nameLayout;
    public final CTextInputLayout passwordLayout;
    public final CTextInputLayout phoneLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final CardView formCard;
    public final MaterialButton submitButton;

    /*Constructor*/
    protected LoginFormBinding(Object component, View root, int localeFieldCount, MyAppBar appBar, MaterialButton submitButton, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText passwordInput, TextInputEditText phoneInput, CardView formCard, CTextInputLayout nameLayout, CTextInputLayout emailLayout, CTextInputLayout passwordLayout, CTextInputLayout phoneLayout) {
            // Inputs arrive as name, email, password, phone, followed by the layouts in the same
            // order. The four of each kind share a type, so a swapped argument compiles silently.
            super(component, root, localeFieldCount);
            this.appBar = appBar;
            this.submitButton = submitButton;
            this.nameInput = nameInput;
            this.emailInput = emailInput;
            this.passwordInput = passwordInput;
            this.phoneInput = phoneInput;
            this.formCard = formCard;
            this.nameLayout = nameLayout;
            this.emailLayout = emailLayout;
            this.passwordLayout = passwordLayout;
            this.phoneLayout = phoneLayout;
    }

}
