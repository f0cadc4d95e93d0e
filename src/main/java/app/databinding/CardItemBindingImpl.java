/*
 * Turns an inflated card item into a CardItemBinding3. mapBindings collects ten views, slots 1 to
 * 9 by view ID and slot 0 from the root's tag. The private constructor casts them into the base
 * fields. The binding starts pending, and invalidateAll schedules a rebind that only resets
 * mDirtyFlags, since no expressions are bound.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The inflated root is a ConstraintLayout held privately. The base field imageView is a
 * RelativeLayout inside it, taken from slot 1.
 */
public class CardItemBindingImpl extends CardItemBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361948, 1);
        sViewsWithIds.put(2131362690, 2);
        sViewsWithIds.put(2131363870, 3);
        sViewsWithIds.put(2131362251, 4);
        sViewsWithIds.put(2131362713, 5);
        sViewsWithIds.put(2131363871, 6);
        sViewsWithIds.put(2131363479, 7);
        sViewsWithIds.put(2131362849, 8);
        sViewsWithIds.put(2131362031, 9);
    }
    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    private long mDirtyFlags = -1L;

    public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, so sViewsWithIds must not map any view past index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 feeds button, the second parameter, so argument order does not follow slot
        // order. Check both sides when editing either one.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[1], (MaterialButton)bindings[9], (CardView)bindings[4], (ImageView)bindings[2], (ImageView)bindings[5], (LinearLayout)bindings[8], (NestedScrollView)bindings[7], (TextView)bindings[3], (TextView)bindings[6]);
        // Slot 0 must be a ConstraintLayout; any other root type throws ClassCastException here.
        this.rootConstraintLayout = (ConstraintLayout)bindings[0];
        // Clears the root's layout tag after mapBindings has read it.
        this.rootConstraintLayout.setTag((Object)null);
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0), so a
        // field change does not trigger a rebind.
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
