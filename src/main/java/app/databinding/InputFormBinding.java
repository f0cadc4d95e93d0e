package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a three-field input form. Subclasses pass each view in, and nothing is bound
 * here.
 */
public abstract class InputFormBinding extends ViewDataBinding {
	@NonNull
	public final Button actionButton;
	@NonNull
	public final TextInputEditText firstInput;
	@NonNull
	public final TextInputLayout firstInputLayout;
	@NonNull
	public final TextInputEditText secondInput;
	@NonNull
	public final TextInputLayout secondInputLayout;
	@NonNull
	public final RelativeLayout secondContainer;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextInputEditText thirdInput;
	@NonNull
	public final TextInputLayout thirdInputLayout;
	@NonNull
	public final ImageButton clearButton;
	@NonNull
	public final RelativeLayout rootContainer;

	/**
	 * The parameter order differs from the field order. The root container comes first and
	 * titleView last, so subclasses must cast each slot into this order.
	 */
	protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                           @NonNull RelativeLayout rootContainer,
	                           @NonNull Button actionButton,
	                           @NonNull TextInputEditText firstInput,
	                           @NonNull TextInputEditText secondInput,
	                           @NonNull TextInputEditText thirdInput,
	                           @NonNull ImageButton clearButton,
	                           @NonNull TextInputLayout firstInputLayout,
	                           @NonNull RelativeLayout secondContainer,
	                           @NonNull TextInputLayout secondInputLayout,
	                           @NonNull TextInputLayout thirdInputLayout,
	                           @NonNull TextView titleView) {
		// _localFieldCount is how many observable variables the subclass registers. It is zero
		// when nothing is observed.
		super(_bindingComponent, _root, _localFieldCount);
		this.rootContainer = rootContainer;
		this.actionButton = actionButton;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.clearButton = clearButton;
		this.firstInputLayout = firstInputLayout;
		this.secondContainer = secondContainer;
		this.secondInputLayout = secondInputLayout;
		this.thirdInputLayout = thirdInputLayout;
		this.titleView = titleView;
	}
}
