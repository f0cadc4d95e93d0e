/*
 * Builds a binding for a list layout with a circular progress indicator, a RecyclerView and title
 * texts. mapBindings fills nine slots from the inflated root. The private constructor passes slots
 * 1 to 8 to the base constructor by position and keeps the root RelativeLayout privately.
 * Afterwards only a dirty flag is tracked, since no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ProgressListBindingImpl extends ProgressListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view IDs to slots 1 to 8; the root takes slot 0 from its layout tag.
        sViewsWithIds.put(2131363400, 1);
        sViewsWithIds.put(2131363751, 2);
        sViewsWithIds.put(2131363838, 3);
        sViewsWithIds.put(2131363399, 4);
        sViewsWithIds.put(2131363288, 5);
        sViewsWithIds.put(2131362736, 6);
        sViewsWithIds.put(2131363313, 7);
        sViewsWithIds.put(2131362863, 8);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProgressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots for indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProgressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: slot 6, an ImageView, comes first. Slots 4 and 1 are
        // both RelativeLayouts and slots 2 and 3 both TextViews, so a swap within either pair
        // still compiles.
        super(bindingComponent, root, 0, (ImageView)bindings[6], (LinearLayout)bindings[8], (CircularProgressIndicator)bindings[5], (RecyclerView)bindings[7], (RelativeLayout)bindings[4], (RelativeLayout)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's layout tag after mapBindings has used it.
        this.rootLayout.setTag((Object)null);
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

        // Lets the library run executeBindings later, which clears the flag.
        this.requestRebind();
    }
}
