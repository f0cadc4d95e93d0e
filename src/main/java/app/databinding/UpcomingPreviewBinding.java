package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds the activity_upcoming_preview_activty layout and holds the views its screen reads.
 */
public class UpcomingPreviewBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // slot 1 is loadingIndicator and slot 2 is playerView; slot 0 is kept for the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.loadingIndicator, 1);
        VIEW_IDS.put(R.id.playerView, 2);
    }

    @NonNull
    public final View loadingIndicator;

    @NonNull
    public final PlayerView playerView;

    private final RelativeLayout rootLayout;

    /**
     * Minus one is non-zero, so the binding counts as dirty from the moment it is built.
     */
    private long dirtyFlags = -1L;

    public UpcomingPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private UpcomingPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because nothing in the layout is bound to data.
        super(bindingComponent, root, 0);
        // The fields are set from the mapped slots. playerView is cast to PlayerView, which throws
        // if the view at that id is another type.
        this.loadingIndicator = (View) bindings[1];
        this.playerView = (PlayerView) bindings[2];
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
