/*
 * Finds the lock layout's views and fills AppLockActivityBinding's fields. The public constructor
 * has mapBindings walk the inflated tree, placing the root at index 0 and each view in VIEW_IDS at
 * its mapped index. The private constructor then casts slots 1 to 15 into the base constructor in
 * parameter order. With no layout variables, invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;

/**
 * Binds the activity_app_lock layout: each view the base declares is found by its id.
 */
public class AppLockBinding extends AppLockActivityBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The indexes follow the base constructor's parameter order, so slot n must hold the view
        // passed as the nth view argument. Reordering one side alone mismatches a cast or a field.
        VIEW_IDS.put(R.id.btnBackspace, 1);
        VIEW_IDS.put(R.id.btnClear, 2);
        VIEW_IDS.put(R.id.btnClose, 3);
        VIEW_IDS.put(R.id.btnEight, 4);
        VIEW_IDS.put(R.id.btnFive, 5);
        VIEW_IDS.put(R.id.btnFour, 6);
        VIEW_IDS.put(R.id.btnNine, 7);
        VIEW_IDS.put(R.id.btnOne, 8);
        VIEW_IDS.put(R.id.btnSeven, 9);
        VIEW_IDS.put(R.id.btnSix, 10);
        VIEW_IDS.put(R.id.btnThree, 11);
        VIEW_IDS.put(R.id.btnTwo, 12);
        VIEW_IDS.put(R.id.btnZero, 13);
        VIEW_IDS.put(R.id.otpView, 14);
        VIEW_IDS.put(R.id.tvTitle, 15);
    }

    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings reports true even before invalidateAll sets it to 1.
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public AppLockBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is slot 0 for the root plus the fifteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private AppLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[13]
                , (OtpView) bindings[14]
                , (TextView) bindings[15]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read. setRootTag then links this binding to the
        // root view.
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
