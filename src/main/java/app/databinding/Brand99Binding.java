/*
 * Binds a screen made of a back button, a progress bar and an AdvancedWebView, exposing each as a
 * public final field for the screen's code to drive. The public constructor collects the views by
 * id into a four-slot array. The private one casts slots 1 to 3 into the fields and keeps slot 0
 * as the root RelativeLayout. invalidateAll, executeBindings and hasPendingBindings share one
 * dirty flag; no data is bound, so executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;
import im.delight.android.webview.AdvancedWebView;

/**
 * Binds the fragment_ullu99 layout and holds the views its screen reads.
 */
public class Brand99Binding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.backButton, 1);
        VIEW_IDS.put(R.id.progressBar, 2);
        VIEW_IDS.put(R.id.webView, 3);
    }

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AdvancedWebView webView;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public Brand99Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private Brand99Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (MaterialButton) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (AdvancedWebView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag the lookup used. setRootTag then stores
        // this binding on the root so DataBindingUtil.getBinding can find it from the view.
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
