/*
 * Binds one download entry to a poster row. setDownload and setPosterAdapter store their value,
 * set a dirty bit and schedule a rebind. executeBindings then turns the stored DownloadParentPojo
 * and adapter into visibilities, progress, alpha and text. The pojo is registered as observable
 * field 0, so a change it reports with field id 0 sets the same bit that setDownload sets. Bit 0x1
 * means the download changed, 0x4 the adapter changed, and 0x10 a full invalidation; together they
 * decide which views are rewritten.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.caldalia.au.nui2.downloadScreen.adapters.DownloadsPosterAdapter;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;

public class DownloadPosterItemBinding extends DownloadItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only three slots come from this id table. The root and slots 1 to 8 hold the views whose
        // tags the constructor clears, which are the views executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362255, 9);
        sViewsWithIds.put(2131362745, 10);
        sViewsWithIds.put(2131362706, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView durationText;
    /**
     * Bit 0x1 means the download changed, 0x4 the adapter changed, and 0x10 invalidateAll was
     * called. Higher bits are set only on the local copy inside executeBindings, where they select
     * branches.
     */
    private long mDirtyFlags = -1L;

    public DownloadPosterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DownloadPosterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the download pojo that
        // setDownload registers.
        super(bindingComponent, root, 1
                , (CardView) bindings[8]
                , (CardView) bindings[7]
                , (CardView) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (RoundedImageView) bindings[1]
                , (RelativeLayout) bindings[10]
                , (CircularProgressIndicator) bindings[2]
                , (TextView) bindings[5]);
        // Each setTag(null) clears the layout tag that mapBindings used to locate a view that
        // executeBindings later writes to.
        this.posterCard.setTag(null);
        this.titleCard.setTag(null);
        this.thumbnail.setTag(null);
        this.posterImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.durationText = (TextView) bindings[6];
        this.durationText.setTag(null);
        this.progressIndicator.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 falls inside both masks that executeBindings tests, 0x11 and 0x15, so a
                // full rebind rewrites every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePojo((DownloadParentPojo) object, fieldId);
        }
        return false;
    }
    private boolean onChangePojo(DownloadParentPojo Pojo, int fieldId) {
        // Only a change reported with field id 0 sets the download bit. Any other id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPosterAdapter(@Nullable DownloadsPosterAdapter posterAdapter) {
        // Changing only the adapter sets 0x4. That enters the 0x15 block but none of the 0x11
        // blocks, so the texts are recomputed while visibilities, progress and alpha keep their
        // current values.
        this.posterAdapter = posterAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDownload(@Nullable DownloadParentPojo download) {
        // Registers the new pojo as observable field 0 before storing it, so later changes it
        // reports reach onChangePojo.
        updateRegistration(0, download);
        this.download = download;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one synchronized step. A setter that runs during this
        // pass sets a fresh bit and schedules another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pojoProgress = 0;
        java.lang.Double pojoDuration = null;
        java.lang.String pojoParentMediaTitle = null;
        DownloadParentPojo pojo = download;
        boolean pojoIsDownloadCompleted = false;
        java.lang.Object pojoEpisodeCount = null;
        boolean pojoIsSingleMedia = false;
        java.lang.String stringValue = null;
        java.lang.String pojoEpisodeCountJavaLangObjectNullEpisode = null;
        int flag = 0;
        java.lang.String pojoMediaFileUrl = null;
        java.lang.String posterAdapterGetFileSizePojoMediaFileUrl = null;
        int posterImgVisibility = 0;
        int pojoGetProgressInt0 = 0;
        float posterImgAlpha = 0.0f;
        int posterImgProgress = 0;
        int pojoProgressViewVisibility = 0;
        java.lang.String pojoGetGenresListJavaLangDouble = null;
        java.lang.String posterAdapterConvertGenreListAndTimeToOneStringPojoGetGenresListJavaLangDouble = null;
        com.caldalia.au.nui2.downloadScreen.adapters.DownloadsPosterAdapter adapter = posterAdapter;

        // 0x15 is 0x1 | 0x4 | 0x10, so a pojo change, an adapter change or a full invalidation
        // recomputes the text values.
        if ((dirtyFlags & 0x15L) != 0) {
            // 0x11 is 0x1 | 0x10, so only pojo changes and full invalidations re-read completion,
            // progress and title.
            if ((dirtyFlags & 0x11L) != 0) {
                // With a null pojo, completed stays false, progress stays 0 and the title stays
                // null, so the row shows the unfinished state with no title.
                if (pojo != null) {
                    pojoIsDownloadCompleted = pojo.isDownloadCompleted();
                    pojoProgress = pojo.getProgress();
                    pojoParentMediaTitle = pojo.getParentMediaTitle();
                }
                if((dirtyFlags & 0x100L) != 0) {
                    if(pojoIsDownloadCompleted) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(pojoIsDownloadCompleted) {
                            dirtyFlags |= 0x10400L;
                    }
                    else {
                            dirtyFlags |= 0x8200L;
                    }
                }
                // Example: a completed download hides the thumbnail and progress indicator and
                // draws the poster at alpha 1.0. An unfinished one shows both and dims the poster
                // to 0.2.
                flag = pojoIsDownloadCompleted? android.view.View.GONE : android.view.View.VISIBLE;
                posterImgAlpha = pojoIsDownloadCompleted? 1.0f : 0.2f;
            }
            if (pojo != null) {
                pojoIsSingleMedia = pojo.isSingleMedia();
                pojoDuration = pojo.getDuration();
                pojoGetGenresListJavaLangDouble = pojo.getGenresList();
            }
            if((dirtyFlags & 0x11L) != 0) {
                // Single-media entries set 0x100, which later makes posterCard follow the
                // completion state. Other entries never set it, so posterCard stays gone for them.
                if(pojoIsSingleMedia) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                // Selects which text source is computed below: 0x4000 asks the adapter for the
                // file size, and 0x2000 builds the episode text.
                if(pojoIsSingleMedia) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                posterImgVisibility = pojoIsSingleMedia? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Truncates the duration, so 95.7 becomes 95. A null duration passes 0.
            pojoGetProgressInt0 = pojoDuration!=null ? pojoDuration.intValue() : 0;
            // Without an adapter the genre text stays null, and null is written to titleText.
            if (adapter != null) {
                posterAdapterConvertGenreListAndTimeToOneStringPojoGetGenresListJavaLangDouble = adapter.convertGenreListAndTimeToOneString(pojoGetGenresListJavaLangDouble, pojoGetProgressInt0);
            }
        }

        // A null pojo passes a null URL to getFileSize. A null adapter leaves the size text null.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (pojo != null) {
                pojoMediaFileUrl = pojo.getMediaFileUrl();
            }
            if (adapter != null) {
                posterAdapterGetFileSizePojoMediaFileUrl = adapter.getFileSize(pojoMediaFileUrl);
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
            posterImgProgress = pojoIsDownloadCompleted? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (pojo != null) {
                pojoEpisodeCount = pojo.getEpisodeCount();
            }
            // Uses string concatenation: a count of 3 gives "3 Episode", and a null count gives
            // "null Episode".
            pojoEpisodeCountJavaLangObjectNullEpisode = pojoEpisodeCount + " Episode";
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Example: single media and completed gives VISIBLE. Single media and unfinished gives
            // GONE, and so does any entry that is not single media.
            pojoProgressViewVisibility = pojoIsSingleMedia? posterImgProgress : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            stringValue = pojoIsSingleMedia? posterAdapterGetFileSizePojoMediaFileUrl : pojoEpisodeCountJavaLangObjectNullEpisode;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // These writes happen only when the pojo changed or on a full invalidation.
            this.posterCard.setVisibility(pojoProgressViewVisibility);
            this.titleCard.setVisibility(posterImgVisibility);
            this.thumbnail.setVisibility(flag);
            TextViewBindingAdapter.setText(this.nameText, pojoParentMediaTitle);
            this.progressIndicator.setProgress(pojoProgress);
            this.progressIndicator.setVisibility(flag);
            // View.setAlpha exists from API 11, so builds below that skip the dimming.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.posterImage.setAlpha(posterImgAlpha);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, stringValue);
            TextViewBindingAdapter.setText(this.titleText, posterAdapterConvertGenreListAndTimeToOneStringPojoGetGenresListJavaLangDouble);
        }
    }
}
