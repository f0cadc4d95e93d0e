/*
 * Holds final references to a form's views. There are three text inputs, for password,
 * confirm-password and otp, each a TextInputEditText inside its own TextInputLayout. There are
 * also a title, a back Button, a submit ImageButton and two RelativeLayout containers. The class
 * has no factories, variables or binding logic: a subclass locates the views and hands them to the
 * protected constructor, and callers use the public fields directly.
 */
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

public abstract class InputFormBinding extends ViewDataBinding {
	@NonNull
	public final Button backButton;
	@NonNull
	public final TextInputEditText confirmPasswordInput;
	@NonNull
	public final TextInputLayout confirmPasswordLayout;
	@NonNull
	public final TextInputEditText otpInput;
	@NonNull
	public final TextInputLayout otpLayout;
	@NonNull
	public final RelativeLayout secondContainer;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextInputEditText passwordInput;
	@NonNull
	public final TextInputLayout passwordLayout;
	@NonNull
	public final ImageButton submitButton;
	@NonNull
	public final RelativeLayout rootContainer;

	/**
	 * Views are matched by position, so the three TextInputEditText and three TextInputLayout
	 * arguments must keep this order. A swap between same-typed arguments compiles and binds the
	 * wrong field.
	 */
	protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                           @NonNull RelativeLayout rootContainer,
	                           @NonNull Button backButton,
	                           @NonNull TextInputEditText confirmPasswordInput,
	                           @NonNull TextInputEditText otpInput,
	                           @NonNull TextInputEditText passwordInput,
	                           @NonNull ImageButton submitButton,
	                           @NonNull TextInputLayout confirmPasswordLayout,
	                           @NonNull RelativeLayout secondContainer,
	                           @NonNull TextInputLayout otpLayout,
	                           @NonNull TextInputLayout passwordLayout,
	                           @NonNull TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootContainer = rootContainer;
		this.backButton = backButton;
		this.confirmPasswordInput = confirmPasswordInput;
		this.otpInput = otpInput;
		this.passwordInput = passwordInput;
		this.submitButton = submitButton;
		this.confirmPasswordLayout = confirmPasswordLayout;
		this.secondContainer = secondContainer;
		this.otpLayout = otpLayout;
		this.passwordLayout = passwordLayout;
		this.titleView = titleView;
	}
}
