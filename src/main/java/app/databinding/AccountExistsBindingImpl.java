/*
 * Shows which sign-in provider an existing account belongs to, choosing cards, icon, dot and
 * message from label. The constructor takes views from an eight-slot array and calls
 * invalidateAll, which marks bit 2 dirty and schedules executeBindings. That method copies and
 * clears the flags under the lock, derives all view values from label, then applies them together.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

@SuppressWarnings("deprecation")
public class AccountExistsBindingImpl extends CardButtonBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    /* Layout references */
    private final RelativeLayout root;
    private final ImageView statusIcon;
    private final ImageView statusDot;
    private final RelativeLayout contentLayout;
    private final TextView messageText;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * bind.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362016, 7);
    }

    public AccountExistsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing under the lock keeps an invalidateAll that arrives mid-bind from
        // being wiped out.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        /* Data storage */
        String label = this.label;
        /* Int storage */
        int firstCardVisibility = 0;
        int secondCardVisibility = 0;
        int dotVisibility = 0;
        /* Bool storage */
        boolean isGoogle = false;
        boolean isFacebook = false;
        /* Object storage */
        String message = null;
        Drawable icon = null;
        if ((flags & 3L) != 0) {
            // A null label leaves both flags false and gives the same result as any other
            // unmatched label: the FACEBOOK message and the first card shown, with the second
            // card, status icon and dot hidden.
            if (label != null) {
                isGoogle = label.equalsIgnoreCase("GOOGLE");
                isFacebook = label.equalsIgnoreCase("FACEBOOK");
            }
            if ((flags & 3L) != 0) {
                flags |= isGoogle ? 680L : 340L;
            }
            if ((flags & 3L) != 0) {
                flags |= isFacebook ? 2048L : 1024L;
            }
            int iconVecRes;
            message = isGoogle ? "Account already exists with GOOGLE, Please try to login using Google Button" : "Account already exists with FACEBOOK, Please try to login using Facebook Button";
            // 8 and 0 are View.GONE and View.VISIBLE; for label "google", matched ignoring case,
            // the first card hides and the second shows.
            firstCardVisibility = isGoogle ? 8 : 0;
            secondCardVisibility = isGoogle ? 0 : 8;
            // One of two drawables is picked by isGoogle, loaded with contentLayout's context and
            // used as that layout's background.
            iconVecRes = isGoogle ? 2131230847 : 2131230846;
            Context context = contentLayout.getContext();
            icon = AppCompatResources.getDrawable(context, iconVecRes);
            // Only a FACEBOOK match shows the dot, even though unmatched labels also get the
            // FACEBOOK message.
            dotVisibility = isFacebook ? 0 : 8;
        }
        /* Assignation */
        if ((flags & 3L) != 0) {
            firstCard.setVisibility(firstCardVisibility);
            secondCard.setVisibility(secondCardVisibility);
            ViewBindingAdapter.setBackground(contentLayout, icon);
            // The status icon follows the second card, so it shows only for GOOGLE.
            statusIcon.setVisibility(secondCardVisibility);
            statusDot.setVisibility(dotVisibility);
            TextViewBindingAdapter.setText(messageText, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings clears the flags, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Slot 7 is the button found through VIEW_IDS; slots 5 and 6 are the CardViews passed up.
     */
    private AccountExistsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[7], (CardView) bindings[5], (CardView) bindings[6]);
        /*Tags*/
        firstCard.setTag(null);
        secondCard.setTag(null);
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        contentLayout = (RelativeLayout) bindings[1];
        contentLayout.setTag(null);
        statusIcon = (ImageView) bindings[2];
        statusIcon.setTag(null);
        statusDot = (ImageView) bindings[3];
        statusDot.setTag(null);
        messageText = (TextView) bindings[4];
        messageText.setTag(null);
        /*Sets root and invalidate*/
        setRootTag(root);
        // Runs last because executeBindings reads the fields set above.
        invalidateAll();
    }

}
