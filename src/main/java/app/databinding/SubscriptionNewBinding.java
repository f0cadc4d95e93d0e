/*
 * Collects thirteen views of a screen into ScreenHeaderBinding: a header, an app bar, an avatar,
 * five rows and two panels. It tracks one dirty bit under the instance lock. The runtime polls
 * hasPendingBindings and runs executeBindings after requestRebind. Since no variables are bound,
 * that run just clears the bit.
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
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the activity_subscription_new layout (the code's screen_header) as the ScreenHeaderBinding
 * that SubscriptionActivity holds.
 */
public class SubscriptionNewBinding extends ScreenHeaderBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Thirteen ids take slots 1 to 13 with the root in slot 0, giving the 14 passed to
     * mapBindings.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.headerView, 1);
        VIEW_IDS.put(R.id.toolbarLayout, 2);
        VIEW_IDS.put(R.id.appBar, 3);
        VIEW_IDS.put(R.id.contentLayout, 4);
        VIEW_IDS.put(R.id.avatarImage, 5);
        VIEW_IDS.put(R.id.firstRow, 6);
        VIEW_IDS.put(R.id.secondRow, 7);
        VIEW_IDS.put(R.id.thirdRow, 8);
        VIEW_IDS.put(R.id.fourthRow, 9);
        VIEW_IDS.put(R.id.fifthRow, 10);
        VIEW_IDS.put(R.id.firstPanel, 11);
        VIEW_IDS.put(R.id.secondPanel, 12);
        VIEW_IDS.put(R.id.titleText, 13);
    }

    private final RelativeLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending. The constructor's invalidateAll replaces this
     * initial -1 with 1.
     */
    private long dirtyFlags = -1L;

    public SubscriptionNewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private SubscriptionNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // headerView is cast only to View, so any view type at that id passes. The five rows are
        // all LinearLayout and the two panels RelativeLayout, so their indexes alone decide which
        // view goes where.
        super(bindingComponent, root, 0, (View) bindings[1], (RelativeLayout) bindings[2],
                (AppBarLayout) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[5],
                (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
                (LinearLayout) bindings[9], (LinearLayout) bindings[10], (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[12], (TextView) bindings[13]);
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
