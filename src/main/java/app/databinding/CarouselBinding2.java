/*
 * Binds a carousel layout by having ViewDataBinding.mapBindings map its root and four identified
 * children into a five-slot array, then casting each slot into the field the parent constructor
 * expects. The binding observes no fields and binds no values. Its only state is dirtyFlags, set
 * by invalidateAll at construction and cleared by executeBindings when the scheduled rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class CarouselBinding2 extends AbstractCarouselBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits set at start. invalidateAll() in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // view ids mapped to their index in the bindings array
        viewIds.put(2131362820, 1);
        viewIds.put(2131363870, 2);
        viewIds.put(2131363892, 3);
        viewIds.put(2131363314, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CarouselBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root at index 0 and indices 1 to 4 from viewIds; a new id needs its
        // index below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private CarouselBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the last id in viewIds, becomes the DiscreteScrollView, while slot 1 becomes the
        // RelativeLayout container. A view of another class at any slot makes its cast throw
        // ClassCastException here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (DiscreteScrollView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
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
