/*
 * Binds a media card layout. ViewDataBinding.mapBindings walks the inflated tree and fills a
 * thirteen-slot array with the root and twelve identified children, and the private constructor
 * casts each slot into the parent's fields. The binding holds no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class MediaCardBinding extends AbstractMediaCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits set at start. invalidateAll() in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        // view ids mapped to their index in the bindings array
        viewIds.put(2131363368, 1);
        viewIds.put(2131362103, 2);
        viewIds.put(2131363405, 3);
        viewIds.put(2131363984, 4);
        viewIds.put(2131363300, 5);
        viewIds.put(2131363815, 6);
        viewIds.put(2131362805, 7);
        viewIds.put(2131362061, 8);
        viewIds.put(2131363404, 9);
        viewIds.put(2131362038, 10);
        viewIds.put(2131362036, 11);
        viewIds.put(2131362052, 12);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MediaCardBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen is the root slot plus indices 1 to 12 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private MediaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Images one to three come from slots 11, 10 and 12, the avatar from 5 and the card from
        // 2. The three RelativeLayouts layoutOne, layoutTwo and imageView come from 1, 9 and 3.
        // Each cast throws ClassCastException if the view at that id has another class.
        super(bindingComponent, root, 0,
                (ImageView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[12],
                (ProgressBar) bindings[8], (CardView) bindings[2], (LinearLayout) bindings[7],
                (RoundedImageView) bindings[5], (RelativeLayout) bindings[1], (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[3], (TextView) bindings[6], (View) bindings[4]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it, so hasPendingBindings
        // stays true until that happens.
        requestRebind();
    }

}
