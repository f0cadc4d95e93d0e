package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Blur and scroll binding without variables. Slots 0 and 1 both go to the base class: the root is
 * its rootLayout (what the blur samples) and slot 1 its loadingView.
 */
public class BlurScrollBinding extends BlurBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363287, 2);
        sViewsWithIds.put(2131362691, 3);
        sViewsWithIds.put(2131361991, 4);
        sViewsWithIds.put(2131363190, 5);
        sViewsWithIds.put(2131362899, 6);
        sViewsWithIds.put(2131362827, 7);
        sViewsWithIds.put(2131362826, 8);
        sViewsWithIds.put(2131363177, 9);
    }

    private long dirtyFlags = -1;

    public BlurScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots. Slots 0 and 1 have no entry in the id table, so mapBindings fills them from
        // the views' tags, not their ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BlurScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four LinearLayout slots (8, 7, 6, 9) share a type, so reordering them compiles and
        // runs but exchanges the views.
        super(
                bindingComponent, root, 0,
                (BlurView) bindings[4],
                (ImageView) bindings[3],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[9],
                (NestedScrollView) bindings[5],
                (View) bindings[2],
                (RelativeLayout) bindings[0],
                (RelativeLayout) bindings[1]
        );

        this.loadingView.setTag(null);
        // rootLayout (slot 0) has its tag cleared as well, after the mapping has read it.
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
