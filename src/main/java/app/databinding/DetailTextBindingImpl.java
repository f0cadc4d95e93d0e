/*
 * Binds a detail layout with no variables, so executeBindings only clears the dirty flags. The
 * constructor gathers seven views, six located by id and the root RelativeLayout in slot 0, passes
 * them all to InfoBaseBinding and then calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public class DetailTextBindingImpl extends InfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set and becomes 1 once invalidateAll runs in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        // Ids fill slots 1 to 6; slot 0 is the root.
        VIEW_IDS.put(2131362826, 1);
        VIEW_IDS.put(2131363762, 2);
        VIEW_IDS.put(2131363833, 3);
        VIEW_IDS.put(2131363759, 4);
        VIEW_IDS.put(2131363749, 5);
        VIEW_IDS.put(2131363755, 6);
    }

    public DetailTextBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, INCLUDES, VIEW_IDS));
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

    private DetailTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // No root field is kept here; slot 0 goes to the superclass with the other views, and slot
        // 1 is the LinearLayout.
        super(component, root, 0, (LinearLayout) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        /*Tags*/
        headerLayout.setTag(null);
        /*Sets root and invalidate*/
        setRootTag(root);
        // From here hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

}
