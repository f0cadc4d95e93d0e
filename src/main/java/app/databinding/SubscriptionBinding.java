/*
 * Binds the subscription screen and drives one included layout's binding. The public constructor
 * has mapBindings fill a 33-slot array using viewIds and includes. The private constructor casts
 * the slots into base fields, registers goldLayout as a contained binding and reserves one
 * observed local field for it. Dirty state combines this binding's flags with goldLayout's:
 * hasPendingBindings checks both, invalidateAll resets both, and executeBindings clears its own
 * flags before running goldLayout's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;

public class SubscriptionBinding extends SubscriptionBaseBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Sized to 33 to match the bindings array passed to mapBindings.
        includes = new IncludedLayouts(33);
        // the gold layout is included inside binding 1 and bound at index 2
        includes.setIncludes
            (1, new String[] {"subscription_current_layout_gold"}
            , new int[] {2}
            , new int[] {2131559026});
        // Maps view id to slot for slots 3 to 32. Slots 0 and 1 hold the two layouts kept
        // privately, and slot 2 is filled by the include. For example, the id mapped to 32 is cast
        // to RelativeLayout and becomes deletionStatusLayout.
        viewIds = new SparseIntArray();
        viewIds.put(2131361948, 3);
        viewIds.put(2131362690, 4);
        viewIds.put(2131363870, 5);
        viewIds.put(2131363355, 6);
        viewIds.put(2131362239, 7);
        viewIds.put(2131362764, 8);
        viewIds.put(2131363885, 9);
        viewIds.put(2131363884, 10);
        viewIds.put(2131363988, 11);
        viewIds.put(2131363856, 12);
        viewIds.put(2131362831, 13);
        viewIds.put(2131363789, 14);
        viewIds.put(2131362645, 15);
        viewIds.put(2131362403, 16);
        viewIds.put(2131362660, 17);
        viewIds.put(2131362393, 18);
        viewIds.put(2131362674, 19);
        viewIds.put(2131362414, 20);
        viewIds.put(2131363895, 21);
        viewIds.put(2131362053, 22);
        viewIds.put(2131363550, 23);
        viewIds.put(2131362832, 24);
        viewIds.put(2131363894, 25);
        viewIds.put(2131363369, 26);
        viewIds.put(2131362900, 27);
        viewIds.put(2131363753, 28);
        viewIds.put(2131363748, 29);
        viewIds.put(2131363549, 30);
        viewIds.put(2131362017, 31);
        viewIds.put(2131363287, 32);
    }

    // views
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;

    /**
     * Bit 0x1 is set when goldLayout reports a change and bit 0x2 by invalidateAll; any set bit
     * means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    /**
     * Local field 0 is goldLayout, the only field reserved by passing 1 to the base constructor;
     * any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGoldLayoutChanged((AbstractDetailsBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the framework schedule a rebind; other property ids are ignored and
     * return false.
     */
    private boolean onGoldLayoutChanged(AbstractDetailsBinding2 GoldLayout, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the included binding changed
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33 ,includes, viewIds));
    }
    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] holds the included layout's binding, placed there by the include table
        // rather than found as a view, so it is cast to AbstractDetailsBinding2.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            , (MaterialButton) bindings[31]
            , (MaterialButton) bindings[22]
            , (CardView) bindings[7]
            , (TextInputEditText) bindings[18]
            , (TextInputEditText) bindings[16]
            , (TextInputEditText) bindings[20]
            , (CTextInputLayout) bindings[15]
            , (AbstractDetailsBinding2) bindings[2]
            , (CTextInputLayout) bindings[17]
            , (CTextInputLayout) bindings[19]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[26]
            , (SpinKitView) bindings[30]
            , (SpinKitView) bindings[23]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[25]
            , (TextView) bindings[21]
            , (View) bindings[11]
        );
        // Must follow the super call, which assigns goldLayout. Registering it makes goldLayout's
        // rebind requests go through this binding.
        setContainedBinding(this.goldLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Runs goldLayout's pending bindings after this binding's own, so a single rebind updates
        // both.
        executeBindingsOn(goldLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included binding still counts as pending here.
        if (goldLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating goldLayout before requestRebind lets the next executeBindings pass rebind
        // it as well.
        goldLayout.invalidateAll();
        requestRebind();
    }

}
