/*
 * Binds the login form layout, which has no variables, so executeBindings only clears the dirty
 * flags. The constructor finds eleven views by id in a twelve-slot array, keeps the root
 * RelativeLayout from slot 0, hands the rest to LoginFormBinding and calls invalidateAll to mark
 * the binding pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;
import com.caldalia.au.plugins.MyAppBar;

@SuppressWarnings("deprecation")
public class LoginFormBindingImpl extends LoginFormBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    /* Layout references */
    private final RelativeLayout root;

    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 is the toolbar; after it each text field takes two consecutive slots, layout then
        // input: email 2 and 3, last name 4 and 5, mobile 6 and 7, first name 8 and 9.
        VIEW_IDS.put(2131361948, 1);
        VIEW_IDS.put(2131363671, 2);
        VIEW_IDS.put(2131362394, 3);
        VIEW_IDS.put(2131363674, 4);
        VIEW_IDS.put(2131362400, 5);
        VIEW_IDS.put(2131363676, 6);
        VIEW_IDS.put(2131362404, 7);
        VIEW_IDS.put(2131363670, 8);
        VIEW_IDS.put(2131362393, 9);
        // Slot 10 is the pay button and slot 11 the progress card.
        VIEW_IDS.put(2131362021, 10);
        VIEW_IDS.put(2131363287, 11);
    }

    public LoginFormBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 12, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private LoginFormBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The argument order follows LoginFormBinding's parameters, not slot order, and each cast
        // must match the view at that slot or construction fails with ClassCastException.
        super(component, root, 0, (MyAppBar) bindings[1], (MaterialButton) bindings[10], (TextInputEditText) bindings[9], (TextInputEditText) bindings[3], (TextInputEditText) bindings[5], (TextInputEditText) bindings[7], (CardView) bindings[11], (CTextInputLayout) bindings[8], (CTextInputLayout) bindings[2], (CTextInputLayout) bindings[4], (CTextInputLayout) bindings[6]);
        /*Tags*/
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        /*Sets root and invalidate*/
        setRootTag(root);
        invalidateAll();
    }
}
