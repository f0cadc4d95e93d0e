package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldalia.au.R;
import com.swagat.edittextcustomlayout.EditTextCustomLayout;

/**
 * Binding for the header form layout with no bound variables. It maps 20 views plus the root and
 * keeps a single pending flag.
 */
public class HeaderFormBindingImpl extends HeaderFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    private static final SparseIntArray viewsWithIds;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    // Field, View ID Map Static Initialization Block
    static {
        // Slots 1 to 20 are each used once, and slot 0 stays reserved for the root. Adding a view
        // means adding a new slot here and raising the size passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131361952, 1);
        viewsWithIds.put(2131361968, 2);
        viewsWithIds.put(2131362662, 3);
        viewsWithIds.put(2131362395, 4);
        viewsWithIds.put(2131363376, 5);
        viewsWithIds.put(2131362658, 6);
        viewsWithIds.put(2131362392, 7);
        viewsWithIds.put(2131363793, 8);
        viewsWithIds.put(2131363391, 9);
        viewsWithIds.put(2131362671, 10);
        viewsWithIds.put(2131362412, 11);
        viewsWithIds.put(2131362941, 12);
        viewsWithIds.put(2131363554, 13);
        viewsWithIds.put(2131362677, 14);
        viewsWithIds.put(2131362405, 15);
        viewsWithIds.put(2131362054, 16);
        viewsWithIds.put(2131362911, 17);
        viewsWithIds.put(2131363873, 18);
        viewsWithIds.put(R.id.detailsInput, 19);
        viewsWithIds.put(R.id.detailsLayout, 20);
    }

    public HeaderFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 21 is the highest slot (20) plus one for the root at slot 0. Too small a size makes
        // the constructor's read of bindings[20] throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After clearing, hasPendingBindings() stays false until invalidateAll() marks the binding again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 is non-zero, so a new binding reports pending work before its first
            // clear.
            if (dirtyFlags != 0)  {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        // Runs outside the lock, so requestRebind() is not called while holding this binding's monitor.
        requestRebind();
    }

    private HeaderFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow the parent constructor's parameter order, not slot
        // numbering. For example, submitButton takes slot 16 while closeButton takes slot 2.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageButton) bindings[2]
            , (Button) bindings[16]
            , (EditText) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[15]
            , (EditText) bindings[11]
            , (EditTextCustomLayout) bindings[6]
            , (EditTextCustomLayout) bindings[3]
            , (EditTextCustomLayout) bindings[10]
            , (EditTextCustomLayout) bindings[14]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (Spinner) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (EditText) bindings[19]
            , (EditTextCustomLayout) bindings[20]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Cleared only after mapBindings has built the array, so the mapping is unaffected.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so requestRebind() sees every field already assigned.
        invalidateAll();
    }

}
