/*
 * Binds a scrolling screen with a slider, an image and several LinearLayout sections; the layout
 * has no variables, so executeBindings only clears the dirty flags. The constructor finds twelve
 * views by id in a thirteen-slot array, keeps the root RelativeLayout from slot 0, passes the
 * other twelve to SliderScrollBaseBinding and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

@SuppressWarnings("deprecation")
public class SliderScreenBindingImpl extends SliderScrollBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    /* Layout references */
    private final RelativeLayout root;

    /**
     * Every bit is set at first; the constructor's invalidateAll lowers it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363287, 1);
        VIEW_IDS.put(2131363190, 2);
        VIEW_IDS.put(2131362912, 3);
        VIEW_IDS.put(2131362807, 4);
        VIEW_IDS.put(2131363422, 5);
        VIEW_IDS.put(2131363531, 6);
        VIEW_IDS.put(2131362729, 7);
        VIEW_IDS.put(2131362918, 8);
        VIEW_IDS.put(2131362827, 9);
        VIEW_IDS.put(2131362808, 10);
        VIEW_IDS.put(2131362869, 11);
        VIEW_IDS.put(2131362809, 12);
    }

    public SliderScreenBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SliderScreenBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: slot 7 is the ImageView,
        // slots 4, 10, 12, 9, 11, 3 and 8 the LinearLayouts, 2 the NestedScrollView, 1 the plain
        // View, 5 a RelativeLayout and 6 the SliderView. Each cast must match the view at its slot
        // or construction fails with ClassCastException.
        super(component, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[9], (LinearLayout) bindings[11], (LinearLayout) bindings[3], (LinearLayout) bindings[8], (NestedScrollView) bindings[2], (View) bindings[1], (RelativeLayout) bindings[5], (SliderView) bindings[6]);
        /*Tags*/
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        /*Sets root and invalidate*/
        setRootTag(root);
        // Marks the binding pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }
}
