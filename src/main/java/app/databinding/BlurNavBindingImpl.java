/*
 * Wires a navigation-panel layout into BlurNavBinding. The public constructor has the data binding
 * library collect the layout's views into a ten-slot array, and the private constructor casts each
 * slot into a base field. The remaining methods track one dirty flag; with no bound expressions, a
 * rebind only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Here the base contentLayout is the inflated root (slot 0). A second RelativeLayout in slot 1 is
 * held privately.
 */
public class BlurNavBindingImpl extends BlurNavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 0 and 1 are not listed, so
        // mapBindings fills them from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363287, 2);
        sViewsWithIds.put(2131362691, 3);
        sViewsWithIds.put(2131361991, 4);
        sViewsWithIds.put(2131363190, 5);
        sViewsWithIds.put(2131362899, 6);
        sViewsWithIds.put(2131362827, 7);
        sViewsWithIds.put(2131362826, 8);
        sViewsWithIds.put(2131363177, 9);
    }
    @NonNull
    private final RelativeLayout innerLayout;
    /**
     * Starts with every bit set, so the binding counts as pending from construction. invalidateAll
     * then sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public BlurNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 10 covers slot indices 0 to 9. Every index in sViewsWithIds must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BlurNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base parameters out of order: slot 4 is blurView and slot 2 the
        // separator view. Each cast must match the view at that slot, or construction throws
        // ClassCastException.
        super(
            bindingComponent,
            root,
            0,
            (BlurView)bindings[4],
            (ImageView)bindings[3],
            (LinearLayout)bindings[8],
            (LinearLayout)bindings[7],
            (LinearLayout)bindings[6],
            (LinearLayout)bindings[9],
            (NestedScrollView)bindings[5],
            (View)bindings[2],
            (RelativeLayout)bindings[0]
        );
        this.innerLayout = (RelativeLayout)bindings[1];
        // The tags are cleared only after mapBindings has read them to place these views.
        this.innerLayout.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        // Stores this binding on the root so it can be looked up later from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
