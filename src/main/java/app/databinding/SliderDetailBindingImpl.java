/*
 * Builds a binding for a detail layout with an image slider, a scroll view and several
 * LinearLayouts. mapBindings fills ten slots from the inflated root, and the private constructor
 * passes slots 1 to 9 to the base constructor by position. The root RelativeLayout in slot 0 stays
 * here. No expressions are bound, so rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public class SliderDetailBindingImpl extends SliderBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are found by view ID; slot 0, the root, by its layout tag.
        sViewsWithIds.put(2131363287, 1);
        sViewsWithIds.put(2131363190, 2);
        sViewsWithIds.put(2131362912, 3);
        sViewsWithIds.put(2131363421, 4);
        sViewsWithIds.put(2131363531, 5);
        sViewsWithIds.put(2131362729, 6);
        sViewsWithIds.put(2131362918, 7);
        sViewsWithIds.put(2131362827, 8);
        sViewsWithIds.put(2131362869, 9);
    }
    @NonNull
    private final RelativeLayout rootLayout7;
    private long mDirtyFlags = -1L;

    public SliderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SliderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four LinearLayouts come from slots 8, 9, 3 and 7, in that order. Since they share a
        // type, a swapped index compiles and runs but gives a field the wrong view.
        super(
            bindingComponent,
            root,
            0,
            (ImageView)bindings[6],
            (LinearLayout)bindings[8],
            (LinearLayout)bindings[9],
            (LinearLayout)bindings[3],
            (LinearLayout)bindings[7],
            (NestedScrollView)bindings[2],
            (View)bindings[1],
            (RelativeLayout)bindings[4],
            (SliderView)bindings[5]
        );
        this.rootLayout7 = (RelativeLayout)bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        this.rootLayout7.setTag((Object)null);
        this.setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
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
