/*
 * Connects the slider layout's views to the base. The three-slot array from mapBindings holds the
 * root at 0, bannerContainer at 1 and imageSlider at 2, and the private constructor casts slots 1
 * and 2 for the base in that order. Rebinding updates no views, so the lock-guarded dirty flag is
 * the only state that changes after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binds the imli_slider_view layout: each view the base declares is found by its id.
 */
public class ImliSliderViewBinding extends BannerBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bannerContainer, 1);
        VIEW_IDS.put(R.id.imageSlider, 2);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ImliSliderViewBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is one more than the highest index in VIEW_IDS, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ImliSliderViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (SliderView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind.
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
