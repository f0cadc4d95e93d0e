/*
 * Holds an ImageView and a FrameLayout supplied by a subclass, with no variables or binding logic
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout frameLayout;
	@NonNull
	public final ImageView imageView;

	/**
	 * The image view comes before the frame layout, the reverse of the field order.
	 */
	protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                @NonNull ImageView imageView,
	                                @NonNull FrameLayout frameLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.frameLayout = frameLayout;
	}
}
