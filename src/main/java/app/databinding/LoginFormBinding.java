/*
 * Holds the views of a form with first name, last name, email and mobile number fields, each an
 * input inside its own CTextInputLayout, plus a toolbar, a pay button and a CardView named
 * progressBar. Subclasses find the views and pass them in through one constructor.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;
import com.caldalia.au.plugins.MyAppBar;

public abstract class LoginFormBinding extends ViewDataBinding {

    /* Views */
    public final MyAppBar toolbar;
    public final CTextInputLayout emailLayout;
    public final CTextInputLayout firstNameLayout;
    public final CTextInputLayout lastNameLayout;
    public final CTextInputLayout mobileNumberLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText mobileNumberInput;
    /**
     * Its type is CardView, so only CardView methods are available through it.
     */
    public final CardView progressBar;
    public final MaterialButton payButton;

    /*Constructor*/
    protected LoginFormBinding(Object component, View root, int localeFieldCount, MyAppBar toolbar, MaterialButton payButton, TextInputEditText firstNameInput, TextInputEditText emailInput, TextInputEditText lastNameInput, TextInputEditText mobileNumberInput, CardView progressBar, CTextInputLayout firstNameLayout, CTextInputLayout emailLayout, CTextInputLayout lastNameLayout, CTextInputLayout mobileNumberLayout) {
            // Parameters come as toolbar, pay button, the four inputs (first name, email, last
            // name, mobile), the progress card, then the four layouts in the same name order; a
            // subclass must follow that order.
            super(component, root, localeFieldCount);
            this.toolbar = toolbar;
            this.payButton = payButton;
            this.firstNameInput = firstNameInput;
            this.emailInput = emailInput;
            this.lastNameInput = lastNameInput;
            this.mobileNumberInput = mobileNumberInput;
            this.progressBar = progressBar;
            this.firstNameLayout = firstNameLayout;
            this.emailLayout = emailLayout;
            this.lastNameLayout = lastNameLayout;
            this.mobileNumberLayout = mobileNumberLayout;
    }

}
