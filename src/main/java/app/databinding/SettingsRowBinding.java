/*
 * Binds a settings row layout with one linear layout, two relative layouts and four texts, and no
 * data expressions. mapBindings fills eight slots from the root and the id table. The private
 * constructor passes slots 1 to 7 to the superclass in its parameter order and keeps slot 0 as the
 * root. invalidateAll marks a rebind as pending, and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsRowBinding extends StatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps seven view ids to slots 1 to 7. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363375, 1);
        sViewsWithIds.put(2131363870, 2);
        sViewsWithIds.put(2131363756, 3);
        sViewsWithIds.put(2131362879, 4);
        sViewsWithIds.put(2131363799, 5);
        sViewsWithIds.put(2131363733, 6);
        sViewsWithIds.put(2131363424, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SettingsRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four TextView slots are passed as 6, 3, 5, 2. Swapping two of them still compiles
        // but binds the wrong text view to a superclass field.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees a fully built binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observable change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No view is written, so clearing the flag completes the rebind.
                mDirtyFlags = 0x0L;
        }
    }
}
