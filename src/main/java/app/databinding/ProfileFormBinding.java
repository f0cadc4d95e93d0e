/*
 * Concrete binding for the form declared by InputFormBinding. It collects eleven views by id plus
 * a RelativeLayout root through mapBindings and passes them to the parent constructor. No
 * variables are bound, so invalidateAll sets the dirty flag to 1 and requests a rebind.
 * executeBindings clears the flag without touching views, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ProfileFormBinding extends app.databinding.InputFormBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 1 to 11 are filled by these id lookups and slot 0 holds the root. The slot for
		// each id must match the cast applied to it in the private constructor.
		sViewsWithIds.put(2131361952, 1);
		sViewsWithIds.put(2131362597, 2);
		sViewsWithIds.put(2131363690, 3);
		sViewsWithIds.put(2131363380, 4);
		sViewsWithIds.put(2131362673, 5);
		sViewsWithIds.put(2131362409, 6);
		sViewsWithIds.put(2131363678, 7);
		sViewsWithIds.put(2131362411, 8);
		sViewsWithIds.put(2131363667, 9);
		sViewsWithIds.put(2131362382, 10);
		sViewsWithIds.put(2131362053, 11);
	}

	@NonNull
	private final RelativeLayout rootLayout;

	public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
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

	private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot mapping: 1 rootContainer, 11 backButton, 10 confirmPasswordInput, 6 otpInput, 8
		// passwordInput, 2 submitButton, 5 confirmPasswordLayout, 4 secondContainer, 9 otpLayout,
		// 7 passwordLayout, 3 titleView. The parent takes them in its own parameter order.
		super(bindingComponent, root, 0, (RelativeLayout) bindings[1],
				(Button) bindings[11], (TextInputEditText) bindings[10], (TextInputEditText) bindings[6],
				(TextInputEditText) bindings[8], (ImageButton) bindings[2], (TextInputLayout) bindings[5],
				(RelativeLayout) bindings[4], (TextInputLayout) bindings[9],
				(TextInputLayout) bindings[7], (TextView) bindings[3]);
		this.rootLayout = (RelativeLayout) bindings[0];
		// The root's tag is cleared before setRootTag associates this binding with the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
