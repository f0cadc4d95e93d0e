/*
 * Concrete binding for the card layout. It collects the layout's views by resource id through
 * mapBindings and hands them to the CardButtonBinding constructor. No variables are bound, so the
 * dirty flag only records whether a pass was requested. invalidateAll sets it, executeBindings
 * clears it without touching any view, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class CardButtonItemBinding extends CardButtonBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Each entry maps a view id to its slot in the array mapBindings returns. Slot 0 is the
		// root, and slots 1 to 7 must match the casts in the private constructor.
		sViewsWithIds.put(2131363450, 1);
		sViewsWithIds.put(2131362253, 2);
		sViewsWithIds.put(2131362735, 3);
		sViewsWithIds.put(2131363870, 4);
		sViewsWithIds.put(2131363857, 5);
		sViewsWithIds.put(2131362058, 6);
		sViewsWithIds.put(2131363804, 7);
	}

	@NonNull
	private final RelativeLayout rootLayout;

	public CardButtonItemBinding(DataBindingComponent bindingComponent, View root) {
		// The count 8 sizes the array: the root plus the seven id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
				sIncludes, sViewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}

		requestRebind();
	}

	// dirty flag
	private long mDirtyFlags = -1;

	/**
	 * The mDirtyFlags initializer of -1 runs after the super constructor returns but before this
	 * body. The invalidateAll call below replaces it with 1, so a pass stays pending until the
	 * first executeBindings. A local field count of 0 means nothing is observed.
	 */
	private CardButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialButton) bindings[6],
				(CardView) bindings[2], (ImageView) bindings[3], (RelativeLayout) bindings[1],
				(TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4]);
		this.rootLayout = (RelativeLayout) bindings[0];
		// The root's tag is cleared before setRootTag associates this binding with the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
