/*
 * Binds the same root and eleven views as OtpVerifyBinding, using identical VIEW_IDS, but extends
 * OtpVerifyBaseBinding, so the views land in that class's public fields. mapBindings fills a
 * twelve-slot array, and the private constructor casts the slots into the base constructor and
 * keeps the LinearLayout root privately. It then tags the root and schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;
import com.mukesh.OtpView;

public class OtpVerifyFullBinding extends OtpVerifyBaseBinding  {

    // Included layouts
    private static final IncludedLayouts INCLUDES = null;

    // View ids mapped to their binding indices
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Dirty flags; non-zero while bindings are pending.
    private long mDirtyFlags = -1L;

    // The overall root layout.
    private final LinearLayout rootLayout;

    static {
        // Map view ids to their binding indices.
        VIEW_IDS.put(2131362176, 1);
        VIEW_IDS.put(2131363672, 2);
        VIEW_IDS.put(2131362395, 3);
        VIEW_IDS.put(2131363394, 4);
        VIEW_IDS.put(2131363817, 5);
        VIEW_IDS.put(2131363212, 6);
        VIEW_IDS.put(2131363393, 7);
        VIEW_IDS.put(2131363806, 8);
        VIEW_IDS.put(2131362021, 9);
        VIEW_IDS.put(2131363287, 10);
        VIEW_IDS.put(2131362041, 11);
    }

    public OtpVerifyFullBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve is root slot 0 plus the eleven ids above, whose indices run from 1 to 11 without
        // gaps.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int index, Object listener, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags. hasPendingBindings then returns false
        // until the next invalidateAll.
        synchronized (this) { mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0L; } }

    /**
     * The flags are written under the lock, but requestRebind runs outside it, so the lock is not
     * held while the rebind is scheduled.
     */
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }

    private OtpVerifyFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: slot 9 is btnVerify and slot 11 tvResendOtp, down to slot 5 as
        // hintText; the TextViews at 11, 8 and 5 would swap silently.
        super(bindingComponent, root, 0, (MaterialButton) bindings[9], (TextView) bindings[11], (ImageView) bindings[1], (TextInputEditText) bindings[3], (OtpView) bindings[6], (CircularProgressIndicator) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[4], (CTextInputLayout) bindings[2], (TextView) bindings[8], (TextView) bindings[5]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 holds the layout's root view. Its tag is cleared here before setRootTag
        // associates this binding with the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
