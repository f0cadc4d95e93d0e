/*
 * Concrete binding for the payment layout. The public constructor scans the inflated tree once for
 * the five ids in VIEW_IDS and collects the hits in an array, and the private constructor hands
 * them to the base in slot order. The layout has no variables, so the rebind cycle only tracks a
 * dirty flag: invalidateAll raises it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_phone_pe layout: each view the base declares is found by its id.
 */
public class PhonePeBinding extends PhonePeActivityBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * indexes run from 1 to 5 and must match the casts in the private constructor.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnPay, 1);
        VIEW_IDS.put(R.id.ivClose, 2);
        VIEW_IDS.put(R.id.llPhonePeContainer, 3);
        VIEW_IDS.put(R.id.llProgressBarContainer, 4);
        VIEW_IDS.put(R.id.tvPaymentMode, 5);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public PhonePeBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 sizes the array: five id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private PhonePeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]);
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
