/*
 * Resolves the app bar, progress bar and WebView of the legal details screen and exposes them as
 * public final fields. The sibling bindings instead pass their views to an abstract base. The
 * constructor fills these fields from the mapped array, tags the root with this binding and marks
 * it dirty; executeBindings then only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.caldalia.au.plugins.MyAppBar;

/**
 * Binds the activity_legal_details_view layout: the app bar, the page and its progress bar.
 */
public class LegalDetailsViewBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBar, 1);
        VIEW_IDS.put(R.id.progressBar, 2);
        VIEW_IDS.put(R.id.webView, 3);
    }

    /**
     * Set once in the constructor from slots 1 to 3; null if the inflated layout lacks the id.
     */
    public final MyAppBar appBar;
    public final ProgressBar progressBar;
    public final WebView webView;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public LegalDetailsViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private LegalDetailsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers 0 observable fields; onFieldChange below answers false for any call.
        super(bindingComponent, root, 0);
        this.appBar = (MyAppBar) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[3];
        // Slot 0 holds the root, which carries the layout tag.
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
