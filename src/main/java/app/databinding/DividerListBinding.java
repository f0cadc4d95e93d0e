/*
 * Holds final references to the views of a list layout: six row LinearLayouts, two plain View
 * separators and two RelativeLayout containers. It has no factory methods, variables or binding
 * logic. A subclass locates the views and passes them to the protected constructor, after which
 * they are read directly through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerListBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout bottomLayout;
	@NonNull
	public final View dividerView;
	@NonNull
	public final RelativeLayout footerLayout;
	@NonNull
	public final LinearLayout rowLayout1;
	@NonNull
	public final LinearLayout rowLayout2;
	@NonNull
	public final LinearLayout rowLayout3;
	@NonNull
	public final LinearLayout rowLayout4;
	@NonNull
	public final LinearLayout rowLayout5;
	@NonNull
	public final LinearLayout rowLayout6;
	@NonNull
	public final View separatorView;

	/**
	 * Views are taken by position, from dividerView first to bottomLayout last, which is not the
	 * field declaration order. Swapping two arguments of the same type compiles but points a field
	 * at the wrong view.
	 */
	protected DividerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                             @NonNull View dividerView,
	                             @NonNull LinearLayout rowLayout1,
	                             @NonNull LinearLayout rowLayout2,
	                             @NonNull LinearLayout rowLayout3,
	                             @NonNull LinearLayout rowLayout4,
	                             @NonNull LinearLayout rowLayout5,
	                             @NonNull LinearLayout rowLayout6,
	                             @NonNull View separatorView,
	                             @NonNull RelativeLayout footerLayout,
	                             @NonNull RelativeLayout bottomLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dividerView = dividerView;
		this.rowLayout1 = rowLayout1;
		this.rowLayout2 = rowLayout2;
		this.rowLayout3 = rowLayout3;
		this.rowLayout4 = rowLayout4;
		this.rowLayout5 = rowLayout5;
		this.rowLayout6 = rowLayout6;
		this.separatorView = separatorView;
		this.footerLayout = footerLayout;
		this.bottomLayout = bottomLayout;
	}
}
