/*
 * Binds the app bar list layout, which has no variables. The public constructor has mapBindings
 * walk the root into a nine-slot array, placing views whose ids appear in viewIds at the listed
 * slots. The private constructor casts slots 2 to 8 into the base fields and keeps slots 0 and 1
 * as private layouts. invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarRecyclerBinding2 extends AppBarBaseBinding2  {

    private static final IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; for example, the id mapped to
     * 4 is cast to AppBarLayout and becomes appBar.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362646, 2);
        viewIds.put(2131363287, 3);
        viewIds.put(2131361947, 4);
        viewIds.put(2131363704, 5);
        viewIds.put(2131362690, 6);
        viewIds.put(2131363874, 7);
        viewIds.put(2131363330, 8);
    }

    // views
    private final RelativeLayout rootLayout;
    private final RelativeLayout secondaryLayout;

    /**
     * Nonzero means a rebind is pending; every read and write holds the object's lock.
     */
    private long dirtyFlags = -1L;

    /**
     * With no observed fields, no change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AppBarRecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9 ,includes, viewIds));
    }
    private AppBarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (View) bindings[2]
            , (ImageView) bindings[6]
            , (View) bindings[3]
            , (RecyclerView) bindings[8]
            , (Toolbar) bindings[5]
            , (TextView) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (RelativeLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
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
