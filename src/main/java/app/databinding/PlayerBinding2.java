/*
 * Binds the player layout to PlayerBaseBinding's fields. It has no variables of its own. The
 * public constructor runs mapBindings over the root into a 22-slot array guided by the id-to-index
 * table. The private constructor casts those slots into the parent's field order and keeps slot 0
 * as the root container. A single dirty flag carries the binding state: construction and
 * invalidateAll set it and request a rebind, executeBindings resets it to 0 without updating any
 * view, and hasPendingBindings is true whenever it is non-zero.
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

import com.github.siyamed.shapeimageview.RoundedImageView;

public class PlayerBinding2 extends PlayerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray viewIdMap;


    private final RelativeLayout containerLayout;


    /**
     * Begins with every bit set, so a pending binding is reported until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1L;
    static {
        viewIdMap = new SparseIntArray();
        // Indices 1 to 21 each appear once. Slot 0 is not in the table and is taken by the
        // constructor as the container layout.
        viewIdMap.put(2131363984, 1);
        viewIdMap.put(2131362744, 2);
        viewIdMap.put(2131363870, 3);
        viewIdMap.put(2131363731, 4);
        viewIdMap.put(2131362876, 5);
        viewIdMap.put(2131363752, 6);
        viewIdMap.put(2131363287, 7);
        viewIdMap.put(2131363879, 8);
        viewIdMap.put(2131363423, 9);
        viewIdMap.put(2131362006, 10);
        viewIdMap.put(2131363828, 11);
        viewIdMap.put(2131362013, 12);
        viewIdMap.put(2131363404, 13);
        viewIdMap.put(2131362036, 14);
        viewIdMap.put(2131362038, 15);
        viewIdMap.put(2131362061, 16);
        viewIdMap.put(2131362024, 17);
        viewIdMap.put(2131362757, 18);
        viewIdMap.put(2131363854, 19);
        viewIdMap.put(2131361948, 20);
        viewIdMap.put(2131362690, 21);

    }



    public PlayerBinding2(DataBindingComponent bindingComponent, View root) {
        // The slot count 22 is one more than the highest index in the table, leaving room for slot
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so returning false keeps field changes from scheduling a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag completes the pass, because no view receives a bound value.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Setting the flag before requesting the rebind means hasPendingBindings reports true
        // until that rebind clears it.
        requestRebind();
    }


    private PlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are cast in PlayerBaseBinding's parameter order, not in slot order. Slot
        // 20 becomes rootLayout, slot 10 firstImage and slot 1 divider. Slots 1 to 21 are each
        // used once. A layout view of another type throws ClassCastException here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[20], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[17], (ImageView) bindings[14], (ImageView) bindings[15], (ProgressBar) bindings[16], (ImageView) bindings[21], (RoundedImageView) bindings[2], (ImageView) bindings[18], (LinearLayout) bindings[5], (SeekBar) bindings[7], (RelativeLayout) bindings[13], (RelativeLayout) bindings[9], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[19], (TextView) bindings[3], (TextView) bindings[8], (View) bindings[1]);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        // After the container's tag is cleared, the root is tagged with this binding so it can be
        // retrieved from the view. invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }
}
