/*
 * Wires a card layout that binds no variables to typed view fields. The public constructor has
 * mapBindings walk the inflated tree into a 7-slot array: slot 0 holds the root found by its
 * layout tag, and slots 1 to 6 hold the views whose ids appear in the table below. The private
 * constructor then casts slots 1 to 6 into the base class, keeps slot 0 as the root card and marks
 * the binding dirty. Each later pass only clears the dirty flag, and onFieldChange returns false
 * on every call, so nothing here triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class CardItemBinding2 extends CardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This id also sits in slot 1 of LinearListBinding, where it is also cast to
        // RelativeLayout.
        sViewsWithIds.put(2131363388, 1);
        sViewsWithIds.put(2131362633, 2);
        sViewsWithIds.put(2131362741, 3);
        sViewsWithIds.put(2131363817, 4);
        sViewsWithIds.put(2131362258, 5);
        sViewsWithIds.put(2131362709, 6);
    }

    /**
     * Slot 0, the root view of the layout; it is kept privately and not exposed to callers.
     */
    private final CardView rootCard;
    /**
     * Starts at -1, all bits set, so the binding reports pending work from construction until the
     * first pass clears it.
     */
    private long dirtyFlags = -1;

    public CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is one root slot plus the six table ids. An id added to the table needs this count
        // raised, or its slot index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in type order, not slot order (5, 2, 6, 3, 1, 4). Each cast must match
        // the view type at that slot, or construction throws ClassCastException.
        super(
                bindingComponent, root, 0,
                (CardView) bindings[5],
                (RoundedImageView) bindings[2],
                (ImageView) bindings[6],
                (ImageView) bindings[3],
                (RelativeLayout) bindings[1],
                (TextView) bindings[4]
        );

        this.rootCard = (CardView) bindings[0];
        // Clears the root's layout tag now that mapBindings has read it.
        this.rootCard.setTag(null);

        // Tags the root with this binding so it can be found from the view; invalidateAll then
        // sets the flag to 1 and requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFields is 0, so there are no observed fields whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, resetting the flag is the whole pass. The lock is
            // the one invalidateAll and hasPendingBindings use, so a flag set on one thread is
            // seen on another.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
