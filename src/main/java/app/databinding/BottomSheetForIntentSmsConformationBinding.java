/*
 * Binds a bottom sheet with cancel and continue buttons and three text views, each kept as a
 * public final field so the sheet's code can set text and listeners directly. The static inflate
 * method inflates the layout with no parent and returns the binding. The public constructor maps
 * ids to slots 1 to 5, and the private constructor casts each slot into its field. Nothing is
 * bound from data, so invalidateAll, executeBindings and hasPendingBindings only raise, clear and
 * read one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the bottom_sheet_for_intent_sms_conformation layout and holds the views its screen reads.
 */
public class BottomSheetForIntentSmsConformationBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnCancel, 1);
        VIEW_IDS.put(R.id.btnContinue, 2);
        VIEW_IDS.put(R.id.tvInfo, 3);
        VIEW_IDS.put(R.id.tvMessage, 4);
        VIEW_IDS.put(R.id.tvSenderContact, 5);
    }

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvSenderContact;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public BottomSheetForIntentSmsConformationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private BottomSheetForIntentSmsConformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnCancel = (MaterialButton) bindings[1];
        this.btnContinue = (MaterialButton) bindings[2];
        this.tvInfo = (TextView) bindings[3];
        this.tvMessage = (TextView) bindings[4];
        this.tvSenderContact = (TextView) bindings[5];
        // Slot 0 is the root RelativeLayout. Its tag is cleared so the tree keeps no leftover
        // binding tag, and setRootTag then links the root back to this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BottomSheetForIntentSmsConformationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned tree is not attached anywhere,
        // so the caller must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_for_intent_sms_conformation, null, false);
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
