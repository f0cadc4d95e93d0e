/*
 * Concrete binding for the qr payment layout. The tree is scanned once for eight ids, the hits are
 * cast in slot order into ProfileDetailsBaseBinding's fields, and the root is tagged with this
 * binding. With no variables or observed fields, the rebinding methods only manage a dirty flag
 * that invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_phone_pe_qr layout: each view the base declares is found by its id.
 */
public class ProfileDetailsBinding extends ProfileDetailsBaseBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot order matches the base constructor's parameter order: slots 4 to 8 are the
        // TextViews, from tvAmount to tvTimer.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnClose, 1);
        VIEW_IDS.put(R.id.ivQrCode, 2);
        VIEW_IDS.put(R.id.progressBarContainer, 3);
        VIEW_IDS.put(R.id.tvAmount, 4);
        VIEW_IDS.put(R.id.tvCategoryCode, 5);
        VIEW_IDS.put(R.id.tvCurrencySymbol, 6);
        VIEW_IDS.put(R.id.tvPlanTitle, 7);
        VIEW_IDS.put(R.id.tvTimer, 8);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Count 9 is eight id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private ProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when the requested rebind fires. With nothing bound it only resets the flag, after
     * which hasPendingBindings returns false.
     */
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
