/*
 * Finds thirteen views of an inflated screen and hands them to the DetailScreenBinding2
 * constructor, each cast to the type that constructor expects. VIEW_IDS sends each id to a slot of
 * a fourteen-entry array in the same order as the base's parameters, from coverImage at 1 to
 * statusText at 13, with the root at slot 0. After the base is built, the constructor clears the
 * root's tag, stores this binding on it and calls invalidateAll. executeBindings only clears the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import com.caldalia.au.R;
import com.caldalia.au.plugins.NameTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds the fragment_more layout (the code's detail_screen2) as the DetailScreenBinding2 that
 * MoreFragment holds.
 */
public class MoreBinding extends DetailScreenBinding2 {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The slots follow the parameter order of the base constructor, so moving an entry means
        // moving the matching cast in the super call too.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.coverImage, 1);
        VIEW_IDS.put(R.id.logoImage, 2);
        VIEW_IDS.put(R.id.followButton, 3);
        VIEW_IDS.put(R.id.profileCard, 4);
        VIEW_IDS.put(R.id.profileAvatar, 5);
        VIEW_IDS.put(R.id.bannerImage, 6);
        VIEW_IDS.put(R.id.infoLayout, 7);
        VIEW_IDS.put(R.id.scrollContainer, 8);
        VIEW_IDS.put(R.id.topLayout, 9);
        VIEW_IDS.put(R.id.bottomLayout, 10);
        VIEW_IDS.put(R.id.nameText, 11);
        VIEW_IDS.put(R.id.bioText, 12);
        VIEW_IDS.put(R.id.statusText, 13);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public MoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private MoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot's cast must match both the view's class in the layout and the base parameter
        // in that position; a mismatch fails with ClassCastException before the root is tagged.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (MaterialButton) bindings[3], (CardView) bindings[4], (ShapeableImageView) bindings[5],
                (ShapeableImageView) bindings[6], (LinearLayout) bindings[7], (NestedScrollView) bindings[8],
                (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (NameTextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13]);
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
