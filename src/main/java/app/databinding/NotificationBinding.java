/*
 * Finds five views of an inflated screen and passes them to the NotificationActivityBinding
 * constructor, which keeps them as public fields. VIEW_IDS sends appBar, clearAllButton,
 * contentView, emptyView and notificationList to slots 1 to 5 of a six-entry array, the order that
 * constructor takes them; slot 0 is the root. The constructor then clears the root's tag, stores
 * this binding on it and calls invalidateAll. executeBindings just clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;
import com.caldalia.au.plugins.MyAppBar;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_notification layout: each view the base declares is found by its id.
 */
public class NotificationBinding extends NotificationActivityBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBar, 1);
        VIEW_IDS.put(R.id.clearAllButton, 2);
        VIEW_IDS.put(R.id.contentView, 3);
        VIEW_IDS.put(R.id.emptyView, 4);
        VIEW_IDS.put(R.id.notificationList, 5);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, onFieldChange never has an observed field to handle.
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (MaterialButton) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[5]);
        // Read after super returns; if slot 0 is empty, setTag throws NullPointerException.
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
