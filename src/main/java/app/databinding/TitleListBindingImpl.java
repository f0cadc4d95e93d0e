/*
 * Builds a binding for a titled list layout. mapBindings fills four slots: 1 to 3 by view ID and
 * slot 0 from the root's tag. The private constructor passes the RecyclerView, a RelativeLayout
 * and a TextView to the base and keeps the root LinearLayoutCompat here. The binding holds only a
 * dirty flag, since no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TitleListBindingImpl extends RecyclerHeaderBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363388, 1);
        sViewsWithIds.put(2131363870, 2);
        sViewsWithIds.put(2131363330, 3);
    }
    @NonNull
    private final LinearLayoutCompat rootLayout8;
    private long mDirtyFlags = -1L;

    public TitleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first, then slots 1 and 2; each cast must match its slot's view type or
        // construction fails.
        super(bindingComponent, root, 0, (RecyclerView)bindings[3], (RelativeLayout)bindings[1], (TextView)bindings[2]);
        this.rootLayout8 = (LinearLayoutCompat)bindings[0];
        // Clears the root's layout tag after mapBindings has read it.
        this.rootLayout8.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no fields are observed.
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
