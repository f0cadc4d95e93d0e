/*
 * Binds a bottom sheet with two LinearLayout panels, layoutTimeout and layoutVerifying, plus a
 * progress bar, timer, title and info texts, and cancel and continue-with-OTP buttons. All of them
 * are exposed as final fields for the sheet's code to show, hide and update. inflate returns the
 * binding for an unattached tree. The public constructor gathers views into a nine-slot array by
 * id, and the private constructor casts slots 1 to 8 into the fields. A single dirty flag, raised
 * by invalidateAll and cleared by executeBindings, is the only state, since no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the bottom_sheet_for_verify_sms layout and holds the views its screen reads.
 */
public class BottomSheetForVerifySmsBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnCancel, 1);
        VIEW_IDS.put(R.id.btnContinueWithOtp, 2);
        VIEW_IDS.put(R.id.layoutTimeout, 3);
        VIEW_IDS.put(R.id.layoutVerifying, 4);
        VIEW_IDS.put(R.id.progressBar, 5);
        VIEW_IDS.put(R.id.tvInfo, 6);
        VIEW_IDS.put(R.id.tvTimer, 7);
        VIEW_IDS.put(R.id.tvTitle, 8);
    }

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnContinueWithOtp;

    @NonNull
    public final LinearLayout layoutTimeout;

    @NonNull
    public final LinearLayout layoutVerifying;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView tvTitle;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public BottomSheetForVerifySmsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: eight ids from the map above at slots 1 to 8, and the root RelativeLayout at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private BottomSheetForVerifySmsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnCancel = (MaterialButton) bindings[1];
        this.btnContinueWithOtp = (MaterialButton) bindings[2];
        this.layoutTimeout = (LinearLayout) bindings[3];
        this.layoutVerifying = (LinearLayout) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.tvInfo = (TextView) bindings[6];
        this.tvTimer = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the binding starts dirty; the first executeBindings then clears the flag.
        invalidateAll();
    }

    @NonNull
    public static BottomSheetForVerifySmsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false for attaching, the root gets no layout params from a
        // parent, and the caller must attach the returned view.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_for_verify_sms, null, false);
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
