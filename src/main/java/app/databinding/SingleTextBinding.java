/*
 * Holds one TextView supplied by a subclass through the protected constructor, with no variables,
 * factories or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
	@NonNull
	public final TextView textView;

	protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                 @NonNull TextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}
}
