/*
 * Declares the view handles for a card layout with an action button, an icon, a content area and
 * three text views, and offers static factories that inflate that layout. A subclass looks the
 * views up and passes them to the protected constructor. The constructor stores each one in a
 * final field, so callers reach the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardButtonBinding extends ViewDataBinding {
	@NonNull
	public final MaterialButton actionButton;
	@NonNull
	public final CardView cardView;
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final TextView detailText;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;

	/**
	 * Arguments are matched by position, and their order differs from the field order above, so a
	 * subclass must pass each view in exactly this sequence.
	 */
	protected CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                            @NonNull MaterialButton actionButton,
	                            @NonNull CardView cardView,
	                            @NonNull ImageView iconView,
	                            @NonNull RelativeLayout contentLayout,
	                            @NonNull TextView titleText,
	                            @NonNull TextView subtitleText,
	                            @NonNull TextView detailText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.cardView = cardView;
		this.iconView = iconView;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
	}

	public static CardButtonBinding inflate(LayoutInflater inflater) {
		// Delegates to the two-argument form, using the default binding component registered with
		// DataBindingUtil.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static CardButtonBinding inflate(LayoutInflater inflater, Object component) {
		// Inflates with no parent and attachToParent false, so the caller must add the returned
		// root to a view hierarchy itself. The cast requires the inflated layout to be bound by a
		// CardButtonBinding subclass.
		return (CardButtonBinding) inflateInternal(inflater, 2131558593, null, false, component);
	}
}
