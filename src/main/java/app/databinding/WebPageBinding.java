/*
 * Binds a web page layout whose root is a RelativeLayout and which has no variables. mapBindings
 * fills six slots: the tagged root in slot 0 and the table ids in slots 1 to 5. The private
 * constructor casts slots 1 to 5 into the base class and keeps slot 0 in a private field. Passes
 * only clear the dirty flag, and onFieldChange returns false on every call.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class WebPageBinding extends WebPageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363357, 1);
        sViewsWithIds.put(2131362690, 2);
        // The same id holds a TextView in slot 2 of LinearListBinding.
        sViewsWithIds.put(2131363870, 3);
        sViewsWithIds.put(2131364013, 4);
        sViewsWithIds.put(2131363286, 5);
    }

    /**
     * Hides the base's public rootLayout: here it means slot 0, while the base field holds slot 1.
     */
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is one root slot plus the five table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order (2, 5, 1, 3, 4); each cast must match the view
        // type at its slot, or construction throws ClassCastException.
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ProgressBar) bindings[5],
                (RelativeLayout) bindings[1],
                (TextView) bindings[3],
                (WebView) bindings[4]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on slot 0, not on the base field's RelativeLayout from slot 1.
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
            // The pass only marks the binding clean, under the lock shared with invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until executeBindings runs.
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
