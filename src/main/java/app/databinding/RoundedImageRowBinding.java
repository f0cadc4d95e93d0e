/*
 * Concrete binding for a row whose views go to RoundedItemBinding. Four views are found by id, and
 * the root, slot 0, is passed on as a RelativeLayout. No variables are bound, so the dirty flag
 * only tracks whether invalidateAll has requested a pass that executeBindings has not yet cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class RoundedImageRowBinding extends RoundedItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131362633, 1);
		sViewsWithIds.put(2131363815, 2);
		sViewsWithIds.put(2131363814, 3);
		sViewsWithIds.put(2131362632, 4);
	}

	public RoundedImageRowBinding(DataBindingComponent bindingComponent, View root) {
		// Count 5 covers the root and the four id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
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

	private RoundedImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The root at slot 0 goes to the parent rather than to a field here. mainTitle, a parent
		// field, has its tag cleared before setRootTag ties this binding to the root.
		super(bindingComponent, root, 0, (ImageView) bindings[4],
				(RoundedImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[3],
				(TextView) bindings[2]);
		this.mainTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
