/*
 * Builds the profile binding. The public constructor has mapBindings resolve the root and 26 view
 * IDs into a 27-slot array. The private constructor casts slots 1 to 26 into the parent's fields
 * and keeps slot 0 as the root. No variables are bound, so the only state is a pending flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.caldalia.au.plugins.NameTextView;

public class ProfileBindingImpl extends ProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    /**
     * Keys are layout view IDs and values are slot indices in the array that mapBindings fills;
     * the map is built once for the class and shared by every instance.
     */
    private static final SparseIntArray viewsWithIds;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;
    /**
     * The root view, read from slot 0 and not exposed through the parent.
     */
    private final RelativeLayout mboundView0;

    // Field, View ID Map Static Initialization Block
    static {
        // Each of slots 1 to 26 appears exactly once here, and the private constructor reads each
        // one once.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362881, 1);
        viewsWithIds.put(2131362701, 2);
        viewsWithIds.put(2131363968, 3);
        viewsWithIds.put(2131363408, 4);
        viewsWithIds.put(2131362748, 5);
        viewsWithIds.put(2131363817, 6);
        viewsWithIds.put(2131363886, 7);
        viewsWithIds.put(2131362025, 8);
        viewsWithIds.put(2131363395, 9);
        viewsWithIds.put(2131362749, 10);
        viewsWithIds.put(2131361958, 11);
        viewsWithIds.put(2131362050, 12);
        viewsWithIds.put(2131363191, 13);
        viewsWithIds.put(2131362858, 14);
        viewsWithIds.put(2131363846, 15);
        viewsWithIds.put(2131362892, 16);
        viewsWithIds.put(2131363786, 17);
        viewsWithIds.put(2131362845, 18);
        viewsWithIds.put(2131363796, 19);
        viewsWithIds.put(2131362851, 20);
        viewsWithIds.put(2131363822, 21);
        viewsWithIds.put(2131362870, 22);
        viewsWithIds.put(2131362854, 23);
        viewsWithIds.put(2131363437, 24);
        viewsWithIds.put(2131363888, 25);
        viewsWithIds.put(2131363887, 26);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 27 is the highest slot, 26, plus one for slot 0; a smaller size leaves no room for
        // bindings[26].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call declares 0 local fields, so there is no observable
        // whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After clearing, hasPendingBindings() returns false until invalidateAll() marks the binding again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, so both the initial -1 and the 1 set by invalidateAll
            // report pending work.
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

    /**
     * Arguments follow ProfileBinding's constructor order, not slot order: coverImage is slot 11
     * and profileCard is slot 8. Each cast throws ClassCastException if the view at that slot has
     * a different type.
     */
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (CardView) bindings[8]
            , (MaterialButton) bindings[12]
            , (ShapeableImageView) bindings[2]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[10]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[16]
            , (NestedScrollView) bindings[13]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[24]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (NameTextView) bindings[6]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag then stores this binding on the root so it
        // can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so requestRebind() sees every field already assigned.
        invalidateAll();
    }
}
