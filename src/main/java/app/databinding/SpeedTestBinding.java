/*
 * Binds the speed test layout, the largest of these bindings. The public constructor has
 * ViewDataBinding.mapBindings collect the root and 28 identified descendants into a 29-slot array
 * indexed by the viewIds table. The private constructor casts every slot, passes them to
 * AbstractSpeedTestBinding in its parameter order, and keeps slot 0 as rootLayout. No fields are
 * observed and no values are written to views, so after construction only dirtyFlags changes,
 * moving between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.caldalia.au.nui2.speedTestScreen.ui.GaugeView;
import com.caldalia.au.plugins.MyAppBar;

public class SpeedTestBinding extends AbstractSpeedTestBinding {

    /**
     * Holds slot 0 of the mapped array, the root; its plain tag is cleared during construction.
     */
    private final RelativeLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits set at start. The constructor's invalidateAll() replaces it with 1, so hasPendingBindings() is true until executeBindings()
     * runs.
     */
    private long dirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        viewIds.put(2131361948, 1);
        viewIds.put(2131363219, 2);
        viewIds.put(2131362547, 3);
        viewIds.put(2131362319, 4);
        viewIds.put(2131362321, 5);
        viewIds.put(2131362320, 6);
        viewIds.put(2131362323, 7);
        viewIds.put(2131363805, 8);
        viewIds.put(2131362322, 9);
        viewIds.put(2131363950, 10);
        viewIds.put(2131363953, 11);
        viewIds.put(2131363952, 12);
        viewIds.put(2131363954, 13);
        viewIds.put(2131363951, 14);
        viewIds.put(2131362363, 15);
        viewIds.put(2131363514, 16);
        viewIds.put(2131363221, 17);
        viewIds.put(2131363565, 18);
        viewIds.put(2131362052, 19);
        viewIds.put(2131361816, 20);
        viewIds.put(2131363638, 21);
        viewIds.put(2131363937, 22);
        viewIds.put(2131363941, 23);
        viewIds.put(2131363287, 24);
        viewIds.put(2131363512, 25);
        viewIds.put(2131363502, 26);
        viewIds.put(2131363279, 27);
        viewIds.put(2131362681, 28);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SpeedTestBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the root slot plus indices 1 to 28; a new id needs its index below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewIds));
    }

    private SpeedTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameter list, not the slot order: for example,
        // startButton comes from slot 20, rootButton from 19, shareButton from 18 and retryButton
        // from 16. A wrong index between views of the same class still compiles. A slot left null
        // because its id is absent from the layout passes the cast and leaves that field null.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[20], (MyAppBar) bindings[1], (MaterialButton) bindings[19], (RelativeLayout) bindings[4], (GaugeView) bindings[6], (TextView) bindings[5], (ProgressBar) bindings[9], (TextView) bindings[7], (LinearLayout) bindings[15], (LinearLayout) bindings[3], (TextView) bindings[28],
                (RelativeLayout) bindings[17], (NestedScrollView) bindings[2], (TextView) bindings[27], (ProgressBar) bindings[24], (TextView) bindings[26],
                (Spinner) bindings[25], (Button) bindings[16], (MaterialButton) bindings[18], (LinearLayout) bindings[21], (TextView) bindings[8],
                (TextView) bindings[22], (TextView) bindings[23], (RelativeLayout) bindings[10], (GaugeView) bindings[14], (TextView) bindings[12],
                (ProgressBar) bindings[11], (TextView) bindings[13]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; there are no expressions to evaluate, so running this
            // repeatedly has no effect on the views.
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
        requestRebind();
    }

}
