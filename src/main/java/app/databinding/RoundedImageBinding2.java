/*
 * Binds a layout holding a rounded image inside a RelativeLayout, with no variables. mapBindings
 * fills three slots: the tagged root in slot 0, the rounded image in slot 1 and a RelativeLayout
 * in slot 2. The private constructor passes slots 1 and 2 to the base class and keeps slot 0 in
 * its own field. Passes only clear the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class RoundedImageBinding2 extends RoundedImageBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Same two ids, in the same slots, as RoundedImageLayoutBinding's table.
        sViewsWithIds.put(2131362744, 1);
        sViewsWithIds.put(2131363381, 2);
    }

    /**
     * Hides the base class's public rootLayout: inside this class, rootLayout means slot 0, while
     * callers reading the base field get slot 2.
     */
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public RoundedImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is one root slot plus the two table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoundedImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to roundedImage and slot 2 to the base rootLayout; the slots hold different
        // types, so swapping them throws ClassCastException.
        super(
                bindingComponent, root, 0,
                (RoundedImageView) bindings[1],
                (RelativeLayout) bindings[2]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on slot 0, the private field, not on the base field's view.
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
