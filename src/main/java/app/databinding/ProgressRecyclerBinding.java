/*
 * Builds the binding for a layout with a recycler list, seek bar, progress bar and many images and
 * labels. The public constructor has mapBindings resolve the root and 30 view IDs into a 31-slot
 * array. The private constructor casts slots 1 to 30 into ProgressRecyclerBindingBase's arguments
 * and keeps slot 0 as the root. With no bound variables, the only state is the pending flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;

public class ProgressRecyclerBinding extends ProgressRecyclerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    /**
     * Maps layout view IDs to slots 1 to 30, each slot used once; the map is shared by all
     * instances and filled once in the static block.
     */
    private static final SparseIntArray viewsWithIds;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;
    /**
     * The root view from slot 0, kept here and not passed to the base class.
     */
    private final RelativeLayout mboundView0;

    // Field, View ID Map Static Initialization Block
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363984, 1);
        viewsWithIds.put(2131362744, 2);
        viewsWithIds.put(2131363870, 3);
        viewsWithIds.put(2131363731, 4);
        viewsWithIds.put(2131362040, 5);
        viewsWithIds.put(2131362039, 6);
        viewsWithIds.put(2131362876, 7);
        viewsWithIds.put(2131363752, 8);
        viewsWithIds.put(2131363287, 9);
        viewsWithIds.put(2131363879, 10);
        viewsWithIds.put(2131363423, 11);
        viewsWithIds.put(2131362006, 12);
        viewsWithIds.put(2131363828, 13);
        viewsWithIds.put(2131362013, 14);
        viewsWithIds.put(2131363404, 15);
        viewsWithIds.put(2131362036, 16);
        viewsWithIds.put(2131362038, 17);
        viewsWithIds.put(2131362061, 18);
        viewsWithIds.put(2131362024, 19);
        viewsWithIds.put(2131362022, 20);
        viewsWithIds.put(2131363854, 21);
        viewsWithIds.put(2131362861, 22);
        viewsWithIds.put(2131363319, 23);
        viewsWithIds.put(2131361948, 24);
        viewsWithIds.put(2131362690, 25);
        viewsWithIds.put(2131362894, 26);
        viewsWithIds.put(2131363378, 27);
        viewsWithIds.put(2131362763, 28);
        viewsWithIds.put(2131362723, 29);
        viewsWithIds.put(2131362757, 30);
    }

    public ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // 31 is the highest slot, 30, plus slot 0 for the root; the constructor reads up to
        // bindings[30], so this size must grow with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call declares 0 local fields, so there is no observed
        // object whose change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state. After this, hasPendingBindings() returns false until invalidateAll() runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1, so a new binding reports pending work until executeBindings() first
            // clears it.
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
        // Called outside the synchronized block, so requestRebind() does not run while holding this binding's
        // monitor.
        requestRebind();
    }

    /**
     * Casts run in the base constructor's parameter order, not slot order: the first argument is
     * slot 24, and the last, slot 1, is passed as a plain View. A view of another type at a cast
     * slot throws ClassCastException here.
     */
    private ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[24]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[20]
            , (ImageView) bindings[19]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[5]
            , (ProgressBar) bindings[18]
            , (ImageView) bindings[25]
            , (ImageView) bindings[29]
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[30]
            , (ImageView) bindings[28]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[26]
            , (SeekBar) bindings[9]
            , (RecyclerView) bindings[23]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (View) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view, so
        // the binding can later be found from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so requestRebind() runs only after every field is assigned and the root tag is cleared.
        invalidateAll();
    }
}
