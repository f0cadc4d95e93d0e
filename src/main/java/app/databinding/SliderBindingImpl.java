package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for the slider layout with no bound variables. The root view doubles as sliderContainer,
 * so there is no separate root field.
 */
public class SliderBindingImpl extends SliderBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    private static final SparseIntArray viewsWithIds;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    // Field, View ID Map Static Initialization Block
    static {
        viewsWithIds = new SparseIntArray();
        // Only slot 1 has an entry. Slot 0 is the root, which becomes sliderContainer.
        viewsWithIds.put(2131363531, 1);
    }

    public SliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2 is one slot for the root (slot 0) plus the slider at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no change is ever reported.
        return false;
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
            // The initial -1 is non-zero, so work is pending until executeBindings() clears it.
            if (dirtyFlags != 0)  {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        // Outside the lock, so requestRebind() does not run while holding this binding's monitor.
        requestRebind();
    }

    private SliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (SliderView) bindings[1]
            );
        // Cleared on sliderContainer because it is the root at slot 0, after mapping has finished.
        this.sliderContainer.setTag(null);
        setRootTag(root);
        // Last, so requestRebind() runs only after both fields are assigned.
        invalidateAll();
    }
}
