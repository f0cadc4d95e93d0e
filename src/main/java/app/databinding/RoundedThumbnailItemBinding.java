/*
 * Concrete binding for the thumbnail layout. mapBindings collects five views by id plus the
 * RelativeLayout root, and the private constructor passes them to RoundedThumbnailBinding. No
 * variables are bound, so invalidateAll sets the dirty flag to 1. executeBindings clears it
 * without touching views, and hasPendingBindings reports whether a pass is outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class RoundedThumbnailItemBinding extends RoundedThumbnailBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Id slots 1 to 5 become footerLayout, thumbnailView, contentLayout, titleText and
		// iconView through the constructor's casts.
		sViewsWithIds.put(2131363405, 1);
		sViewsWithIds.put(2131362633, 2);
		sViewsWithIds.put(2131363381, 3);
		sViewsWithIds.put(2131363870, 4);
		sViewsWithIds.put(2131362741, 5);
	}

	@NonNull
	private final RelativeLayout rootLayout;

	public RoundedThumbnailItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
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
	 * The -1 initializer of mDirtyFlags runs before this body, so invalidateAll below sets it to
	 * 1. hasPendingBindings then stays true until the first executeBindings.
	 */
	private RoundedThumbnailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RoundedImageView) bindings[2],
				(ImageView) bindings[5], (RelativeLayout) bindings[3], (RelativeLayout) bindings[1],
				(TextView) bindings[4]);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
