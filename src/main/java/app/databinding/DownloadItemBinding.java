/*
 * Holds the views of a download item, namely poster and title cards, a badge card and badge, a
 * thumbnail, a progress indicator in its container and a title, along with two variables, the
 * poster adapter and the download record. Subclasses supply the views through the constructor and
 * implement the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.caldalia.au.nui2.downloadScreen.adapters.DownloadsPosterAdapter;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;

public abstract class DownloadItemBinding extends ViewDataBinding {

  /* Views */
  public final CardView posterCard;
  public final CardView titleCard;
  public final RoundedImageView posterImage;
  public final ImageView thumbnail;
  public final CardView badgeCard;
  public final ImageView badge;
  public final TextView titleText;
  public final CircularProgressIndicator progressIndicator;
  public final RelativeLayout progressContainer;

  /* Variable holders */
  protected DownloadsPosterAdapter posterAdapter;
  protected DownloadParentPojo download;

  /*Constructor*/
  protected DownloadItemBinding(Object component, View root, int localeFieldCount,
    CardView posterCard, CardView titleCard, CardView badgeCard, ImageView thumbnail,
    ImageView badge, RoundedImageView posterImage, RelativeLayout progressContainer,
    CircularProgressIndicator progressIndicator, TextView titleText) {
    // Arguments come in a different order from the field declarations, so callers must follow this
    // parameter list.
    super(component, root, localeFieldCount);
    this.posterCard = posterCard;
    this.titleCard = titleCard;
    this.badgeCard = badgeCard;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.posterImage = posterImage;
    this.progressContainer = progressContainer;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
  }

  /**
   * Abstract, so how a set value reaches the views is left to subclasses.
   */
  public abstract void setPosterAdapter(DownloadsPosterAdapter posterAdapter);

  public abstract void setDownload(DownloadParentPojo download);

}
