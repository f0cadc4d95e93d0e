/*
 * Binds the main screen layout, whose root is a ConstraintLayout. mapBindings collects the root
 * plus thirteen id-keyed views into a fourteen-slot array, and the private constructor casts the
 * thirteen views into MainBaseBinding's fields while the root stays private as rootLayout2. No
 * variables are bound, so invalidateAll sets the dirty flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainLayoutBinding extends MainBaseBinding  {

    // Included layouts
    private static final IncludedLayouts INCLUDES = null;

    // View ids mapped to their binding indices
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Dirty flags; non-zero while bindings are pending.
    private long mDirtyFlags = -1L;

    // The overall root layout.
    private final ConstraintLayout rootLayout2;

    static {
        // Map view ids to their binding indices.
        VIEW_IDS.put(2131363063, 1);
        VIEW_IDS.put(2131361983, 2);
        VIEW_IDS.put(2131363982, 3);
        VIEW_IDS.put(2131363979, 4);
        VIEW_IDS.put(2131362953, 5);
        VIEW_IDS.put(2131361948, 6);
        VIEW_IDS.put(2131362727, 7);
        VIEW_IDS.put(2131362755, 8);
        VIEW_IDS.put(2131362734, 9);
        VIEW_IDS.put(2131362955, 10);
        VIEW_IDS.put(2131363368, 11);
        VIEW_IDS.put(2131362767, 12);
        VIEW_IDS.put(2131361999, 13);
    }

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: index 0 for the root and 1 to 13 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int index, Object listener, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0L; } }

    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map out of order, for example slot 6 to rootLayout, slot 13 to bottomNavigation
        // and slot 1 to fragmentContainer. Swapping two casts of the same type, such as the four
        // ImageViews from slots 7, 9, 8 and 12, would still compile but assign the wrong views.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[6], (FrameLayout) bindings[2], (BottomNavigationView) bindings[13], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[12], (FrameLayout) bindings[5], (LinearLayout) bindings[10], (FragmentContainerView) bindings[1], (RelativeLayout) bindings[11], (View) bindings[4], (View) bindings[3]);

        // Kept apart from the inherited public rootLayout, which holds slot 6, not the root at
        // slot 0.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
