package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldalia.au.R;

/**
 * Binds a layout that has no binding expressions. Views are found through viewIds, and the only
 * state kept is dirtyFlags.
 */
public class DetailsBinding2 extends AbstractDetailsBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 1, so hasPendingBindings() reports
     * true until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        viewIds.put(2131363375, 1);
        viewIds.put(2131363870, 2);
        viewIds.put(2131362879, 3);
        viewIds.put(2131363799, 4);
        viewIds.put(2131363800, 5);
        viewIds.put(2131363733, 6);
        viewIds.put(2131363734, 7);
        viewIds.put(2131363756, 8);
        viewIds.put(2131363771, 9);
        viewIds.put(R.id.basePriceCodeText, 10);
        viewIds.put(R.id.listedPriceCodeText, 11);
    }

    /**
     * No observable fields are registered (the field count passed to super is 0), so no change is
     * ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // The slot count 12 is the root at index 0 plus indices 1 to 11 from viewIds. Adding an id
        // with a higher index needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private DetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot index. Each index here must match the value given to its id in
        // viewIds, or the cast fails when the layout is bound.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[3], (RelativeLayout) bindings[0], (RelativeLayout) bindings[1]
                , (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[10], (TextView) bindings[11]);
        headerLayout.setTag(null);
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
