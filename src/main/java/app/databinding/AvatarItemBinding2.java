/*
 * Binds the avatar item layout, which has no variables. mapBindings fills a six-slot array from
 * the root: viewIds places five views at slots 1 to 5, and slot 0 holds the root layout. The
 * private constructor casts those slots into the base fields, then tags the root and calls
 * invalidateAll, which sets the dirty flag that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class AvatarItemBinding2 extends AvatarItemBaseBinding2  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Each key is a view id and each value its slot; for example, the id mapped to 4 is cast
        // to RelativeLayout and stored as itemLayout.
        viewIds = new SparseIntArray();
        viewIds.put(2131362744, 1);
        viewIds.put(2131363870, 2);
        viewIds.put(2131363762, 3);
        viewIds.put(2131363406, 4);
        viewIds.put(2131362708, 5);
    }

    // views
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; invalidateAll sets it to 1 and executeBindings sets it to 0, each
     * under the object's lock.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AvatarItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6 ,includes, viewIds));
    }
    private AvatarItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RoundedImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
