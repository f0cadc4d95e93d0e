/*
 * Builds a ButtonCardBinding from an inflated view. mapBindings gathers eight views into slots 0
 * to 7, and the private constructor hands seven of them to the base by position. It keeps the root
 * RelativeLayout privately. With no bound expressions, executeBindings only clears the flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ButtonCardBindingImpl extends ButtonCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are looked up by view ID. Slot 0, the root, is found from its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363450, 1);
        sViewsWithIds.put(2131362253, 2);
        sViewsWithIds.put(2131362735, 3);
        sViewsWithIds.put(2131363870, 4);
        sViewsWithIds.put(2131363857, 5);
        sViewsWithIds.put(2131362058, 6);
        sViewsWithIds.put(2131363804, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ButtonCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 6 is buttonMain, and slots 7, 5 and 4 are
        // the three titles. A wrong index still compiles and shows up only at runtime, as a cast
        // failure or the wrong view.
        super(bindingComponent, root, 0, (MaterialButton)bindings[6], (CardView)bindings[2], (ImageView)bindings[3], (RelativeLayout)bindings[1], (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[4]);
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
