/*
 * Wraps the inflated support form. One mapBindings pass fills a sixteen-slot array, with the root
 * at slot 0 and the fifteen ids of VIEW_IDS at slots 1 to 15 in alphabetical order, from appBar to
 * tollFreeText. The private constructor casts each slot to the type of the matching base field and
 * forwards them in slot order, so slot numbers, casts and argument positions must all line up. The
 * layout binds no variables, so after construction the binding only tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.caldalia.au.plugins.CTextInputLayout;
import com.caldalia.au.plugins.MyAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the fragment_support_form layout: each view the base declares is found by its id.
 */
public class FormBinding extends FormBaseBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBar, 1);
        VIEW_IDS.put(R.id.cancelButton, 2);
        VIEW_IDS.put(R.id.detailsInput, 3);
        VIEW_IDS.put(R.id.detailsLayout, 4);
        VIEW_IDS.put(R.id.emailInput, 5);
        VIEW_IDS.put(R.id.emailLayout, 6);
        VIEW_IDS.put(R.id.fullNameInput, 7);
        VIEW_IDS.put(R.id.fullNameLayout, 8);
        VIEW_IDS.put(R.id.iconImage, 9);
        VIEW_IDS.put(R.id.mobileInput, 10);
        VIEW_IDS.put(R.id.mobileLayout, 11);
        VIEW_IDS.put(R.id.submitButton, 12);
        VIEW_IDS.put(R.id.titleText, 13);
        VIEW_IDS.put(R.id.tollFreeLayout, 14);
        VIEW_IDS.put(R.id.tollFreeText, 15);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is one root slot plus fifteen ids; for example, adding another id as slot 16 means
        // raising this to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // From slot 3 to 8, and again at 10 and 11, slots alternate between input and layout. A
        // cast that does not match the view's class at any of these throws a ClassCastException
        // during construction.
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (MaterialButton) bindings[2]
                , (TextInputEditText) bindings[3]
                , (CTextInputLayout) bindings[4]
                , (TextInputEditText) bindings[5]
                , (CTextInputLayout) bindings[6]
                , (TextInputEditText) bindings[7]
                , (CTextInputLayout) bindings[8]
                , (ImageView) bindings[9]
                , (TextInputEditText) bindings[10]
                , (CTextInputLayout) bindings[11]
                , (MaterialButton) bindings[12]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[15]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared and then set through setRootTag to this binding, so code
        // holding only the root view can get the binding back.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, nothing is observed.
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
