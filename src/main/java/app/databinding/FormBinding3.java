/*
 * Binds a form layout with eleven identified child views. The public constructor has
 * ViewDataBinding.mapBindings place the root in slot 0 and each id listed in viewIds in its slot
 * of a twelve-element array. The private constructor casts the slots and hands them to
 * AbstractFormBinding. No fields are observed and no values are bound, so dirtyFlags only records
 * whether a rebind has been requested since executeBindings last ran.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormBinding3 extends AbstractFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits set at start. invalidateAll() in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        viewIds.put(2131361952, 1);
        viewIds.put(2131362597, 2);
        viewIds.put(2131363874, 3);
        viewIds.put(2131363380, 4);
        viewIds.put(2131362929, 5);
        viewIds.put(2131363679, 6);
        viewIds.put(2131362418, 7);
        viewIds.put(2131363746, 8);
        viewIds.put(2131362060, 9);
        viewIds.put(2131362968, 10);
        viewIds.put(2131362015, 11);
    }

    /**
     * With localFieldCount 0, nothing is ever observed, so there is never a field change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FormBinding3(DataBindingComponent bindingComponent, View root) {
        // Twelve covers slot 0 plus the eleven indices in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private FormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match viewIds values. backButton takes 11 and confirmButton takes 9,
        // both Button, so swapping them compiles but binds the wrong button.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1], (Button) bindings[11], (Button) bindings[9],
                (RelativeLayout) bindings[0], (TextInputEditText) bindings[7], (ImageButton) bindings[2],
                (LinearLayout) bindings[5], (MaterialRippleLayout) bindings[10], (RelativeLayout) bindings[4],
                (TextInputLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[3]);
        // rootLayout here is the field inherited from AbstractFormBinding, already set to
        // bindings[0] by the super call, so this class declares no root field of its own.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears the pending state without touching any view; the base class calls it when the rebind
     * scheduled in invalidateAll runs.
     */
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
