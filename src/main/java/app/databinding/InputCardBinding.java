/*
 * Binds an input card layout. ViewDataBinding.mapBindings collects its root and seven identified
 * children, each slot is cast to the type AbstractInputCardBinding expects, and the root is kept
 * in its own field. No variables or observable fields exist, so the only runtime state is
 * dirtyFlags, which invalidateAll sets and executeBindings clears.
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

public class InputCardBinding extends AbstractInputCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits set at start. The constructor's invalidateAll() replaces it with 1.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        // view ids mapped to their index in the bindings array
        viewIds.put(2131363287, 1);
        viewIds.put(2131363676, 2);
        viewIds.put(2131362404, 3);
        viewIds.put(2131362027, 4);
        viewIds.put(2131362100, 5);
        viewIds.put(2131362102, 6);
        viewIds.put(2131362098, 7);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public InputCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots hold the root at 0 and indices 1 to 7 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private InputCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three cards come from slots 7, 5 and 6 in that order, and the divider from slot 1 as
        // a plain View. If a mapped id is missing from the layout, its slot is null, the cast
        // passes, and the field stays null.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4],
                (CardView) bindings[7], (CardView) bindings[5], (CardView) bindings[6],
                (TextInputEditText) bindings[3], (View) bindings[1], (CTextInputLayout) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
