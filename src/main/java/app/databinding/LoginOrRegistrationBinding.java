/*
 * Finds two views of an inflated screen, a RelativeLayout held under the name imageView and a
 * TextView, and keeps them in final fields. mapBindings fills a three-entry array with the root in
 * slot 0 and the two ids in slots 1 and 2. The private constructor casts them, stores this binding
 * on the root and calls invalidateAll so a rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;

/**
 * Binds the activity_login_or_registration_new layout and holds the views its screen reads.
 */
public class LoginOrRegistrationBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageView, 1);
        VIEW_IDS.put(R.id.textView, 2);
    }

    @NonNull
    public final RelativeLayout imageView;

    @NonNull
    public final TextView textView;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public LoginOrRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private LoginOrRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the view found by an id is of a different class than the cast here, construction
        // fails with ClassCastException.
        this.imageView = (RelativeLayout) bindings[1];
        this.textView = (TextView) bindings[2];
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
            // Read under the same lock that invalidateAll and executeBindings write under.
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
