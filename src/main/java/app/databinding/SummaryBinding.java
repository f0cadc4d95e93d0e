/*
 * Binds the summary layout, which has no variables. mapBindings fills a ten-slot array: slot 0 is
 * the root layout, and viewIds places nine views at slots 1 to 9. The private constructor passes
 * them to the base constructor in its parameter order, keeps the root privately, tags the root and
 * marks the binding dirty through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class SummaryBinding extends SummaryBaseBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Maps view id to slot; for example, the id mapped to 3 is the third TextView argument
        // below, so it becomes valueSixText.
        viewIds = new SparseIntArray();
        viewIds.put(2131363375, 1);
        viewIds.put(2131363870, 2);
        viewIds.put(2131363756, 3);
        viewIds.put(2131362879, 4);
        viewIds.put(2131363799, 5);
        viewIds.put(2131363801, 6);
        viewIds.put(2131363733, 7);
        viewIds.put(2131363735, 8);
        viewIds.put(2131363424, 9);
    }

    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10 ,includes, viewIds));
    }
    private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the field names: valueOneText comes from slot 2 and
        // valueThreeText from slot 7.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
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
                // Setting the flag before requestRebind keeps hasPendingBindings true until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
