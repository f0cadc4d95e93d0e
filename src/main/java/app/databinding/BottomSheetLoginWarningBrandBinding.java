/*
 * Finds the cancel, close and login buttons in the inflated sheet by id and hands them to its base
 * class, which exposes them as fields. The public constructor fills a four-slot array. The private
 * one casts slots 1 to 3 in the base constructor's order and keeps slot 0 as the root. The dirty
 * flag shared by invalidateAll, executeBindings and hasPendingBindings tracks only whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the bottom_sheet_login_warning_ullu layout: each view the base declares is found by its id.
 */
public class BottomSheetLoginWarningBrandBinding extends BottomSheetForUlluLoginBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cancelButton, 1);
        VIEW_IDS.put(R.id.closeButton, 2);
        VIEW_IDS.put(R.id.loginButton, 3);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public BottomSheetLoginWarningBrandBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private BottomSheetLoginWarningBrandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All three slots are cast to MaterialButton. A wrong slot number in the id map would
        // therefore not fail a cast; it would wire a button to the wrong field.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]);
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
