/*
 * Concrete binding for the payment gateway dialog layout. One scan collects eight views by id, and
 * the private constructor passes them to ActivityPayPerViewPaymentGatewaysBinding in slot order,
 * keeping only the root locally. The layout binds no variables, so executeBindings has no view to
 * update and the rebind cycle reduces to setting and clearing a flag.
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
 * Binds the activity_ppv_payment_gateways_dialog layout: each view the base declares is found by its id.
 */
public class PpvPaymentGatewaysDialogBinding extends ActivityPayPerViewPaymentGatewaysBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots follow the alphabetical order of the id names, which is also the order of the
        // super call's arguments. For example, posterImage in slot 4 is the ImageView and
        // tollFreeText in slot 8 is the last TextView.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.closeButton, 1);
        VIEW_IDS.put(R.id.genreText, 2);
        VIEW_IDS.put(R.id.paymentGatewaysContainer, 3);
        VIEW_IDS.put(R.id.posterImage, 4);
        VIEW_IDS.put(R.id.priceText, 5);
        VIEW_IDS.put(R.id.titleText, 6);
        VIEW_IDS.put(R.id.tollFreeLayout, 7);
        VIEW_IDS.put(R.id.tollFreeText, 8);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public PpvPaymentGatewaysDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Count 9 is eight id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private PpvPaymentGatewaysDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TextViews sit in slots 2, 5, 6 and 8. Because they share a type, a slip in order would
        // not fail a cast but would swap the genre, price, title and toll-free texts.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[7]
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
