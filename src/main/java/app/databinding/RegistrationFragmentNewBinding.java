/*
 * Connects a registration layout to its binding. The public constructor asks mapBindings for a
 * sixteen-slot array built from the root and the fifteen ids in VIEW_IDS. The private constructor
 * casts slots 1 to 15 to the text fields, input layouts, buttons, checkbox, progress bar and plain
 * view the base class stores. The root, slot 0, is kept privately and tagged with this binding.
 * Because onFieldChange and executeBindings touch no views, the dirty flag set by invalidateAll
 * and cleared by executeBindings is the only runtime state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.caldalia.au.plugins.CTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the fragment_registration_fragment_new layout: each view the base declares is found by its id.
 */
public class RegistrationFragmentNewBinding extends RegistrationScreenBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Ids are numbered 1 to 15 in alphabetical order of their names. Each number is the array
        // slot the constructor reads for that view, so renumbering one means changing its cast as
        // well.
        VIEW_IDS.put(R.id.acceptTermsAndConditions, 1);
        VIEW_IDS.put(R.id.appleLoginButton, 2);
        VIEW_IDS.put(R.id.checkboxAcceptTerms, 3);
        VIEW_IDS.put(R.id.conPasswordInputLayout, 4);
        VIEW_IDS.put(R.id.editTextConPassword, 5);
        VIEW_IDS.put(R.id.editTextMobileNumber, 6);
        VIEW_IDS.put(R.id.editTextName, 7);
        VIEW_IDS.put(R.id.editTextPassword, 8);
        VIEW_IDS.put(R.id.facebookLoginButton, 9);
        VIEW_IDS.put(R.id.googleLoginButton, 10);
        VIEW_IDS.put(R.id.mobileNumberInputLayout, 11);
        VIEW_IDS.put(R.id.nameInputLayout, 12);
        VIEW_IDS.put(R.id.passwordInputLayout, 13);
        VIEW_IDS.put(R.id.progressBar, 14);
        VIEW_IDS.put(R.id.register, 15);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public RegistrationFragmentNewBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the root slot plus fifteen id slots. Adding an id to VIEW_IDS needs this count
        // raised too, or the array has no room for its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private RegistrationFragmentNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (MaterialButton) bindings[2]
                , (CheckBox) bindings[3]
                , (CTextInputLayout) bindings[4]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[8]
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[10]
                , (CTextInputLayout) bindings[11]
                , (CTextInputLayout) bindings[12]
                , (CTextInputLayout) bindings[13]
                , (ProgressBar) bindings[14]
                , (View) bindings[15]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
