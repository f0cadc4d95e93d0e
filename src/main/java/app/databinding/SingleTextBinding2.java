/*
 * Binds a layout that holds a single text view and has no variables. mapBindings fills a two-slot
 * array: the root layout at slot 0 and, through viewIds, the TextView at slot 1, which goes to the
 * SingleTextBinding constructor. The constructor then clears the root layout's tag, tags the root
 * with this binding and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class SingleTextBinding2 extends SingleTextBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363870, 1);
    }

    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SingleTextBinding2(DataBindingComponent bindingComponent, View root) {
        // A size of 2 covers slot 0 for the root layout and slot 1 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 ,includes, viewIds));
    }
    private SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // With nothing to bind, executing just clears the dirty flag.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
