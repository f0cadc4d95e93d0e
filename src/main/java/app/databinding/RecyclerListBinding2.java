/*
 * Holds final references to a layout with a RecyclerView, a RelativeLayout emptyLayout with a
 * message TextView, and left and right pairs of LinearLayout and ImageView. There is no binding
 * logic; a subclass finds the views and passes them to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
	@NonNull
	public final RelativeLayout emptyLayout;
	@NonNull
	public final ImageView leftImage;
	@NonNull
	public final LinearLayout leftLayout;
	@NonNull
	public final RecyclerView listView;
	@NonNull
	public final TextView messageText;
	@NonNull
	public final ImageView rightImage;
	@NonNull
	public final LinearLayout rightLayout;

	/**
	 * Parameters are positional, with both images before both layouts. Left and right arguments of
	 * the same type can be swapped without a compile error.
	 */
	protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
	                               @NonNull ImageView leftImage,
	                               @NonNull ImageView rightImage,
	                               @NonNull LinearLayout leftLayout,
	                               @NonNull LinearLayout rightLayout,
	                               @NonNull RecyclerView listView,
	                               @NonNull RelativeLayout emptyLayout,
	                               @NonNull TextView messageText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.leftLayout = leftLayout;
		this.rightLayout = rightLayout;
		this.listView = listView;
		this.emptyLayout = emptyLayout;
		this.messageText = messageText;
	}
}
