/*
 * Binds the payment gateways dialog layout without a separate base class: it finds eight views by
 * id, stores them in its own public fields, and keeps the root layout privately. Because no data
 * is observed, the dirty flag only records whether a rebind is pending. The constructor sets it
 * and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_payment_gateways_dialog layout and holds the views its screen reads.
 */
public class PaymentGatewaysDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Ids are numbered 1 to 8 in alphabetical order. Each number is the array slot the matching
     * field reads in the private constructor, so a renumbered id must be changed in both places.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.closeButton, 1);
        VIEW_IDS.put(R.id.featuresContainer, 2);
        VIEW_IDS.put(R.id.paymentGatewaysContainer, 3);
        VIEW_IDS.put(R.id.selectedSubscriptionContainer, 4);
        VIEW_IDS.put(R.id.subscriptionHeader, 5);
        VIEW_IDS.put(R.id.subscriptionNote, 6);
        VIEW_IDS.put(R.id.tollFreeLayout, 7);
        VIEW_IDS.put(R.id.tollFreeNoText, 8);
    }

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final LinearLayout featuresContainer;

    @NonNull
    public final LinearLayout paymentGatewaysContainer;

    @NonNull
    public final LinearLayout selectedSubscriptionContainer;

    @NonNull
    public final TextView subscriptionHeader;

    /**
     * Typed as plain View, so the layout may use any view class under this id without breaking the
     * cast.
     */
    @NonNull
    public final View subscriptionNote;

    @NonNull
    public final RelativeLayout tollFreeLayout;

    @NonNull
    public final TextView tollFreeNoText;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public PaymentGatewaysDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: slot 0 for the root and slots 1 to 8 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private PaymentGatewaysDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // A view of another type under any of these ids throws ClassCastException here, before the
        // binding is usable.
        this.closeButton = (MaterialButton) bindings[1];
        this.featuresContainer = (LinearLayout) bindings[2];
        this.paymentGatewaysContainer = (LinearLayout) bindings[3];
        this.selectedSubscriptionContainer = (LinearLayout) bindings[4];
        this.subscriptionHeader = (TextView) bindings[5];
        this.subscriptionNote = (View) bindings[6];
        this.tollFreeLayout = (RelativeLayout) bindings[7];
        this.tollFreeNoText = (TextView) bindings[8];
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
