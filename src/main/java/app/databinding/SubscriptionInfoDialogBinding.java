/*
 * Resolves twelve views of a confirm dialog into ConfirmFormBinding: two buttons, two rows, a type
 * spinner and seven labels. It holds the one-bit dirty state the data-binding runtime checks. The
 * constructor maps the tree before casting slots and calls invalidateAll last, so the first rebind
 * sees a fully built object. No variables are bound, so that rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the subscription_info_dialog layout (R.layout.confirm_form): each view the base declares is found by its id.
 */
public class SubscriptionInfoDialogBinding extends ConfirmFormBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Twelve ids occupy slots 1 to 12 and the root takes slot 0, so 13 slots are mapped.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.confirmButton, 1);
        VIEW_IDS.put(R.id.cancelButton, 2);
        VIEW_IDS.put(R.id.actionsRow, 3);
        VIEW_IDS.put(R.id.detailRow, 4);
        VIEW_IDS.put(R.id.typeSpinner, 5);
        VIEW_IDS.put(R.id.labelOne, 6);
        VIEW_IDS.put(R.id.labelTwo, 7);
        VIEW_IDS.put(R.id.labelThree, 8);
        VIEW_IDS.put(R.id.labelFour, 9);
        VIEW_IDS.put(R.id.labelFive, 10);
        VIEW_IDS.put(R.id.labelSix, 11);
        VIEW_IDS.put(R.id.labelSeven, 12);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public SubscriptionInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private SubscriptionInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven labels are all TextView, so their order here must match both VIEW_IDS and the
        // superclass's parameters. The compiler cannot catch a swap among them.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (Spinner) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]);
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
