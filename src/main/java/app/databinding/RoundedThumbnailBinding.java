/*
 * Holds final references to a rounded thumbnail image, an icon, a title TextView and two
 * RelativeLayout containers. A subclass supplies them through the protected constructor; there are
 * no factory methods or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedThumbnailBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final RelativeLayout footerLayout;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final RoundedImageView thumbnailView;
	@NonNull
	public final TextView titleText;

	/**
	 * Arguments are positional, thumbnail first and title last. The two RelativeLayout parameters
	 * share a type, so swapping them still compiles.
	 */
	protected RoundedThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                  @NonNull RoundedImageView thumbnailView,
	                                  @NonNull ImageView iconView,
	                                  @NonNull RelativeLayout contentLayout,
	                                  @NonNull RelativeLayout footerLayout,
	                                  @NonNull TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.thumbnailView = thumbnailView;
		this.iconView = iconView;
		this.contentLayout = contentLayout;
		this.footerLayout = footerLayout;
		this.titleText = titleText;
	}
}
