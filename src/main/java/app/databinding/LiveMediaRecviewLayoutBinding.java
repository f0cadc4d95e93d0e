/*
 * Resolves the five views of a live media list item by id and passes them to LiveMediaItemBinding,
 * keeping the root RelativeLayout for itself. The constructor maps the views, untags the root,
 * links it to this binding and calls invalidateAll. Later rebinds set no view values and only
 * clear the dirty flag that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;

/**
 * Binds the adapter_live_media_recview_layout layout: each view the base declares is found by its id.
 */
public class LiveMediaRecviewLayoutBinding extends LiveMediaItemBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 5 match the casts in the super call: text, layout, image, text, text.
        VIEW_IDS.put(R.id.descriptionText, 1);
        VIEW_IDS.put(R.id.itemLayout, 2);
        VIEW_IDS.put(R.id.posterImage, 3);
        VIEW_IDS.put(R.id.subTitleText, 4);
        VIEW_IDS.put(R.id.titleText, 5);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public LiveMediaRecviewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private LiveMediaRecviewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers 0 observable fields, so onFieldChange has no field to report and returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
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
