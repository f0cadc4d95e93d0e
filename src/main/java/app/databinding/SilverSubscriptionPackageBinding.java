/*
 * Binds a package row whose root is a RelativeLayout. mapBindings fills an eight-slot array from
 * the root and the seven ids in VIEW_IDS. The private constructor casts slots 1 to 7 into the
 * header, content and footer containers and the four TextViews the base class stores. Slot 0
 * remains the root, tagged with this binding. No expressions are bound, so rebinding only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;

/**
 * Binds the adapter_silver_subscription_package layout: each view the base declares is found by its id.
 */
public class SilverSubscriptionPackageBinding extends PairRowTwoBindingBase {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot numbers decide which cast each view receives. headerLayout at 1 and contentLayout
        // at 2 are cast to LinearLayout, footerLayout at 3 to RelativeLayout, and statusText at 7
        // becomes the last TextView argument.
        VIEW_IDS.put(R.id.headerLayout, 1);
        VIEW_IDS.put(R.id.contentLayout, 2);
        VIEW_IDS.put(R.id.footerLayout, 3);
        VIEW_IDS.put(R.id.titleText, 4);
        VIEW_IDS.put(R.id.subtitleText, 5);
        VIEW_IDS.put(R.id.valueText, 6);
        VIEW_IDS.put(R.id.statusText, 7);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public SilverSubscriptionPackageBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private SilverSubscriptionPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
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
