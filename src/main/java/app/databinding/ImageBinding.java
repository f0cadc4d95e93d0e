/*
 * Binds a two-image layout whose root is a LinearLayout and which has no variables. mapBindings
 * fills three slots: the tagged root in slot 0 and the table ids in slots 1 and 2. The private
 * constructor casts slot 2 to the plain ImageView and slot 1 to the rounded image. Passes only
 * toggle the dirty flag, because there is nothing to evaluate.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class ImageBinding extends ImageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the rounded image; the same id holds the rounded image in slot 1 of
        // RoundedImageBinding2.
        sViewsWithIds.put(2131362744, 1);
        sViewsWithIds.put(2131362727, 2);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is one root slot plus the two table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the first parameter and slot 1 to the second; reversing them throws
        // ClassCastException, because the slots hold different view types.
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[2],
                (RoundedImageView) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has consumed it.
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
        // Stays true from construction until executeBindings runs.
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
