/*
 * Binds a RelativeLayout-rooted screen with two LinearLayouts and a DiscreteScrollView, and
 * declares the view fields itself rather than through an abstract base. The public constructor
 * gathers a four-slot array through mapBindings. The private one assigns slots 1 to 3 to the
 * public fields and slot 0 to the root. No bound expressions or observed fields exist, so
 * rebinding only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Binds the fragment_rent_movies layout and holds the views its screen reads.
 */
public class RentMoviesBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sectionsContainer, 1);
        VIEW_IDS.put(R.id.slider, 2);
        VIEW_IDS.put(R.id.topLayout, 3);
    }

    @NonNull
    public final LinearLayout sectionsContainer;

    @NonNull
    public final DiscreteScrollView slider;

    @NonNull
    public final LinearLayout topLayout;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public RentMoviesBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 for the root and 1 to 3 for sectionsContainer, slider and topLayout,
        // matching VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private RentMoviesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells ViewDataBinding there are no observable objects to track,
        // which is why onFieldChange can return false.
        super(bindingComponent, root, 0);
        this.sectionsContainer = (LinearLayout) bindings[1];
        this.slider = (DiscreteScrollView) bindings[2];
        this.topLayout = (LinearLayout) bindings[3];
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
