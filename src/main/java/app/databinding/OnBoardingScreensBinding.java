/*
 * Finds the next button and view pager of the onboarding screens layout by id, gives them to the
 * base class, and keeps the root layout privately. Nothing here is observed, so the dirty flag
 * only records whether a rebind is pending. The constructor sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_on_boarding_screens layout: each view the base declares is found by its id.
 */
public class OnBoardingScreensBinding extends OnBoardingScreensActivityBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * asking for 3 slots covers the root plus these two ids.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.nextButton, 1);
        VIEW_IDS.put(R.id.viewPager, 2);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public OnBoardingScreensBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private OnBoardingScreensBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (ViewPager2) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings has already used the root's tag to place it in slot 0, so the tag is cleared
        // before setRootTag links this binding to the root view.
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
