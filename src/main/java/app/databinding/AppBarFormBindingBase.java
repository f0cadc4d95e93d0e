/*
 * Holds final references to the eleven views of a form layout: an app bar, a submit button, four
 * text inputs with their four input layouts, and a card. A subclass locates the views and passes
 * them in through the constructor. The constructor also forwards the binding component, the root
 * and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;
import com.caldalia.au.plugins.MyAppBar;

public abstract class AppBarFormBindingBase extends ViewDataBinding {

    // views

    @NonNull
    public final MyAppBar appBar;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final CardView formCard;
    @NonNull
    public final CTextInputLayout nameLayout;
    @NonNull
    public final CTextInputLayout emailLayout;
    @NonNull
    public final CTextInputLayout passwordLayout;
    @NonNull
    public final CTextInputLayout phoneLayout;
    /**
     * The parameters are positional and several share a type. The four TextInputEditText arguments
     * go to name, email, password and phone in that order, and the four CTextInputLayout arguments
     * follow the same order. A caller that swaps two same-typed arguments still compiles but wires
     * the wrong view to the field.
     */
    protected AppBarFormBindingBase(Object bindingComponent, View root, int localFieldCount
            , MyAppBar appBar
            , MaterialButton submitButton
            , TextInputEditText nameInput
            , TextInputEditText emailInput
            , TextInputEditText passwordInput
            , TextInputEditText phoneInput
            , CardView formCard
            , CTextInputLayout nameLayout
            , CTextInputLayout emailLayout
            , CTextInputLayout passwordLayout
            , CTextInputLayout phoneLayout
    ) {
        super(bindingComponent, root, localFieldCount);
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
