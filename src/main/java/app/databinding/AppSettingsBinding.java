/*
 * Binds the settings layout directly on ViewDataBinding and declares its own view fields, rather
 * than inheriting them from an abstract base. The public constructor has mapBindings collect the
 * root at index 0 and the eight views in VIEW_IDS at indexes 1 to 8. The private constructor then
 * casts each slot into its field. The layout has no variables, so invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.R;
import com.caldalia.au.plugins.MyAppBar;

/**
 * Binds the activity_app_settings layout and holds the views its screen reads.
 */
public class AppSettingsBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Each index here must match a cast below: appBar is read from slot 1 and videoQualityView
        // from slot 8. Changing one side without the other fails the cast at runtime or puts a
        // view in the wrong field.
        VIEW_IDS.put(R.id.appBar, 1);
        VIEW_IDS.put(R.id.changeLanguageView, 2);
        VIEW_IDS.put(R.id.settingsContainer, 3);
        VIEW_IDS.put(R.id.switchLightMode, 4);
        VIEW_IDS.put(R.id.switchLockApp, 5);
        VIEW_IDS.put(R.id.switchNotification, 6);
        VIEW_IDS.put(R.id.tvVideoQuality, 7);
        VIEW_IDS.put(R.id.videoQualityView, 8);
    }

    @NonNull
    public final MyAppBar appBar;

    @NonNull
    public final RelativeLayout changeLanguageView;

    @NonNull
    public final RelativeLayout settingsContainer;

    @NonNull
    public final SwitchCompat switchLightMode;

    @NonNull
    public final SwitchCompat switchLockApp;

    @NonNull
    public final SwitchCompat switchNotification;

    @NonNull
    public final TextView tvVideoQuality;

    @NonNull
    public final RelativeLayout videoQualityView;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public AppSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is slot 0 for the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private AppSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appBar = (MyAppBar) bindings[1];
        this.changeLanguageView = (RelativeLayout) bindings[2];
        this.settingsContainer = (RelativeLayout) bindings[3];
        this.switchLightMode = (SwitchCompat) bindings[4];
        this.switchLockApp = (SwitchCompat) bindings[5];
        this.switchNotification = (SwitchCompat) bindings[6];
        this.tvVideoQuality = (TextView) bindings[7];
        this.videoQualityView = (RelativeLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since this binding tracks no observable fields.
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
