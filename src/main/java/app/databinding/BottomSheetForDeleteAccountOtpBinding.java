/*
 * Binds a bottom sheet holding an OtpView, a text input with its layout, two optional
 * RelativeLayouts, two text views, and cancel and verify buttons. All nine are found by id and
 * handed to the base class. The public constructor sizes the lookup array at ten, one slot per id
 * plus the root at slot 0. The private constructor casts each slot in base-constructor order. No
 * data is bound, so the dirty flag only tells the framework whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.caldalia.au.plugins.CTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;

/**
 * Binds the bottom_sheet_for_delete_account_otp layout: each view the base declares is found by its id.
 */
public class BottomSheetForDeleteAccountOtpBinding extends OtpVerifyDeleteAccountBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnCancel, 1);
        VIEW_IDS.put(R.id.btnVerify, 2);
        VIEW_IDS.put(R.id.firstOptionalView, 3);
        VIEW_IDS.put(R.id.inputEditText, 4);
        VIEW_IDS.put(R.id.inputLayout, 5);
        VIEW_IDS.put(R.id.otpView, 6);
        VIEW_IDS.put(R.id.secondOptionalView, 7);
        VIEW_IDS.put(R.id.tvResendOtp, 8);
        VIEW_IDS.put(R.id.tvUserName, 9);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public BottomSheetForDeleteAccountOtpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private BottomSheetForDeleteAccountOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstOptionalView and secondOptionalView sit at slots 3 and 7 and are both cast to
        // RelativeLayout. Every other slot follows the id map above one to one, so a change there
        // must be mirrored here.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextInputEditText) bindings[4]
                , (CTextInputLayout) bindings[5]
                , (OtpView) bindings[6]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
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
