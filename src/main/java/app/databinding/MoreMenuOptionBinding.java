/*
 * Finds an arrow image, an icon image and a title text in an inflated row and keeps them in final
 * fields. mapBindings fills a four-entry array with the root at slot 0 and the three ids at slots
 * 1 to 3. The private constructor casts each slot, stores this binding on the root and calls
 * invalidateAll, so a rebind is pending until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;

/**
 * Binds the more_menu_option layout and holds the views its screen reads.
 */
public class MoreMenuOptionBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.arrowImage, 1);
        VIEW_IDS.put(R.id.iconImage, 2);
        VIEW_IDS.put(R.id.titleText, 3);
    }

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public MoreMenuOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Four covers slot 0 for the root and slots 1 to 3 for the ids in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private MoreMenuOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.arrowImage = (ImageView) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with the base, so there is never an observed field to
        // act on, and returning false requests no rebind.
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
