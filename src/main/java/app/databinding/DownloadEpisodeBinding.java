/*
 * Declares the view fields and the two binding variables for one downloaded-episode row: an
 * adapter and a DownloadChildPojo item. The variables are protected so the concrete subclass can
 * read them in executeBindings. They change only through the abstract setters, which the subclass
 * implements to mark state dirty and schedule a rebind. The constructor just stores the views a
 * subclass has found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.caldalia.au.nui2.downloadScreen.adapters.DownloadEpisodeAdapter;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;

public abstract class DownloadEpisodeBinding extends ViewDataBinding {
	@NonNull
	public final CardView cardRoot;
	@NonNull
	public final CardView cardSecond;
	/**
	 * Nullable, unlike the other views, so code using it must allow for the view being absent from
	 * the layout.
	 */
	@Nullable
	public final RelativeLayout contentLayout;
	@NonNull
	public final ImageView imageFirst;
	@NonNull
	public final ImageView imageSecond;
	@NonNull
	public final CircularProgressIndicator progressBar;
	@NonNull
	public final RoundedImageView thumbnailView;
	@NonNull
	public final TextView subtitleText;
	/**
	 * Supplies the file size text for the row; the shown subclass queries it on each rebind that
	 * touches the size.
	 */
	protected DownloadEpisodeAdapter adapter;
	protected DownloadChildPojo item;

	protected DownloadEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                 @NonNull CardView cardRoot,
	                                 @NonNull CardView cardSecond,
	                                 @NonNull ImageView imageFirst,
	                                 @NonNull ImageView imageSecond,
	                                 @NonNull RoundedImageView thumbnailView,
	                                 @Nullable RelativeLayout contentLayout,
	                                 @NonNull CircularProgressIndicator progressBar,
	                                 @NonNull TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardRoot = cardRoot;
		this.cardSecond = cardSecond;
		this.imageFirst = imageFirst;
		this.imageSecond = imageSecond;
		this.thumbnailView = thumbnailView;
		this.contentLayout = contentLayout;
		this.progressBar = progressBar;
		this.subtitleText = subtitleText;
	}

	/**
	 * Callers should go through this setter rather than the field, because only the setter marks
	 * the binding dirty; null is accepted.
	 */
	public abstract void setAdapter(@Nullable DownloadEpisodeAdapter adapter);

	public abstract void setItem(@Nullable DownloadChildPojo item);
}
