/*
 * Binds a bottom sheet for entering a full name. It finds two buttons, a text field, its input
 * layout and a progress bar by id and passes them to its base class, which exposes them to the
 * sheet's code. The public constructor builds a six-slot array from the id map. The private
 * constructor casts slots 1 to 5 in the order the base constructor takes them. A single dirty flag
 * records whether a rebind is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.caldalia.au.plugins.CTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the bottom_sheet_for_accept_full_name layout: each view the base declares is found by its id.
 */
public class BottomSheetForAcceptFullNameBinding extends AcceptFullNameBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // These slot numbers must match the casts in the private constructor; swapping two entries
        // would hand views to the wrong fields or fail a cast.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnSkip, 1);
        VIEW_IDS.put(R.id.btnSubmit, 2);
        VIEW_IDS.put(R.id.etFullName, 3);
        VIEW_IDS.put(R.id.inpFullName, 4);
        VIEW_IDS.put(R.id.progressBar, 5);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public BottomSheetForAcceptFullNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private BottomSheetForAcceptFullNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
                , (TextInputEditText) bindings[3]
                , (CTextInputLayout) bindings[4]
                , (ProgressBar) bindings[5]);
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
