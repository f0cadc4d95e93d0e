/*
 * Binds a profile card layout. mapBindings gathers the root and four identified children into a
 * five-slot array, and the private constructor casts them for AbstractProfileCardBinding and keeps
 * the root separately. dirtyFlags then follows the usual cycle: set to 1 by invalidateAll, cleared
 * by executeBindings, and reported by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;

public class ProfileCardBinding extends AbstractProfileCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits set at start. The constructor's invalidateAll() replaces it with 1.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        // view ids mapped to their index in the bindings array
        viewIds.put(2131362744, 1);
        viewIds.put(2131363870, 2);
        viewIds.put(2131363868, 3);
        viewIds.put(2131362027, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root at 0 plus indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to titleText and slot 2 to subtitleText, the reverse of their order in
        // viewIds. Since both are TextView, only this index pairing decides which view each field
        // refers to.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (RoundedImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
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
