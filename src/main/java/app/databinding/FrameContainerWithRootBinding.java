/*
 * Concrete binding that finds a FrameLayout and an ImageView by id under a RelativeLayout root and
 * passes them to FrameContainerBinding. With no variables to bind, invalidateAll only sets the
 * dirty flag to 1 and requests a rebind. executeBindings just clears the flag, and
 * hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerWithRootBinding extends FrameContainerBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slot 1 becomes the FrameLayout and slot 2 the ImageView; slot 0 is the root, which
		// mapBindings fills without an id entry.
		sViewsWithIds.put(2131362955, 1);
		sViewsWithIds.put(2131362690, 2);
	}

	@NonNull
	private final RelativeLayout contentLayout;

	public FrameContainerWithRootBinding(DataBindingComponent bindingComponent, View root) {
		// A count of 3 covers the root and the two id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
				root, 3, sIncludes, sViewsWithIds));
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

	private FrameContainerWithRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[2],
				(FrameLayout) bindings[1]);
		this.contentLayout = (RelativeLayout) bindings[0];
		this.contentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
