/*
 * Maps eleven views of a horizontal scroll section (scrollers, lists, a slider, text views and
 * view-more controls) into a twelve-slot array. It passes slots 1 to 11 to ContinueWatchingBinding
 * and keeps slot 0, the root, for itself. The constructor then tags the root with this binding and
 * calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind. executeBindings resets
 * the flag to 0 and sets no view values, so hasPendingBindings is false after a rebind until the
 * next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.SliderView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Binds the layout_title_with_horizontal_scroll_view layout: each view the base declares is found by its id.
 */
public class LayoutTitleWithHorizontalScrollViewBinding extends ContinueWatchingBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot numbers follow the ids' name order, and the super call casts each slot by that
        // number, so adding an id means renumbering both lists.
        VIEW_IDS.put(R.id.discreteScrollView, 1);
        VIEW_IDS.put(R.id.posterList, 2);
        VIEW_IDS.put(R.id.posterScroller, 3);
        VIEW_IDS.put(R.id.recyclerView, 4);
        VIEW_IDS.put(R.id.sectionTitle, 5);
        VIEW_IDS.put(R.id.slider, 6);
        VIEW_IDS.put(R.id.subtitleText, 7);
        VIEW_IDS.put(R.id.title, 8);
        VIEW_IDS.put(R.id.titleText, 9);
        VIEW_IDS.put(R.id.viewMore, 10);
        VIEW_IDS.put(R.id.viewMoreButton, 11);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public LayoutTitleWithHorizontalScrollViewBinding(DataBindingComponent bindingComponent, View root) {
        // 12 = root + 11 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private LayoutTitleWithHorizontalScrollViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DiscreteScrollView) bindings[1]
                , (RecyclerView) bindings[2]
                , (DiscreteScrollView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[5]
                , (SliderView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[10]
                , (MaterialButton) bindings[11]);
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
