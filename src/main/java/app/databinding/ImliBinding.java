/*
 * Fills the base's screen fields in one pass. mapBindings walks the inflated tree into a
 * ten-element array, and VIEW_IDS places the nine named views at indexes 1 through 9. The private
 * constructor casts each index to the type the base expects and keeps index 0 as the root layout.
 * With no bound variables, the dirty flag is the only state: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Binds the fragment_imli layout: each view the base declares is found by its id.
 */
public class ImliBinding extends BlurScreenBindingBase {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Indexes must stay below the count 10. For example, divider at 8 lands in bindings[8],
        // which is cast to a plain View.
        VIEW_IDS.put(R.id.blurView, 1);
        VIEW_IDS.put(R.id.backgroundImage, 2);
        VIEW_IDS.put(R.id.topLayout, 3);
        VIEW_IDS.put(R.id.middleLayout, 4);
        VIEW_IDS.put(R.id.bottomLayout, 5);
        VIEW_IDS.put(R.id.actionsLayout, 6);
        VIEW_IDS.put(R.id.scrollView, 7);
        VIEW_IDS.put(R.id.divider, 8);
        VIEW_IDS.put(R.id.headerContainer, 9);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ImliBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private ImliBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor's parameters, since the slots
        // carry no names.
        super(bindingComponent, root, 0
                , (BlurView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (NestedScrollView) bindings[7]
                , (View) bindings[8]
                , (RelativeLayout) bindings[9]);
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
