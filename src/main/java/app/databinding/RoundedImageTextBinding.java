package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Binding for a rounded image, a title and a layout, with no variables to bind.
 */
public class RoundedImageTextBinding extends RoundedImageTextBaseBinding  {

    // Included layouts
    private static final IncludedLayouts INCLUDES = null;

    // View ids mapped to their binding indices
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Dirty flags; non-zero while bindings are pending.
    private long mDirtyFlags = -1L;

    // The overall root layout.
    private final RelativeLayout rootLayout4;

    static {
        // Map view ids to their binding indices.
        VIEW_IDS.put(2131362744, 1);
        VIEW_IDS.put(2131363839, 2);
        VIEW_IDS.put(2131363381, 3);
    }

    public RoundedImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int index, Object listener, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0L; } }

    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }

    private RoundedImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes before slot 2 because the superclass takes the layout before the title.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (RelativeLayout) bindings[3], (TextView) bindings[2]);

        // Named rootLayout4 so it does not hide the superclass's public avatarContainer field.
        this.rootLayout4 = (RelativeLayout) bindings[0];
        this.rootLayout4.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
