/*
 * Builds the form binding for a layout whose root is a ConstraintLayout and which binds no
 * variables. mapBindings fills a 16-slot array with the tagged root in slot 0 and the fifteen
 * table ids in slots 1 to 15. The private constructor casts fifteen of those slots into
 * FormBaseBinding2 and keeps slot 0 privately. The dirty flag then goes from -1 to 1 in
 * invalidateAll and to 0 in executeBindings; since that pass sets no view values, and
 * onFieldChange always returns false, this class only tracks whether a pass is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FormBinding2 extends FormBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0, the ConstraintLayout root, kept privately rather than in the base class.
     */
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings is true before invalidateAll narrows the value to
     * 1.
     */
    private long dirtyFlags = -1;
    private static final android.util.SparseIntArray sViewsWithIds;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 15 in table order. The root is absent because mapBindings places it
        // in slot 0 by its layout tag.
        sViewsWithIds.put(2131361948, 1);
        sViewsWithIds.put(2131362239, 2);
        sViewsWithIds.put(2131362689, 3);
        sViewsWithIds.put(2131362882, 4);
        sViewsWithIds.put(2131363778, 5);
        sViewsWithIds.put(2131363886, 6);
        sViewsWithIds.put(2131362019, 7);
        sViewsWithIds.put(2131362848, 8);
        sViewsWithIds.put(2131363672, 9);
        sViewsWithIds.put(2131362395, 10);
        sViewsWithIds.put(2131362057, 11);
        sViewsWithIds.put(2131363675, 12);
        sViewsWithIds.put(2131362402, 13);
        sViewsWithIds.put(2131362028, 14);
        sViewsWithIds.put(2131362830, 15);
    }

    public FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is one root slot plus fifteen table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, not slot order. For example, slot 7 becomes
        // primaryButton, slot 14 secondaryButton and slot 11 tertiaryButton; all three are
        // MaterialButton, so mixing them up compiles and runs but wires the wrong button.
        super(
                bindingComponent, root, 0,
                (com.caldalia.au.plugins.MyAppBar) bindings[1],
                (com.google.android.material.button.MaterialButton) bindings[7],
                (com.google.android.material.button.MaterialButton) bindings[14],
                (com.google.android.material.button.MaterialButton) bindings[11],
                (CardView) bindings[2],
                (com.google.android.material.textfield.TextInputEditText) bindings[10],
                (com.google.android.material.textfield.TextInputEditText) bindings[13],
                (ImageView) bindings[3],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[4],
                (com.caldalia.au.plugins.CTextInputLayout) bindings[9],
                (com.caldalia.au.plugins.CTextInputLayout) bindings[12],
                (com.caldalia.au.plugins.NameTextView) bindings[5],
                (TextView) bindings[6]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root after mapping has used it.
        this.rootLayout.setTag(null);

        // Links the root view to this binding, then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (localFields is 0), so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag under the lock that invalidateAll also takes.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass was requested and has not yet run.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending; 1 is what this class uses after
            // construction.
            this.dirtyFlags = 1;
        }
        // Called outside the lock; the base class schedules a pass that ends in executeBindings.
        requestRebind();
    }
}
