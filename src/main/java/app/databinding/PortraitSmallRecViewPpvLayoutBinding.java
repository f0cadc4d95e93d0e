/*
 * Concrete binding for the ppv small portrait item. The tree is scanned once for three ids, the
 * hits go to PortraitSmallItemBinding2 in slot order, and the root is tagged with this binding.
 * The layout has no variables or observed fields, so executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;

/**
 * Binds the adapter_portrait_small_rec_view_ppv_layout layout: each view the base declares is found by its id.
 */
public class PortraitSmallRecViewPpvLayoutBinding extends PortraitSmallItemBinding2 {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.freeTagView, 1);
        VIEW_IDS.put(R.id.posterView, 2);
        VIEW_IDS.put(R.id.priceView, 3);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public PortraitSmallRecViewPpvLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Count 4 gives slot 0 for the root and slots 1 to 3 for freeTagView, posterView and
        // priceView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private PortraitSmallRecViewPpvLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to RelativeLayout for the free tag; if the view under that id were
        // another class, the cast would throw at this point.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
