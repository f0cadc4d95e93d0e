/*
 * Binds a form layout that has no data expressions. The public constructor asks
 * ViewDataBinding.mapBindings to fill a 12-slot array from the root and the id table. The private
 * constructor then passes slots 1 to 11 to the base-class view fields and keeps slot 0 as the
 * root. The dirty flag only records that a rebind was requested: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;
import com.caldalia.au.plugins.MyAppBar;

public class AppBarFormBinding extends AppBarFormBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id looked up under the root, and each value is the slot that view
        // fills in the bindings array. Slot 0 is reserved for the root, so the values run from 1
        // to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361948, 1);
        sViewsWithIds.put(2131363671, 2);
        sViewsWithIds.put(2131362394, 3);
        sViewsWithIds.put(2131363674, 4);
        sViewsWithIds.put(2131362400, 5);
        sViewsWithIds.put(2131363676, 6);
        sViewsWithIds.put(2131362404, 7);
        sViewsWithIds.put(2131363670, 8);
        sViewsWithIds.put(2131362393, 9);
        sViewsWithIds.put(2131362021, 10);
        sViewsWithIds.put(2131363287, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, then invalidateAll replaces it with 0x1 at the end of
     * construction. Every read and write of it happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public AppBarFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 12 is the root at index 0 plus the 11 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppBarFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered with this binding.
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (MaterialButton) bindings[10]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[7]
                , (CardView) bindings[11]
                , (CTextInputLayout) bindings[8]
                , (CTextInputLayout) bindings[2]
                , (CTextInputLayout) bindings[4]
                , (CTextInputLayout) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the root before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled rebind sees every view field already assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the 0x1 left by invalidateAll, means executeBindings
            // has not run since the last request.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered (the field count is 0), so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The layout binds no expressions, so clearing the flag is the entire rebind.
                mDirtyFlags = 0x0L;
        }
    }
}
