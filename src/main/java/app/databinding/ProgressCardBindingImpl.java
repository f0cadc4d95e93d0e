/*
 * Builds a ProgressCardBinding from an inflated card. mapBindings fills eight slots, and the
 * private constructor casts them straight into base fields. The rest tracks a dirty flag, with no
 * bound expressions. Because the root becomes the base footerLayout, its tag is cleared through
 * that field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * The root goes straight to the base as footerLayout, so this class keeps no private root field.
 */
public class ProgressCardBindingImpl extends ProgressCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from view IDs. Slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(2131362744, 1);
        sViewsWithIds.put(2131363381, 2);
        sViewsWithIds.put(2131363301, 3);
        sViewsWithIds.put(2131362373, 4);
        sViewsWithIds.put(2131363289, 5);
        sViewsWithIds.put(2131361821, 6);
        sViewsWithIds.put(2131362372, 7);
    }
    private long mDirtyFlags = -1L;

    public ProgressCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProgressCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the second argument (footerLayout). Slot 7 goes to subtitleView and slot 4 to
        // titleView, so titles do not follow slot order.
        super(bindingComponent, root, 0, (ProgressBar)bindings[6], (RelativeLayout)bindings[0], (TextView)bindings[7], (TextView)bindings[4], (RoundedImageView)bindings[1], (RelativeLayout)bindings[5], (RelativeLayout)bindings[3], (RelativeLayout)bindings[2]);
        // footerLayout is slot 0, the root, so this clears the root's tag after mapBindings. If
        // slot 0 were passed to another parameter, this line would clear the wrong view's tag.
        this.footerLayout.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first rebind; executeBindings then only resets mDirtyFlags to 0.
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change does not request a rebind.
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
